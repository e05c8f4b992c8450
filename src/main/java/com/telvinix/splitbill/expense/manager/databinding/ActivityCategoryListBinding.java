/*
 * Wraps the category list layout in a holder of its ad container, a RecyclerView and a nested
 * ToolBarBinding. inflate builds the tree and hands it to bind, which resolves ad_layout,
 * my_toolbar and rv_category in that order and only then builds the holder. The first missing id
 * stops binding with an exception that names it.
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

public final class ActivityCategoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  /**
   * Holds a binding for the toolbar sub-layout rather than the toolbar view itself, so the
   * toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolBarBinding myToolbar;

  @NonNull
  public final RecyclerView rvCategory;

  private ActivityCategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull ToolBarBinding myToolbar,
      @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.myToolbar = myToolbar;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // Found as a plain View because it serves only as input to ToolBarBinding.bind.
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // The toolbar's children are handed to ToolBarBinding before rv_category is checked, so this
      // nested bind runs even when a later id turns out to be missing.
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout.
      return new ActivityCategoryListBinding((RelativeLayout) rootView, adLayout,
          binding_myToolbar, rvCategory);
    }
    // id still holds the lookup that failed; it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
