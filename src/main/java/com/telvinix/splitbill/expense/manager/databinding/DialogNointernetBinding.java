/*
 * Gives typed access to the seven child views of the dialog_nointernet layout plus its
 * RelativeLayout root. inflate builds the view tree from that resource, optionally adds it to a
 * parent, and hands the root to bind. bind looks each view up by id in field order and builds the
 * instance only when all are found. A missing id ends the lookups at that point and raises a
 * NullPointerException naming it, so no instance holds a null field.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class DialogNointernetBinding implements ViewBinding {
  /**
   * The layout's outer view, returned by getRoot; lookups in bind search beneath it, never
   * matching the root's own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as Button, so bind throws ClassCastException if the view under dialog_conform_btn_no is
   * of another class; the same holds for dialogConformBtnYes.
   */
  @NonNull
  public final Button dialogConformBtnNo;

  @NonNull
  public final Button dialogConformBtnYes;

  @NonNull
  public final RelativeLayout dialogConformHeaderLayout;

  @NonNull
  public final RelativeLayout dialogConformMessageLayout;

  @NonNull
  public final TextView dialogConformTxtHeader;

  @NonNull
  public final TextView dialogConformTxtMessage;

  @NonNull
  public final ImageView ivAppVersion;

  /**
   * Private; reached only from bind after all seven lookups succeed.
   */
  private DialogNointernetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogConformBtnNo, @NonNull Button dialogConformBtnYes,
      @NonNull RelativeLayout dialogConformHeaderLayout,
      @NonNull RelativeLayout dialogConformMessageLayout, @NonNull TextView dialogConformTxtHeader,
      @NonNull TextView dialogConformTxtMessage, @NonNull ImageView ivAppVersion) {
    this.rootView = rootView;
    this.dialogConformBtnNo = dialogConformBtnNo;
    this.dialogConformBtnYes = dialogConformBtnYes;
    this.dialogConformHeaderLayout = dialogConformHeaderLayout;
    this.dialogConformMessageLayout = dialogConformMessageLayout;
    this.dialogConformTxtHeader = dialogConformTxtHeader;
    this.dialogConformTxtMessage = dialogConformTxtMessage;
    this.ivAppVersion = ivAppVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNointernetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNointernetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout parameters for the
    // root while still returning the root itself, which bind requires.
    View root = inflater.inflate(R.layout.dialog_nointernet, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNointernetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first null breaks to the throw, so one call reports one
    // missing id even if several are absent; with dialog_conform_btn_yes and iv_app_version both
    // gone, the message names dialog_conform_btn_yes.
    missingId: {
      id = R.id.dialog_conform_btn_no;
      Button dialogConformBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformBtnNo == null) {
        break missingId;
      }

      id = R.id.dialog_conform_btn_yes;
      Button dialogConformBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformBtnYes == null) {
        break missingId;
      }

      id = R.id.dialog_conform_header_layout;
      RelativeLayout dialogConformHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformHeaderLayout == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all
      // seven children were found.
      return new DialogNointernetBinding((RelativeLayout) rootView, dialogConformBtnNo,
          dialogConformBtnYes, dialogConformHeaderLayout, dialogConformMessageLayout,
          dialogConformTxtHeader, dialogConformTxtMessage, ivAppVersion);
    }
    // The id still holds the lookup that failed, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
