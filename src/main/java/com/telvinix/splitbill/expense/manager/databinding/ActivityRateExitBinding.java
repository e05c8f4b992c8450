/*
 * Gives typed access to the views of the activity_rate_exit layout, so callers use fields instead
 * of repeated id lookups. A caller either calls inflate, which inflates the layout and passes its
 * root to bind, or calls bind on a root it already has. bind looks up fifteen child views by id in
 * a fixed order. It builds the object only when every one is found, and otherwise throws a
 * NullPointerException naming the first id that was absent. Every field is final and set once in
 * the private constructor, so a binding stays tied to the view tree it was built from.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class ActivityRateExitBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the passed view to
   * RelativeLayout, so a layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnRateNow;

  @NonNull
  public final RelativeLayout dialogConformHeaderLayout;

  @NonNull
  public final RelativeLayout dialogConformMainLayout;

  @NonNull
  public final RelativeLayout dialogConformMessageLayout;

  @NonNull
  public final TextView dialogConformTxtHeader;

  @NonNull
  public final TextView dialogConformTxtMessage;

  @NonNull
  public final ImageView ivAppVersion;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final TextView tvAreYouSure;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a view.
   */
  private ActivityRateExitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull RelativeLayout adLayoutRectangleBanner,
      @NonNull Button btnExit, @NonNull Button btnRateNow,
      @NonNull RelativeLayout dialogConformHeaderLayout,
      @NonNull RelativeLayout dialogConformMainLayout,
      @NonNull RelativeLayout dialogConformMessageLayout,
      @NonNull TextView dialogConformTxtHeader, @NonNull TextView dialogConformTxtMessage,
      @NonNull ImageView ivAppVersion, @NonNull AppCompatImageView ivBack,
      @NonNull FrameLayout nativeAdLayout, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout rlAds, @NonNull TextView tvAreYouSure) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.btnExit = btnExit;
    this.btnRateNow = btnRateNow;
    this.dialogConformHeaderLayout = dialogConformHeaderLayout;
    this.dialogConformMainLayout = dialogConformMainLayout;
    this.dialogConformMessageLayout = dialogConformMessageLayout;
    this.dialogConformTxtHeader = dialogConformTxtHeader;
    this.dialogConformTxtMessage = dialogConformTxtMessage;
    this.ivAppVersion = ivAppVersion;
    this.ivBack = ivBack;
    this.nativeAdLayout = nativeAdLayout;
    this.ratingBar = ratingBar;
    this.rlAds = rlAds;
    this.tvAreYouSure = tvAreYouSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // the parent, which bind needs. The parent, when given, still supplies the root's layout
    // parameters. Attaching happens separately below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_rate_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so a layout that lacks an expected id fails here with the missing-id
    // exception.
    return bind(root);
  }

  @NonNull
  public static ActivityRateExitBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left, it still holds the id
    // of the view that was not found.
    int id;
    // Leaving this block early skips the constructor and falls through to the error path, and
    // reaching the return means all lookups succeeded. Lookups run in field order, so if both
    // btn_exit and rating_bar are absent, the message names btn_exit.
    missingId: {
      id = R.id.ad_layout;
      // Searches the root's descendants for the id and gives null when none matches, which each
      // following check tests.
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_layout_rectangle_banner;
      RelativeLayout adLayoutRectangleBanner = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutRectangleBanner == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_rate_now;
      Button btnRateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNow == null) {
        break missingId;
      }

      id = R.id.dialog_conform_header_layout;
      RelativeLayout dialogConformHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformHeaderLayout == null) {
        break missingId;
      }

      id = R.id.dialog_conform_main_layout;
      RelativeLayout dialogConformMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformMainLayout == null) {
        break missingId;
      }

      id = R.id.dialog_conform_message_layout;
      RelativeLayout dialogConformMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformMessageLayout == null) {
        break missingId;
      }

      id = R.id.dialog_conform_txt_header;
      TextView dialogConformTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformTxtHeader == null) {
        break missingId;
      }

      id = R.id.dialog_conform_txt_message;
      TextView dialogConformTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformTxtMessage == null) {
        break missingId;
      }

      id = R.id.iv_app_version;
      ImageView ivAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivAppVersion == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_ads;
      RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      id = R.id.tv_are_you_sure;
      TextView tvAreYouSure = ViewBindings.findChildViewById(rootView, id);
      if (tvAreYouSure == null) {
        break missingId;
      }

      // Every lookup has returned a view by this point, so no field of the new binding is null.
      return new ActivityRateExitBinding((RelativeLayout) rootView, adLayout,
          adLayoutRectangleBanner, btnExit, btnRateNow, dialogConformHeaderLayout,
          dialogConformMainLayout, dialogConformMessageLayout, dialogConformTxtHeader,
          dialogConformTxtMessage, ivAppVersion, ivBack, nativeAdLayout, ratingBar, rlAds,
          tvAreYouSure);
    }
    // Turns the numeric id into its full resource name for the message, in the form
    // package:id/entry, for example ending in id/tv_are_you_sure.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though nothing was dereferenced, so callers see a
    // missing view as a null-style failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
