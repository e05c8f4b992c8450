/*
 * Binds the chart layout: an ad container, a PieChart from the MPAndroidChart library, a nested
 * toolbar binding and three RecyclerViews. inflate never attaches during inflation; it adds the
 * root to parent by hand when asked, then passes the root to bind. bind looks up the six ids in
 * declaration order, stops at the first absent one and reports it by resource name. Otherwise it
 * builds a holder whose fields are all non-null.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;
import com.github.mikephil.charting.charts.PieChart;

public final class ActivityChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  /**
   * Typed as PieChart, so if the view with id chart1 is of another class, the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final PieChart chart1;

  @NonNull
  public final ToolBarBinding myToolbar;

  /**
   * The three RecyclerView fields map to rv_cat_list, rv_category_list and rv_list respectively;
   * their names are close, so check the id when changing any of them.
   */
  @NonNull
  public final RecyclerView rvCatList;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvList;

  private ActivityChartBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull PieChart chart1, @NonNull ToolBarBinding myToolbar, @NonNull RecyclerView rvCatList,
      @NonNull RecyclerView rvCategoryList, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.chart1 = chart1;
    this.myToolbar = myToolbar;
    this.rvCatList = rvCatList;
    this.rvCategoryList = rvCategoryList;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the layout's own top view, which bind
    // then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.chart1;
      PieChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // The nested binding is made as soon as the toolbar view is found, ahead of the remaining
      // RecyclerView lookups.
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      id = R.id.rv_cat_list;
      RecyclerView rvCatList = ViewBindings.findChildViewById(rootView, id);
      if (rvCatList == null) {
        break missingId;
      }

      id = R.id.rv_category_list;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; they go to the constructor in
      // declaration order.
      return new ActivityChartBinding((RelativeLayout) rootView, adLayout, chart1, binding_myToolbar,
          rvCatList, rvCategoryList, rvList);
    }
    // Reached only through a break, with id naming the first view, in the order above, that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
