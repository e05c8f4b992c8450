/*
 * Gives typed access to the pdf_list layout: a RelativeLayout root with three image views and
 * three text views. inflate builds the layout and passes its root to bind. bind casts the root,
 * then finds imageView, iv_delete, iv_share, tv_created_date, tv_pdf and tv_pdf_size in that
 * order, throwing on the first one missing. An instance is built only after all six are found. The
 * root is also exposed as cvItem.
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

public final class PdfListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself; bind passes the one cast root as both rootView and cvItem, so cvItem and
   * getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout cvItem;

  /**
   * Its id is imageView, the only one here in camelCase; the lookup in bind must use this exact
   * name.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvPdfSize;

  /**
   * Private, so it is reached only from bind after every view has been found.
   */
  private PdfListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvItem,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivShare, @NonNull TextView tvCreatedDate, @NonNull TextView tvPdf,
      @NonNull TextView tvPdfSize) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.imageView = imageView;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.tvCreatedDate = tvCreatedDate;
    this.tvPdf = tvPdf;
    this.tvPdfSize = tvPdfSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params apply, then attaches only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pdf_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-view check.
      RelativeLayout cvItem = (RelativeLayout) rootView;

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      // findChildViewById returns the type asked for here, so a view with this id that is not an
      // AppCompatImageView fails with ClassCastException.
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_pdf;
      TextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tv_pdf_size;
      TextView tvPdfSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfSize == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; the first two arguments are the same
      // object.
      return new PdfListBinding((RelativeLayout) rootView, cvItem, imageView, ivDelete, ivShare,
          tvCreatedDate, tvPdf, tvPdfSize);
    }
    // Reports the id left by the first failed lookup, e.g. with iv_share and tv_pdf both absent
    // the message ends in ":id/iv_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
