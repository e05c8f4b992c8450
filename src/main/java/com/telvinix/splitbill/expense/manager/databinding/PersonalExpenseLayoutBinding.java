/*
 * Wraps the card-shaped row view inflated from personal_expense_layout and exposes its delete and
 * share icons and four text views as final fields, so callers skip repeated id lookups. Either
 * inflate overload inflates the layout and hands the root to bind. bind resolves each child by id
 * in a fixed order, then either builds the binding or throws naming the first missing id. The root
 * card is held twice, as the private root and as cardView.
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

public final class PersonalExpenseLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpAmt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which guarantees that every field is non-null.
   */
  private PersonalExpenseLayoutBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivShare,
      @NonNull TextView tvDesc, @NonNull TextView tvExpAmt, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.tvDesc = tvDesc;
    this.tvExpAmt = tvExpAmt;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  /**
   * Returns the same object as cardView, since bind passes the root for both.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no layout params from a
   * parent and is not attached.
   */
  @NonNull
  public static PersonalExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only supplies layout params, and addView below
    // does the attaching. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.personal_expense_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalExpenseLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that is missing.
    int id;
    missingId: {
      // The root itself must be a CardView; any other root type fails here with a
      // ClassCastException before any child lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new PersonalExpenseLayoutBinding((CardView) rootView, cardView, ivDelete, ivShare,
          tvDesc, tvExpAmt, tvName, tvType);
    }
    // Reached only by a break, so id holds a real view id. For example, if iv_delete is found but
    // iv_share is not, the message carries the resource name of iv_share, and later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
