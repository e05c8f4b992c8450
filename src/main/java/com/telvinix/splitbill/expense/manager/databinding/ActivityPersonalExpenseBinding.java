/*
 * Holds the views of the activity_personal_expense layout, including the three rel_ containers and
 * a nested toolbar binding, as typed fields. inflate creates the layout and forwards its root to
 * bind. bind resolves eight ids in sequence, wrapping my_toolbar in a ToolBarBinding along the
 * way. A single unresolved id stops the process with an exception naming it.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class ActivityPersonalExpenseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner;

  /**
   * Stores the binding created from the my_toolbar view, so the toolbar's inner views are reached
   * through it.
   */
  @NonNull
  public final ToolBarBinding myToolbar;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final RelativeLayout relAddPrsnlExp;

  @NonNull
  public final RelativeLayout relPrsnlExpChart;

  @NonNull
  public final RelativeLayout relPrsnlExpHistory;

  @NonNull
  public final RelativeLayout rlAds;

  /**
   * Private; every instance comes from bind, after all eight lookups have returned non-null views.
   */
  private ActivityPersonalExpenseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull RelativeLayout adLayoutRectangleBanner,
      @NonNull ToolBarBinding myToolbar, @NonNull FrameLayout nativeAdLayout,
      @NonNull RelativeLayout relAddPrsnlExp, @NonNull RelativeLayout relPrsnlExpChart,
      @NonNull RelativeLayout relPrsnlExpHistory, @NonNull RelativeLayout rlAds) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.myToolbar = myToolbar;
    this.nativeAdLayout = nativeAdLayout;
    this.relAddPrsnlExp = relAddPrsnlExp;
    this.relPrsnlExpChart = relPrsnlExpChart;
    this.relPrsnlExpHistory = relPrsnlExpHistory;
    this.rlAds = rlAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is what gets returned; attaching happens just below and
    // only works if parent is non-null.
    View root = inflater.inflate(R.layout.activity_personal_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalExpenseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id is updated before every lookup, so it holds the failing id when the block is left. For
    // example, if rel_prsnl_exp_chart is missing after rel_add_prsnl_exp was found, the exception
    // names rel_prsnl_exp_chart and rl_ads is never checked.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_layout_rectangle_banner;
      RelativeLayout adLayoutRectangleBanner = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutRectangleBanner == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.rel_add_prsnl_exp;
      RelativeLayout relAddPrsnlExp = ViewBindings.findChildViewById(rootView, id);
      if (relAddPrsnlExp == null) {
        break missingId;
      }

      id = R.id.rel_prsnl_exp_chart;
      RelativeLayout relPrsnlExpChart = ViewBindings.findChildViewById(rootView, id);
      if (relPrsnlExpChart == null) {
        break missingId;
      }

      id = R.id.rel_prsnl_exp_history;
      RelativeLayout relPrsnlExpHistory = ViewBindings.findChildViewById(rootView, id);
      if (relPrsnlExpHistory == null) {
        break missingId;
      }

      id = R.id.rl_ads;
      RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout.
      return new ActivityPersonalExpenseBinding((RelativeLayout) rootView, adLayout,
          adLayoutRectangleBanner, binding_myToolbar, nativeAdLayout, relAddPrsnlExp,
          relPrsnlExpChart, relPrsnlExpHistory, rlAds);
    }
    // Maps the id to its resource name so the exception text shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
