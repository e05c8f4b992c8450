/*
 * Holds typed references to the views of one inflated layout whose root is a CardView, so callers
 * reach its images, relative layout, progress bar and two text views without repeated lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each required
 * child by id and builds the binding only when all six are found; otherwise it throws an exception
 * that names the first id it could not find. The root is kept twice, as the private rootView
 * returned by getRoot and as the public cardView field.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

/**
 * Every field is final and is assigned only in the private constructor, so a binding never changes
 * which views it points at.
 */
public final class TotcategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RelativeLayout mainRel;

  @NonNull
  public final AppCompatImageView relIvBg;

  @NonNull
  public final ProgressBar roundedProgressBar;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView tvTotalAmt;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private TotcategoryBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageView, @NonNull RelativeLayout mainRel,
      @NonNull AppCompatImageView relIvBg, @NonNull ProgressBar roundedProgressBar,
      @NonNull TextView textViewName, @NonNull TextView tvTotalAmt) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.mainRel = mainRel;
    this.relIvBg = relIvBg;
    this.roundedProgressBar = roundedProgressBar;
    this.textViewName = textViewName;
    this.tvTotalAmt = tvTotalAmt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TotcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated detached and LayoutInflater gives it
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand below, so that root is
    // always the inflated view itself and never the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.totcategory, parent, false);
    // A caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotcategoryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that failed, so the
    // code after the block can report that id.
    missingId: {
      // A root that is not a CardView fails here with ClassCastException before any child lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.imageView;
      // findChildViewById returns null when no descendant has the id, which is checked just below.
      // Lookups run in this fixed order, so if both main_rel and tv_total_amt are absent, id still
      // holds R.id.main_rel at the break and only main_rel is reported.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_rel;
      RelativeLayout mainRel = ViewBindings.findChildViewById(rootView, id);
      if (mainRel == null) {
        break missingId;
      }

      id = R.id.rel_iv_bg;
      AppCompatImageView relIvBg = ViewBindings.findChildViewById(rootView, id);
      if (relIvBg == null) {
        break missingId;
      }

      id = R.id.rounded_progress_bar;
      ProgressBar roundedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundedProgressBar == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.tv_total_amt;
      TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // cardView and the cast rootView are the same object, so getRoot and cardView return one
      // view.
      return new TotcategoryBinding((CardView) rootView, cardView, imageView, mainRel, relIvBg,
          roundedProgressBar, textViewName, tvTotalAmt);
    }
    // Turns the numeric id into its resource name so the message names the view, not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
