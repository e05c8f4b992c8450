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

/**
 * Every public field is required: bind throws instead of returning a binding with a null field.
 */
public final class ActivityGroupExpenseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner;

  @NonNull
  public final ToolBarBinding myToolbar;

  @NonNull
  public final FrameLayout nativeAdLayout;

  /**
   * relAddGrpExp, relGrpExpChart, relGrpExpHistory and relGrpExpPdf are four separate
   * RelativeLayouts, each found under its own rel_ id.
   */
  @NonNull
  public final RelativeLayout relAddGrpExp;

  @NonNull
  public final RelativeLayout relGrpExpChart;

  @NonNull
  public final RelativeLayout relGrpExpHistory;

  @NonNull
  public final RelativeLayout relGrpExpPdf;

  @NonNull
  public final RelativeLayout rlAds;

  /**
   * Reached only from bind, so callers can rely on every field being set.
   */
  private ActivityGroupExpenseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull RelativeLayout adLayoutRectangleBanner,
      @NonNull ToolBarBinding myToolbar, @NonNull FrameLayout nativeAdLayout,
      @NonNull RelativeLayout relAddGrpExp, @NonNull RelativeLayout relGrpExpChart,
      @NonNull RelativeLayout relGrpExpHistory, @NonNull RelativeLayout relGrpExpPdf,
      @NonNull RelativeLayout rlAds) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.myToolbar = myToolbar;
    this.nativeAdLayout = nativeAdLayout;
    this.relAddGrpExp = relAddGrpExp;
    this.relGrpExpChart = relGrpExpChart;
    this.relGrpExpHistory = relGrpExpHistory;
    this.relGrpExpPdf = relGrpExpPdf;
    this.rlAds = rlAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated without parent layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is always the layout's own top view; attaching
    // happens afterwards only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_group_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupExpenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported below.
    int id;
    // The labelled block lets any of the nine failed checks jump straight to the single throw,
    // without nested ifs.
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

      // Unlike the other lookups, this one is typed as a plain View because it is handed to
      // ToolBarBinding.bind instead of being stored.
      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // Binding the toolbar happens between the native ad and rel_ lookups, so a missing rel_ view
      // still leaves this call already executed.
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.rel_add_grp_exp;
      RelativeLayout relAddGrpExp = ViewBindings.findChildViewById(rootView, id);
      if (relAddGrpExp == null) {
        break missingId;
      }

      // Lookup order sets which id is reported; if rel_grp_exp_chart and rel_grp_exp_pdf are both
      // absent, the chart id is named.
      id = R.id.rel_grp_exp_chart;
      RelativeLayout relGrpExpChart = ViewBindings.findChildViewById(rootView, id);
      if (relGrpExpChart == null) {
        break missingId;
      }

      id = R.id.rel_grp_exp_history;
      RelativeLayout relGrpExpHistory = ViewBindings.findChildViewById(rootView, id);
      if (relGrpExpHistory == null) {
        break missingId;
      }

      id = R.id.rel_grp_exp_pdf;
      RelativeLayout relGrpExpPdf = ViewBindings.findChildViewById(rootView, id);
      if (relGrpExpPdf == null) {
        break missingId;
      }

      id = R.id.rl_ads;
      RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; the layout must keep that root class or this line
      // throws a ClassCastException.
      return new ActivityGroupExpenseBinding((RelativeLayout) rootView, adLayout,
          adLayoutRectangleBanner, binding_myToolbar, nativeAdLayout, relAddGrpExp,
          relGrpExpChart, relGrpExpHistory, relGrpExpPdf, rlAds);
    }
    // The message uses the full resource name of the failing id, read from the root's resources;
    // the id is always the one whose check broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
