/*
 * Gives typed access to the views of the add-personal-expense layout: an ad container, a save
 * button, a card, amount and description inputs, a toolbar and a category label. inflate builds
 * R.layout.activity_add_personal_exp and hands it to bind. bind resolves each child by id in a
 * fixed order and throws on the first one missing, so a binding it returns always holds seven
 * non-null children.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class ActivityAddPersonalExpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final Button btnSaveExp;

  @NonNull
  public final CardView cardView;

  /**
   * The amount input; this class reads or validates nothing in it, so parsing is left to whoever
   * uses the binding.
   */
  @NonNull
  public final EditText etExpAmt;

  @NonNull
  public final EditText etExpDesc;

  /**
   * A nested binding created by ToolBarBinding.bind, not the raw toolbar view.
   */
  @NonNull
  public final ToolBarBinding myToolbar;

  @NonNull
  public final TextView tvCategory;

  private ActivityAddPersonalExpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull Button btnSaveExp, @NonNull CardView cardView,
      @NonNull EditText etExpAmt, @NonNull EditText etExpDesc, @NonNull ToolBarBinding myToolbar,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnSaveExp = btnSaveExp;
    this.cardView = cardView;
    this.etExpAmt = etExpAmt;
    this.etExpDesc = etExpDesc;
    this.myToolbar = myToolbar;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPersonalExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPersonalExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root from the parent's layout
    // params. The separate addView then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_personal_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPersonalExpBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The lookup that fails first decides the exception message. The order below is ad_layout,
    // btn_save_exp, card_view, et_exp_amt, et_exp_desc, my_toolbar, then tv_category.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_save_exp;
      Button btnSaveExp = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveExp == null) {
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

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // Binding the toolbar happens before tv_category is checked. If the toolbar's own children
      // are incomplete, ToolBarBinding.bind throws here, even when tv_category is also missing.
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityAddPersonalExpBinding((RelativeLayout) rootView, adLayout, btnSaveExp,
          cardView, etExpAmt, etExpDesc, binding_myToolbar, tvCategory);
    }
    // Runs only after a break, with id still set to the view that was not found, and converts it
    // to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
