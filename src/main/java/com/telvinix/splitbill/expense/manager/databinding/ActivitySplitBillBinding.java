/*
 * Holds typed references to the views of the split-bill screen layout, so callers reach its
 * buttons, input fields and result texts without repeated id lookups. Callers get an instance
 * either from inflate, which builds the view tree from the layout resource and passes it to bind,
 * or by calling bind directly on a tree that already exists. bind resolves every field once, in
 * declaration order, and abandons construction if any single view is absent, so a returned
 * instance never holds a null field. All fields are final, so a binding keeps pointing at the same
 * views for its whole life.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class ActivitySplitBillBinding implements ViewBinding {
  /**
   * Root of the bound tree. It stays private and is exposed only through getRoot, so the
   * ViewBinding contract always returns the very RelativeLayout that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button CalcButton;

  @NonNull
  public final Button ReCalcButton;

  @NonNull
  public final TextView Total;

  @NonNull
  public final RelativeLayout adLayoutBanner;

  @NonNull
  public final RelativeLayout btnBillHistory;

  @NonNull
  public final RelativeLayout btnGeneratePdf;

  @NonNull
  public final RelativeLayout btnSaveBill;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final LinearLayoutCompat llcAnswer;

  @NonNull
  public final LinearLayoutCompat llcData;

  @NonNull
  public final LinearLayoutCompat lt1;

  /**
   * Unlike every other field, this is not a View but the nested binding built from the toolbar's
   * root view, so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolBarBinding myToolbar;

  @NonNull
  public final EditText numOfPeople;

  @NonNull
  public final TextView tip;

  @NonNull
  public final EditText tipPercentage;

  @NonNull
  public final TextView totalPerPerson;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final EditText value;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private ActivitySplitBillBinding(@NonNull RelativeLayout rootView, @NonNull Button CalcButton,
      @NonNull Button ReCalcButton, @NonNull TextView Total,
      @NonNull RelativeLayout adLayoutBanner, @NonNull RelativeLayout btnBillHistory,
      @NonNull RelativeLayout btnGeneratePdf, @NonNull RelativeLayout btnSaveBill,
      @NonNull RelativeLayout btnShare, @NonNull LinearLayoutCompat llcAnswer,
      @NonNull LinearLayoutCompat llcData, @NonNull LinearLayoutCompat lt1,
      @NonNull ToolBarBinding myToolbar, @NonNull EditText numOfPeople, @NonNull TextView tip,
      @NonNull EditText tipPercentage, @NonNull TextView totalPerPerson, @NonNull TextView tvData,
      @NonNull EditText value) {
    this.rootView = rootView;
    this.CalcButton = CalcButton;
    this.ReCalcButton = ReCalcButton;
    this.Total = Total;
    this.adLayoutBanner = adLayoutBanner;
    this.btnBillHistory = btnBillHistory;
    this.btnGeneratePdf = btnGeneratePdf;
    this.btnSaveBill = btnSaveBill;
    this.btnShare = btnShare;
    this.llcAnswer = llcAnswer;
    this.llcData = llcData;
    this.lt1 = lt1;
    this.myToolbar = myToolbar;
    this.numOfPeople = numOfPeople;
    this.tip = tip;
    this.tipPercentage = tipPercentage;
    this.totalPerPerson = totalPerPerson;
    this.tvData = tvData;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplitBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no parent-derived layout params and is
    // added nowhere, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplitBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind receives the layout's own
    // root. Inflating with attach true would return the parent instead. Passing parent still lets
    // the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_split_bill, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplitBillBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The only way out of this labelled block with no result is a break. A full run returns from
    // inside it, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.CalcButton;
      Button CalcButton = ViewBindings.findChildViewById(rootView, id);
      if (CalcButton == null) {
        break missingId;
      }

      id = R.id.ReCalcButton;
      Button ReCalcButton = ViewBindings.findChildViewById(rootView, id);
      if (ReCalcButton == null) {
        break missingId;
      }

      id = R.id.Total;
      TextView Total = ViewBindings.findChildViewById(rootView, id);
      if (Total == null) {
        break missingId;
      }

      id = R.id.ad_layout_banner;
      RelativeLayout adLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutBanner == null) {
        break missingId;
      }

      id = R.id.btn_bill_history;
      RelativeLayout btnBillHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnBillHistory == null) {
        break missingId;
      }

      id = R.id.btn_generate_pdf;
      RelativeLayout btnGeneratePdf = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneratePdf == null) {
        break missingId;
      }

      id = R.id.btn_save_bill;
      RelativeLayout btnSaveBill = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveBill == null) {
        break missingId;
      }

      id = R.id.btn_share;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.llc_answer;
      LinearLayoutCompat llcAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llcAnswer == null) {
        break missingId;
      }

      id = R.id.llc_data;
      LinearLayoutCompat llcData = ViewBindings.findChildViewById(rootView, id);
      if (llcData == null) {
        break missingId;
      }

      id = R.id.lt_1;
      LinearLayoutCompat lt1 = ViewBindings.findChildViewById(rootView, id);
      if (lt1 == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // Fetched as a plain View because only its id is checked here; turning it into a typed
      // binding is left to ToolBarBinding.bind on the next line.
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      id = R.id.numOfPeople;
      EditText numOfPeople = ViewBindings.findChildViewById(rootView, id);
      if (numOfPeople == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tipPercentage;
      EditText tipPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentage == null) {
        break missingId;
      }

      id = R.id.totalPerPerson;
      TextView totalPerPerson = ViewBindings.findChildViewById(rootView, id);
      if (totalPerPerson == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.value;
      EditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen lookups succeed. A tree whose root is not a
      // RelativeLayout therefore fails here with ClassCastException, not with the missing-view
      // error below.
      return new ActivitySplitBillBinding((RelativeLayout) rootView, CalcButton, ReCalcButton,
          Total, adLayoutBanner, btnBillHistory, btnGeneratePdf, btnSaveBill, btnShare, llcAnswer,
          llcData, lt1, binding_myToolbar, numOfPeople, tip, tipPercentage, totalPerPerson, tvData,
          value);
    }
    // Converts the numeric id into its full resource name. For example, a layout lacking the tip
    // field reports a name ending in id/tip rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
