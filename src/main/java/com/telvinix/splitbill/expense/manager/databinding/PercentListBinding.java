/*
 * Gives typed access to the percent_list layout: a LinearLayoutCompat root with an image view and
 * two text views. inflate builds the layout and hands the root to bind. bind finds iv_bg, casts
 * the root, then finds tv_cat_name and tv_per, throwing on the first one absent. An instance is
 * created only after every lookup succeeds. The root is exposed both as relName and through
 * getRoot.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class PercentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * The root view itself, not a child; bind passes the same cast root as both rootView and
   * relName.
   */
  @NonNull
  public final LinearLayoutCompat relName;

  @NonNull
  public final TextView tvCatName;

  @NonNull
  public final TextView tvPer;

  private PercentListBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivBg,
      @NonNull LinearLayoutCompat relName, @NonNull TextView tvCatName, @NonNull TextView tvPer) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.relName = relName;
    this.tvCatName = tvCatName;
    this.tvPer = tvPer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PercentListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PercentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent's layout params without attaching; with attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.percent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PercentListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The cast comes after the iv_bg lookup, so a missing iv_bg is reported before a root that
      // is not a LinearLayoutCompat raises ClassCastException.
      LinearLayoutCompat relName = (LinearLayoutCompat) rootView;

      id = R.id.tv_cat_name;
      TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      id = R.id.tv_per;
      TextView tvPer = ViewBindings.findChildViewById(rootView, id);
      if (tvPer == null) {
        break missingId;
      }

      return new PercentListBinding((LinearLayoutCompat) rootView, ivBg, relName, tvCatName, tvPer);
    }
    // getResourceName gives package:type/entry, e.g. a missing tv_per with the others present
    // yields a message ending in ":id/tv_per".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
