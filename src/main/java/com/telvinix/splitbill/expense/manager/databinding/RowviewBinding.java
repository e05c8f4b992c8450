/*
 * Binds one list row from the rowview layout, a LinearLayout with a check box, name and number
 * text, a picture and a first-letter text. The inflate overloads build the row and call bind,
 * which fetches the five children by id one after another. Success yields a binding whose fields
 * are all non-null; failure throws naming the first absent id.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class RowviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox check;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView no;

  @NonNull
  public final AppCompatImageView pic;

  @NonNull
  public final TextView tvFirstLetter;

  /**
   * Private; bind is the only way in, so the fields are set once and are never null.
   */
  private RowviewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox check,
      @NonNull TextView name, @NonNull TextView no, @NonNull AppCompatImageView pic,
      @NonNull TextView tvFirstLetter) {
    this.rootView = rootView;
    this.check = check;
    this.name = name;
    this.no = no;
    this.pic = pic;
    this.tvFirstLetter = tvFirstLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent layout params; rows placed in a parent need the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout params. addView below attaches only
    // when asked, and attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.rowview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowviewBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it pointing at the view just
      // sought.
      id = R.id.check;
      AppCompatCheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.pic;
      AppCompatImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tv_first_letter;
      TextView tvFirstLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLetter == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a LinearLayout root is required only
      // once all children are present.
      return new RowviewBinding((LinearLayout) rootView, check, name, no, pic, tvFirstLetter);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example one ending in id/pic when the check box, name and number exist but pic does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
