/*
 * Gives typed access to the views of the add-member layout: an ad container, add-more and split
 * buttons, a bottom bar, a list and a toolbar. The inflate overloads build
 * R.layout.activity_add_member and delegate to bind. bind is the only path to the private
 * constructor, so a returned binding has all six children present and its fields never change
 * afterwards.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class ActivityAddMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final Button btnAddMore;

  @NonNull
  public final Button btnSplit;

  @NonNull
  public final LinearLayoutCompat ltBottom;

  @NonNull
  public final RecyclerView myRecyclerview;

  /**
   * A sub-binding built from the toolbar view, so the toolbar's inner views are reached through it
   * instead of through this class.
   */
  @NonNull
  public final ToolBarBinding myToolbar;

  private ActivityAddMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull Button btnAddMore, @NonNull Button btnSplit,
      @NonNull LinearLayoutCompat ltBottom, @NonNull RecyclerView myRecyclerview,
      @NonNull ToolBarBinding myToolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnAddMore = btnAddMore;
    this.btnSplit = btnSplit;
    this.ltBottom = ltBottom;
    this.myRecyclerview = myRecyclerview;
    this.myToolbar = myToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps one code path for both
    // cases. With attachToParent true and a null parent, the addView call fails.
    View root = inflater.inflate(R.layout.activity_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMemberBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order: ad_layout, btn_add_more, btn_split, lt_bottom,
    // my_recyclerview, then my_toolbar. If both btn_split and my_toolbar are absent, the break
    // happens at btn_split, and only btn_split is reported.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_more;
      Button btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btn_split;
      Button btnSplit = ViewBindings.findChildViewById(rootView, id);
      if (btnSplit == null) {
        break missingId;
      }

      id = R.id.lt_bottom;
      LinearLayoutCompat ltBottom = ViewBindings.findChildViewById(rootView, id);
      if (ltBottom == null) {
        break missingId;
      }

      id = R.id.my_recyclerview;
      RecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      // The root is cast to RelativeLayout, so a layout with any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityAddMemberBinding((RelativeLayout) rootView, adLayout, btnAddMore, btnSplit,
          ltBottom, myRecyclerview, binding_myToolbar);
    }
    // Only a break reaches this point. The id left by the failed step is resolved to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
