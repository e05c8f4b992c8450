/*
 * Gives typed access to the views of the add-group-expense layout, which are an ad container, a
 * create-group button, a list and a toolbar. Both inflate methods build
 * R.layout.activity_add_group_exp and pass the new tree to bind. bind looks up each required child
 * by id and either returns a complete binding or throws, naming the first view it could not find.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class ActivityAddGroupExpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final Button btnCreateGroup;

  @NonNull
  public final RecyclerView myRecyclerview;

  /**
   * Held as a nested binding rather than a plain view, so the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolBarBinding myToolbar;

  private ActivityAddGroupExpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull Button btnCreateGroup,
      @NonNull RecyclerView myRecyclerview, @NonNull ToolBarBinding myToolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnCreateGroup = btnCreateGroup;
    this.myRecyclerview = myRecyclerview;
    this.myToolbar = myToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGroupExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can derive layout params from it. The
    // attach is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_group_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupExpBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup. Breaking out at the first null leaves id naming that
    // view and skips every later check.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_create_group;
      Button btnCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGroup == null) {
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
      // A failure inside ToolBarBinding.bind is thrown from that call, not through the message
      // below.
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      return new ActivityAddGroupExpBinding((RelativeLayout) rootView, adLayout, btnCreateGroup,
          myRecyclerview, binding_myToolbar);
    }
    // Reached only by a break. It turns the numeric id into its resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
