/*
 * Holds typed references to the views of the dialog_exit layout so callers reach them without
 * their own id lookups. Either inflate overload builds the view tree from that resource and hands
 * its root to bind. bind looks up fifteen child views by id in a fixed order and passes them, with
 * the root cast to RelativeLayout, to the private constructor. If any lookup comes back null, bind
 * stops there and throws, so an instance exists only when every field holds a view.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class DialogExitBinding implements ViewBinding {
  /**
   * The layout's outermost view, reached through getRoot; every public field was found by
   * searching beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout1;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner1;

  @NonNull
  public final RelativeLayout btnExit;

  @NonNull
  public final RelativeLayout btnRateNow;

  @NonNull
  public final ImageView dialogExitImgLogo;

  @NonNull
  public final RelativeLayout dialogExitMessageLayout;

  @NonNull
  public final RelativeLayout dialogExitRelButtons;

  @NonNull
  public final RelativeLayout dialogExitRelHeader;

  @NonNull
  public final RelativeLayout dialogExitRelMain;

  @NonNull
  public final TextView dialogExitTxtCancel;

  @NonNull
  public final TextView dialogExitTxtContinue;

  @NonNull
  public final TextView dialogExitTxtHeader;

  @NonNull
  public final TextView dialogExitTxtMessage;

  /**
   * Unlike the other containers this one is typed as FrameLayout, so bind throws
   * ClassCastException if the view under native_ad_layout_1 is of another class.
   */
  @NonNull
  public final FrameLayout nativeAdLayout1;

  @NonNull
  public final RelativeLayout rlAds1;

  /**
   * Private, so bind is the one place instances are made, and it calls this only after every
   * lookup has returned a view.
   */
  private DialogExitBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout1,
      @NonNull RelativeLayout adLayoutRectangleBanner1, @NonNull RelativeLayout btnExit,
      @NonNull RelativeLayout btnRateNow, @NonNull ImageView dialogExitImgLogo,
      @NonNull RelativeLayout dialogExitMessageLayout, @NonNull RelativeLayout dialogExitRelButtons,
      @NonNull RelativeLayout dialogExitRelHeader, @NonNull RelativeLayout dialogExitRelMain,
      @NonNull TextView dialogExitTxtCancel, @NonNull TextView dialogExitTxtContinue,
      @NonNull TextView dialogExitTxtHeader, @NonNull TextView dialogExitTxtMessage,
      @NonNull FrameLayout nativeAdLayout1, @NonNull RelativeLayout rlAds1) {
    this.rootView = rootView;
    this.adLayout1 = adLayout1;
    this.adLayoutRectangleBanner1 = adLayoutRectangleBanner1;
    this.btnExit = btnExit;
    this.btnRateNow = btnRateNow;
    this.dialogExitImgLogo = dialogExitImgLogo;
    this.dialogExitMessageLayout = dialogExitMessageLayout;
    this.dialogExitRelButtons = dialogExitRelButtons;
    this.dialogExitRelHeader = dialogExitRelHeader;
    this.dialogExitRelMain = dialogExitRelMain;
    this.dialogExitTxtCancel = dialogExitTxtCancel;
    this.dialogExitTxtContinue = dialogExitTxtContinue;
    this.dialogExitTxtHeader = dialogExitTxtHeader;
    this.dialogExitTxtMessage = dialogExitTxtMessage;
    this.nativeAdLayout1 = nativeAdLayout1;
    this.rlAds1 = rlAds1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind
    // needs; a non-null parent still lets the inflater create layout parameters for the root.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block past the return and lands on the throw, with id
    // still set to the view that was not found. Example: if only btn_rate_now is absent, three
    // lookups succeed, id becomes R.id.btn_rate_now, the break skips the remaining eleven, and the
    // message names btn_rate_now.
    missingId: {
      id = R.id.ad_layout_1;
      RelativeLayout adLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (adLayout1 == null) {
        break missingId;
      }

      id = R.id.ad_layout_rectangle_banner_1;
      RelativeLayout adLayoutRectangleBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutRectangleBanner1 == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      RelativeLayout btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_rate_now;
      RelativeLayout btnRateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNow == null) {
        break missingId;
      }

      id = R.id.dialog_exit_img_logo;
      ImageView dialogExitImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitImgLogo == null) {
        break missingId;
      }

      id = R.id.dialog_exit_message_layout;
      RelativeLayout dialogExitMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitMessageLayout == null) {
        break missingId;
      }

      id = R.id.dialog_exit_rel_buttons;
      RelativeLayout dialogExitRelButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitRelButtons == null) {
        break missingId;
      }

      id = R.id.dialog_exit_rel_header;
      RelativeLayout dialogExitRelHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitRelHeader == null) {
        break missingId;
      }

      id = R.id.dialog_exit_rel_main;
      RelativeLayout dialogExitRelMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitRelMain == null) {
        break missingId;
      }

      id = R.id.dialog_exit_txt_cancel;
      TextView dialogExitTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitTxtCancel == null) {
        break missingId;
      }

      id = R.id.dialog_exit_txt_continue;
      TextView dialogExitTxtContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitTxtContinue == null) {
        break missingId;
      }

      id = R.id.dialog_exit_txt_header;
      TextView dialogExitTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitTxtHeader == null) {
        break missingId;
      }

      id = R.id.dialog_exit_txt_message;
      TextView dialogExitTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitTxtMessage == null) {
        break missingId;
      }

      id = R.id.native_ad_layout_1;
      FrameLayout nativeAdLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_ads_1;
      RelativeLayout rlAds1 = ViewBindings.findChildViewById(rootView, id);
      if (rlAds1 == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the cast throws ClassCastException if
      // rootView itself is not a RelativeLayout.
      return new DialogExitBinding((RelativeLayout) rootView, adLayout1,
          adLayoutRectangleBanner1, btnExit, btnRateNow, dialogExitImgLogo,
          dialogExitMessageLayout, dialogExitRelButtons, dialogExitRelHeader, dialogExitRelMain,
          dialogExitTxtCancel, dialogExitTxtContinue, dialogExitTxtHeader, dialogExitTxtMessage,
          nativeAdLayout1, rlAds1);
    }
    // getResourceName turns the int into its readable package:type/entry form, so the message
    // shows the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
