/*
 * Turns the calculator layout into a typed holder of its 26 views: 24 RelativeLayouts, one
 * CardView and one AppCompatEditText. Control runs from inflate, which builds the view tree, into
 * bind. bind looks up each view by id in a fixed order and only then calls the private
 * constructor. The constructor is reachable only from bind, and only after every lookup has
 * succeeded, so each public field of an instance is non-null. A layout that lacks any of the ids
 * makes bind throw rather than return a partly filled holder.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

/**
 * Implements ViewBinding so callers can reach the root through getRoot without knowing this class;
 * every field is final, so an instance never changes after construction.
 */
public final class ActivityCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each RelativeLayout field from here to btsqrt holds the view whose id has the same spelling;
   * cvOk is the only field whose id, cv_ok, is spelled differently.
   */
  @NonNull
  public final RelativeLayout bt0;

  @NonNull
  public final RelativeLayout bt1;

  @NonNull
  public final RelativeLayout bt2;

  @NonNull
  public final RelativeLayout bt3;

  @NonNull
  public final RelativeLayout bt4;

  @NonNull
  public final RelativeLayout bt5;

  @NonNull
  public final RelativeLayout bt6;

  @NonNull
  public final RelativeLayout bt7;

  @NonNull
  public final RelativeLayout bt8;

  @NonNull
  public final RelativeLayout bt9;

  @NonNull
  public final RelativeLayout btCE;

  @NonNull
  public final RelativeLayout btErase;

  @NonNull
  public final RelativeLayout btclear;

  @NonNull
  public final RelativeLayout btdiv;

  @NonNull
  public final RelativeLayout btdot;

  @NonNull
  public final RelativeLayout btfat;

  @NonNull
  public final RelativeLayout btminus;

  @NonNull
  public final RelativeLayout btmod;

  @NonNull
  public final RelativeLayout btmult;

  @NonNull
  public final RelativeLayout btplus;

  @NonNull
  public final RelativeLayout btplusminus;

  @NonNull
  public final RelativeLayout btpow2;

  @NonNull
  public final RelativeLayout btresult;

  @NonNull
  public final RelativeLayout btsqrt;

  @NonNull
  public final CardView cvOk;

  @NonNull
  public final AppCompatEditText screen;

  /**
   * Receives the views in the order bind looked them up and stores them unchecked, since bind only
   * calls it once none is null.
   */
  private ActivityCalculatorBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bt0,
      @NonNull RelativeLayout bt1, @NonNull RelativeLayout bt2, @NonNull RelativeLayout bt3,
      @NonNull RelativeLayout bt4, @NonNull RelativeLayout bt5, @NonNull RelativeLayout bt6,
      @NonNull RelativeLayout bt7, @NonNull RelativeLayout bt8, @NonNull RelativeLayout bt9,
      @NonNull RelativeLayout btCE, @NonNull RelativeLayout btErase,
      @NonNull RelativeLayout btclear, @NonNull RelativeLayout btdiv, @NonNull RelativeLayout btdot,
      @NonNull RelativeLayout btfat, @NonNull RelativeLayout btminus,
      @NonNull RelativeLayout btmod, @NonNull RelativeLayout btmult, @NonNull RelativeLayout btplus,
      @NonNull RelativeLayout btplusminus, @NonNull RelativeLayout btpow2,
      @NonNull RelativeLayout btresult, @NonNull RelativeLayout btsqrt, @NonNull CardView cvOk,
      @NonNull AppCompatEditText screen) {
    this.rootView = rootView;
    this.bt0 = bt0;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.btCE = btCE;
    this.btErase = btErase;
    this.btclear = btclear;
    this.btdiv = btdiv;
    this.btdot = btdot;
    this.btfat = btfat;
    this.btminus = btminus;
    this.btmod = btmod;
    this.btmult = btmult;
    this.btplus = btplus;
    this.btplusminus = btplusminus;
    this.btpow2 = btpow2;
    this.btresult = btresult;
    this.btsqrt = btsqrt;
    this.cvOk = cvOk;
    this.screen = screen;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so adding it to a window or parent
   * shows all the bound views.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's layout_ attributes are
   * not turned into layout params.
   */
  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_calculator, optionally adds the result to parent, then binds it; parent must
   * be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root
    // rather than parent. bind needs that root, and a non-null parent still supplies its layout
    // params.
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a lookup fails, the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Wraps an existing view tree; rootView must be a LinearLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    // Set before each search so that after a break it holds the id that was not found.
    int id;
    // The labeled block lets any failed lookup jump to the error code below with a single break,
    // while the success path leaves through the return inside the block.
    missingId: {
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; that null is the only thing that breaks out of the block.
      id = R.id.bt0;
      RelativeLayout bt0 = ViewBindings.findChildViewById(rootView, id);
      if (bt0 == null) {
        break missingId;
      }

      id = R.id.bt1;
      RelativeLayout bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      RelativeLayout bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      RelativeLayout bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      RelativeLayout bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt5;
      RelativeLayout bt5 = ViewBindings.findChildViewById(rootView, id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt6;
      RelativeLayout bt6 = ViewBindings.findChildViewById(rootView, id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt7;
      RelativeLayout bt7 = ViewBindings.findChildViewById(rootView, id);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.bt8;
      RelativeLayout bt8 = ViewBindings.findChildViewById(rootView, id);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt9;
      RelativeLayout bt9 = ViewBindings.findChildViewById(rootView, id);
      if (bt9 == null) {
        break missingId;
      }

      id = R.id.btCE;
      RelativeLayout btCE = ViewBindings.findChildViewById(rootView, id);
      if (btCE == null) {
        break missingId;
      }

      id = R.id.btErase;
      RelativeLayout btErase = ViewBindings.findChildViewById(rootView, id);
      if (btErase == null) {
        break missingId;
      }

      id = R.id.btclear;
      RelativeLayout btclear = ViewBindings.findChildViewById(rootView, id);
      if (btclear == null) {
        break missingId;
      }

      id = R.id.btdiv;
      RelativeLayout btdiv = ViewBindings.findChildViewById(rootView, id);
      if (btdiv == null) {
        break missingId;
      }

      id = R.id.btdot;
      RelativeLayout btdot = ViewBindings.findChildViewById(rootView, id);
      if (btdot == null) {
        break missingId;
      }

      id = R.id.btfat;
      RelativeLayout btfat = ViewBindings.findChildViewById(rootView, id);
      if (btfat == null) {
        break missingId;
      }

      id = R.id.btminus;
      RelativeLayout btminus = ViewBindings.findChildViewById(rootView, id);
      if (btminus == null) {
        break missingId;
      }

      id = R.id.btmod;
      RelativeLayout btmod = ViewBindings.findChildViewById(rootView, id);
      if (btmod == null) {
        break missingId;
      }

      id = R.id.btmult;
      RelativeLayout btmult = ViewBindings.findChildViewById(rootView, id);
      if (btmult == null) {
        break missingId;
      }

      id = R.id.btplus;
      RelativeLayout btplus = ViewBindings.findChildViewById(rootView, id);
      if (btplus == null) {
        break missingId;
      }

      id = R.id.btplusminus;
      RelativeLayout btplusminus = ViewBindings.findChildViewById(rootView, id);
      if (btplusminus == null) {
        break missingId;
      }

      id = R.id.btpow2;
      RelativeLayout btpow2 = ViewBindings.findChildViewById(rootView, id);
      if (btpow2 == null) {
        break missingId;
      }

      id = R.id.btresult;
      RelativeLayout btresult = ViewBindings.findChildViewById(rootView, id);
      if (btresult == null) {
        break missingId;
      }

      id = R.id.btsqrt;
      RelativeLayout btsqrt = ViewBindings.findChildViewById(rootView, id);
      if (btsqrt == null) {
        break missingId;
      }

      id = R.id.cv_ok;
      CardView cvOk = ViewBindings.findChildViewById(rootView, id);
      if (cvOk == null) {
        break missingId;
      }

      // Checked last, so when several ids are missing the error names the first one in this order,
      // and names this one only when all the others exist.
      id = R.id.screen;
      AppCompatEditText screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned a view, which is what allows every field to be
      // declared NonNull.
      return new ActivityCalculatorBinding((LinearLayout) rootView, bt0, bt1, bt2, bt3, bt4, bt5,
          bt6, bt7, bt8, bt9, btCE, btErase, btclear, btdiv, btdot, btfat, btminus, btmod, btmult,
          btplus, btplusminus, btpow2, btresult, btsqrt, cvOk, screen);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException whose message is the fixed prefix
    // followed by that name; no holder is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
