/*
 * Gives typed access to the views of the split-calculation layout: calculate and save buttons, a
 * member container, a list, a toolbar and four text views for the amount, description, name and
 * payment. inflate builds R.layout.activity_calc_split_exp and passes the tree to bind. bind
 * checks ten children in a fixed order and either returns a binding holding all of them or throws
 * for the first one missing. Fields are final and assigned only in the private constructor, which
 * bind alone calls.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class ActivityCalcSplitExpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final Button btnCalc;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as a RelativeLayout, so the view with id cv_member in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final RelativeLayout cvMember;

  @NonNull
  public final RecyclerView myRecyclerview;

  /**
   * Kept as a nested binding so the toolbar's inner views are reached through it.
   */
  @NonNull
  public final ToolBarBinding myToolbar;

  /**
   * The four text views below are only located here. Their contents are set by whichever caller
   * holds the binding.
   */
  @NonNull
  public final TextView tvExpAmt;

  @NonNull
  public final TextView tvExpDesc;

  @NonNull
  public final TextView tvExpName;

  @NonNull
  public final TextView tvPay;

  private ActivityCalcSplitExpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull Button btnCalc, @NonNull Button btnSave,
      @NonNull RelativeLayout cvMember, @NonNull RecyclerView myRecyclerview,
      @NonNull ToolBarBinding myToolbar, @NonNull TextView tvExpAmt, @NonNull TextView tvExpDesc,
      @NonNull TextView tvExpName, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnCalc = btnCalc;
    this.btnSave = btnSave;
    this.cvMember = cvMember;
    this.myRecyclerview = myRecyclerview;
    this.myToolbar = myToolbar;
    this.tvExpAmt = tvExpAmt;
    this.tvExpDesc = tvExpDesc;
    this.tvExpName = tvExpName;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalcSplitExpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalcSplitExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; the conditional addView below does the
    // attaching. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_calc_split_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalcSplitExpBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Every step writes id before looking it up, so the break leaves id on the failing view. For
    // example, if only tv_exp_desc is absent, the earlier checks pass, the break happens there,
    // and tv_exp_name and tv_pay are never checked.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_calc;
      Button btnCalc = ViewBindings.findChildViewById(rootView, id);
      if (btnCalc == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_member;
      RelativeLayout cvMember = ViewBindings.findChildViewById(rootView, id);
      if (cvMember == null) {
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
      // The toolbar is bound in the middle of the sequence. An error inside ToolBarBinding.bind
      // surfaces before any of the four text views are checked.
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      id = R.id.tv_exp_amt;
      TextView tvExpAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpAmt == null) {
        break missingId;
      }

      id = R.id.tv_exp_desc;
      TextView tvExpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDesc == null) {
        break missingId;
      }

      id = R.id.tv_exp_name;
      TextView tvExpName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException when the layout root is some
      // other class.
      return new ActivityCalcSplitExpBinding((RelativeLayout) rootView, adLayout, btnCalc, btnSave,
          cvMember, myRecyclerview, binding_myToolbar, tvExpAmt, tvExpDesc, tvExpName, tvPay);
    }
    // Reached only from a break. getResourceName turns the stored id into the resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
