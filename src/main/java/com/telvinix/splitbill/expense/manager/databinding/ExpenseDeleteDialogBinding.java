/*
 * Gives typed access to the views of the expense_delete_dialog layout: two RelativeLayout areas
 * and two text views under a RelativeLayout root. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up each required child by id in a fixed order and throws on
 * the first one that is absent. The private constructor runs only after every lookup succeeds, so
 * each field of an instance refers to a view.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class ExpenseDeleteDialogBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; callers add this view to a window or
   * dialog, not the children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlDone;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private ExpenseDeleteDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlDone, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rlDone = rlDone;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from any parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent still supplies layout params without attaching;
    // attaching happens below only when asked, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.expense_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseDeleteDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_done;
      RelativeLayout rlDone = ViewBindings.findChildViewById(rootView, id);
      if (rlDone == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a root of the wrong type raises ClassCastException.
      return new ExpenseDeleteDialogBinding((RelativeLayout) rootView, rlCancel, rlDone, tvMsg,
          tvTitle);
    }
    // getResourceName returns the full package:type/entry form, e.g. a missing rl_done gives a
    // message ending in ":id/rl_done"; when several views are absent, only the first in lookup
    // order (rl_cancel, rl_done, tv_msg, tv_title) is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
