/*
 * Binds the custom input dialog layout, a RelativeLayout with a title, a text field for a name and
 * cancel and save areas. inflate creates the tree from the layout resource and passes it to bind.
 * bind fetches the four children in order and throws on the first absent one, so the text field
 * and both action areas are always present in a returned binding.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through bind's null checks before its fields are set.
   */
  private CustomDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText etName,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.rlCancel = rlCancel;
    this.rlSave = rlSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the dialog root. A true attachToParent then adds
    // it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // et_name is checked first, so when several views are missing the error names the text field
    // before any of the others.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_save;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed. A root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new CustomDialogBinding((RelativeLayout) rootView, etName, rlCancel, rlSave, tvTitle);
    }
    // Turns the failing id into its resource name, for example one ending in id/rl_save, so the
    // exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
