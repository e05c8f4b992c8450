/*
 * Gives typed access to the views of the activity_expense layout, so callers don't repeat id
 * lookups. Both inflate methods end in bind, and bind can also be called on a root that is already
 * inflated. bind looks up eight ids in a fixed order and stops at the first one it can't find,
 * throwing a NullPointerException that names that id. When all eight are found it builds an
 * instance whose fields are all non-null, with the toolbar held as a nested ToolBarBinding.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class ActivityExpenseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the top view without being able
   * to reassign it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etExpAmt;

  @NonNull
  public final EditText etExpDesc;

  @NonNull
  public final RecyclerView myRecyclerview;

  /**
   * A nested binding built from the view found under my_toolbar, not the raw view itself.
   */
  @NonNull
  public final ToolBarBinding myToolbar;

  @NonNull
  public final TextView tvCategory;

  private ActivityExpenseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull Button btnNext, @NonNull CardView cardView, @NonNull EditText etExpAmt,
      @NonNull EditText etExpDesc, @NonNull RecyclerView myRecyclerview,
      @NonNull ToolBarBinding myToolbar, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnNext = btnNext;
    this.cardView = cardView;
    this.etExpAmt = etExpAmt;
    this.etExpDesc = etExpDesc;
    this.myRecyclerview = myRecyclerview;
    this.myToolbar = myToolbar;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached root, so no parent supplies layout
    // parameters during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, and attaching is done by hand afterwards, so the
    // returned view is the layout's own top view in both cases; attachToParent true requires a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported below.
    int id;
    // On success the block returns from inside, so the code after it runs only when a lookup found
    // nothing.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.et_exp_amt;
      EditText etExpAmt = ViewBindings.findChildViewById(rootView, id);
      if (etExpAmt == null) {
        break missingId;
      }

      id = R.id.et_exp_desc;
      EditText etExpDesc = ViewBindings.findChildViewById(rootView, id);
      if (etExpDesc == null) {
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
      // The toolbar is wrapped only after its own null check, so a missing toolbar is reported by
      // its id before ToolBarBinding is involved.
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout, otherwise a
      // ClassCastException is thrown here.
      return new ActivityExpenseBinding((RelativeLayout) rootView, adLayout, btnNext, cardView,
          etExpAmt, etExpDesc, myRecyclerview, binding_myToolbar, tvCategory);
    }
    // id still holds the last id that was tried; for example, if both btn_next and tv_category are
    // absent, only btn_next is reported, because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
