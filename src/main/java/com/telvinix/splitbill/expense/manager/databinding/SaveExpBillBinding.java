/*
 * Binds the saved expense bill item save_exp_bill_, a RelativeLayout with a content card, delete
 * and share icons, and five text views for category name and description, person name, split data
 * and total amount. Both inflate overloads build the tree and pass its root to bind. bind walks
 * eight ids in a fixed order and stops at the first absent one, throwing with its name. It builds
 * the binding only when all eight are found, so no public field is ever null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class SaveExpBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final TextView tvCatDesc;

  @NonNull
  public final TextView tvCatName;

  @NonNull
  public final TextView tvPerName;

  @NonNull
  public final TextView tvSplitData;

  @NonNull
  public final TextView tvTotAmt;

  /**
   * Private; bind supplies every argument, each already checked for null.
   */
  private SaveExpBillBinding(@NonNull RelativeLayout rootView, @NonNull CardView contentCard,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivShare,
      @NonNull TextView tvCatDesc, @NonNull TextView tvCatName, @NonNull TextView tvPerName,
      @NonNull TextView tvSplitData, @NonNull TextView tvTotAmt) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.tvCatDesc = tvCatDesc;
    this.tvCatName = tvCatName;
    this.tvPerName = tvPerName;
    this.tvSplitData = tvSplitData;
    this.tvTotAmt = tvTotAmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveExpBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a three-argument call with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveExpBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only sets layout
    // params. The explicit addView attaches, and calling with true and a null parent fails there.
    View root = inflater.inflate(R.layout.save_exp_bill_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveExpBillBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that is missing.
    int id;
    missingId: {
      // Eight lookups follow in the order content_card, iv_delete, iv_share, tv_cat_desc,
      // tv_cat_name, tv_per_name, tv_split_data, tv_tot_amt; this order decides which id is
      // reported when several are missing.
      id = R.id.content_card;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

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

      // Each result is cast to the declared local type, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      id = R.id.tv_cat_desc;
      TextView tvCatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCatDesc == null) {
        break missingId;
      }

      id = R.id.tv_cat_name;
      TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      id = R.id.tv_per_name;
      TextView tvPerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPerName == null) {
        break missingId;
      }

      id = R.id.tv_split_data;
      TextView tvSplitData = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitData == null) {
        break missingId;
      }

      id = R.id.tv_tot_amt;
      TextView tvTotAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotAmt == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must still be a RelativeLayout or
      // the cast throws.
      return new SaveExpBillBinding((RelativeLayout) rootView, contentCard, ivDelete, ivShare,
          tvCatDesc, tvCatName, tvPerName, tvSplitData, tvTotAmt);
    }
    // For example, if the first five views exist but tv_per_name is missing, id is
    // R.id.tv_per_name, and tv_split_data and tv_tot_amt are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
