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

/**
 * The fields are set once in the private constructor and, after bind succeeds, are never null.
 */
public final class ActivityGroupExpChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final PieChart chart1;

  @NonNull
  public final ToolBarBinding myToolbar;

  @NonNull
  public final RecyclerView rvCatList;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityGroupExpChartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull PieChart chart1,
      @NonNull ToolBarBinding myToolbar, @NonNull RecyclerView rvCatList,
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
  public static ActivityGroupExpChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root inflated without parent layout parameters; the caller adds it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupExpChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately below, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_group_exp_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupExpChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported below.
    int id;
    // Every null lookup breaks to the throw below, so construction happens only when all six ids
    // resolve.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      // Declaring chart1 as a PieChart means the layout must hold that chart type under this id
      // for the binding to be usable.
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
      // bind on the nested toolbar runs before the remaining three lookups, so its work is done
      // even if a later id turns out to be missing.
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      // rv_cat_list, rv_category_list and rv_list are three separate lists; each has its own field
      // and each must be present.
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

      // The top view is cast to RelativeLayout, so changing the layout's root type breaks this
      // line with a ClassCastException.
      return new ActivityGroupExpChartBinding((RelativeLayout) rootView, adLayout, chart1,
          binding_myToolbar, rvCatList, rvCategoryList, rvList);
    }
    // getResourceName turns the numeric id into its resource name; if rv_list alone is absent, the
    // message names rv_list, the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
