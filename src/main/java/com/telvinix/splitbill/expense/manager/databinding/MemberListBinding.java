/*
 * Gives typed access to the member_list layout: a RelativeLayout root with an image view and two
 * text views. inflate builds the layout and passes the root to bind. bind casts the root and then
 * finds iv_remove, tv_name and tv_num in that order, throwing on the first id not found. An
 * instance exists only after all three succeed. The root is reachable both as cvMember and through
 * getRoot.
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

public final class MemberListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself; bind passes the one cast root as both rootView and cvMember.
   */
  @NonNull
  public final RelativeLayout cvMember;

  /**
   * Declared as AppCompatImageView, so a view with this id of an unrelated class fails with
   * ClassCastException in bind, not with the missing-view exception.
   */
  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private MemberListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvMember,
      @NonNull AppCompatImageView ivRemove, @NonNull TextView tvName, @NonNull TextView tvNum) {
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
  public static MemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params apply, then attaches only when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Casting before the lookups means a root that is not a RelativeLayout throws
      // ClassCastException before any child is checked.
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

      return new MemberListBinding((RelativeLayout) rootView, cvMember, ivRemove, tvName, tvNum);
    }
    // Uses the id set just before the break, e.g. if only tv_num is absent the message ends in
    // ":id/tv_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
