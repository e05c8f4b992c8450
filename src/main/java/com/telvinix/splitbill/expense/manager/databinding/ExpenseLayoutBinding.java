/*
 * Gives typed access to the expense_layout view tree, whose root is a CardView holding an image
 * view and three text views. inflate builds the tree and hands it to bind. bind casts the root,
 * then looks up iv_cancel, tv_desc, tv_exp_amt and tv_name in that order, throwing on the first
 * one absent. An instance is created only when all are found. Its cardView field and getRoot refer
 * to the same object.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class ExpenseLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, because bind passes the one cast root for both constructor
   * arguments.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Declared as AppCompatImageView; findChildViewById returns whatever type the assignment asks
   * for, so a view with this id of another class fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpAmt;

  @NonNull
  public final TextView tvName;

  private ExpenseLayoutBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivCancel, @NonNull TextView tvDesc, @NonNull TextView tvExpAmt,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCancel = ivCancel;
    this.tvDesc = tvDesc;
    this.tvExpAmt = tvExpAmt;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply, then attaches only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.expense_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a CardView throws
      // ClassCastException before any missing-view check runs.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_exp_amt;
      TextView tvExpAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpAmt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ExpenseLayoutBinding((CardView) rootView, cardView, ivCancel, tvDesc, tvExpAmt,
          tvName);
    }
    // Names the id left by the first failed lookup, e.g. with tv_desc and tv_name both absent the
    // message ends in ":id/tv_desc" because tv_desc is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
