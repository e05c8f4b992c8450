/*
 * Binds the member row split_exp_mbr_list, whose RelativeLayout root doubles as cvMember and holds
 * a remove icon plus name and number text. Inflating leads to bind, which casts the root and then
 * looks up the three children by id in order. It either returns a binding with every field set or
 * throws naming the first missing id.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class SplitExpMbrListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cvMember;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Only bind calls this; rootView and cvMember arrive as the same object.
   */
  private SplitExpMbrListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvMember, @NonNull AppCompatImageView ivRemove,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.cvMember = cvMember;
    this.ivRemove = ivRemove;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitExpMbrListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitExpMbrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides layout params; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.split_exp_mbr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitExpMbrListBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that is missing.
    int id;
    missingId: {
      // The root cast comes first, so a root of another type throws ClassCastException before any
      // lookup, and cvMember has no id of its own that could be missing.
      RelativeLayout cvMember = (RelativeLayout) rootView;

      id = R.id.iv_remove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new SplitExpMbrListBinding((RelativeLayout) rootView, cvMember, ivRemove, tvName,
          tvNum);
    }
    // For example, with iv_remove present and tv_name absent, the message names tv_name and tv_num
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
