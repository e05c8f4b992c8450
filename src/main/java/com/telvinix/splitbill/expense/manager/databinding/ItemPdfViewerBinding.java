/*
 * Gives typed access to the item_pdf_viewer layout: a RelativeLayout root holding a
 * TouchImageViewFling and three AppCompatTextViews. inflate builds the layout and hands the root
 * to bind. bind finds imageViewItemPdfViewer, textViewPdfViewerPageNumber, tv_page_one and
 * tv_page_two in that order and throws on the first absent id. Only after all are found is the
 * root cast and the instance built, so each field of an instance refers to a view.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.pdf.custom.TouchImageViewFling;

public final class ItemPdfViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom TouchImageViewFling; because findChildViewById returns the type the
   * assignment asks for, a plain view under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final TouchImageViewFling imageViewItemPdfViewer;

  @NonNull
  public final AppCompatTextView textViewPdfViewerPageNumber;

  @NonNull
  public final AppCompatTextView tvPageOne;

  @NonNull
  public final AppCompatTextView tvPageTwo;

  /**
   * Takes views already resolved by bind; being private, it is reached only through bind and so
   * never receives a missing view.
   */
  private ItemPdfViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageViewFling imageViewItemPdfViewer,
      @NonNull AppCompatTextView textViewPdfViewerPageNumber,
      @NonNull AppCompatTextView tvPageOne,
      @NonNull AppCompatTextView tvPageTwo) {
    this.rootView = rootView;
    this.imageViewItemPdfViewer = imageViewItemPdfViewer;
    this.textViewPdfViewerPageNumber = textViewPdfViewerPageNumber;
    this.tvPageOne = tvPageOne;
    this.tvPageTwo = tvPageTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root has no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent's layout params while deferring attachment; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewItemPdfViewer;
      // The resource ids mix camelCase and snake_case; each must match the layout exactly or the
      // lookup returns null and bind throws.
      TouchImageViewFling imageViewItemPdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemPdfViewer == null) {
        break missingId;
      }

      id = R.id.textViewPdfViewerPageNumber;
      AppCompatTextView textViewPdfViewerPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPdfViewerPageNumber == null) {
        break missingId;
      }

      id = R.id.tv_page_one;
      AppCompatTextView tvPageOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPageOne == null) {
        break missingId;
      }

      id = R.id.tv_page_two;
      AppCompatTextView tvPageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTwo == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported ahead of
      // a wrong root type.
      return new ItemPdfViewerBinding((RelativeLayout) rootView, imageViewItemPdfViewer,
          textViewPdfViewerPageNumber, tvPageOne, tvPageTwo);
    }
    // getResourceName gives package:type/entry, e.g. a missing tv_page_two yields a message ending
    // in ":id/tv_page_two".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
