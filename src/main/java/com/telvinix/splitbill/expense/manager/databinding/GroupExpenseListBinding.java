/*
 * Gives typed access to the group_expense_list layout: a RelativeLayout root, an image view and
 * three text views. inflate builds the layout and passes its root to bind. bind casts the root and
 * then finds iv_delete, tv_content, tv_date and tv_time in that order, throwing on the first one
 * missing. The private constructor runs only after all four are found. The root is exposed twice,
 * as contentCard and through getRoot.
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

public final class GroupExpenseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not to a child; bind passes the same cast root as both
   * rootView and contentCard.
   */
  @NonNull
  public final RelativeLayout contentCard;

  /**
   * Typed as AppCompatImageView, so if the layout gives this id to a view of another class, bind
   * fails with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  private GroupExpenseListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentCard, @NonNull AppCompatImageView ivDelete,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.ivDelete = ivDelete;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupExpenseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupExpenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent provide layout params without adding the view; it is added
    // below only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.group_expense_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupExpenseListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException first.
      RelativeLayout contentCard = (RelativeLayout) rootView;

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast a second time here; both arguments end up as the same object.
      return new GroupExpenseListBinding((RelativeLayout) rootView, contentCard, ivDelete,
          tvContent, tvDate, tvTime);
    }
    // Builds the message from the last id assigned before the break, e.g. with tv_date missing but
    // all earlier views present it ends in ":id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
