/*
 * Gives typed access to the views of the activity_main layout: five ShadowViews, the ad
 * containers, a settings container and a top bar. Both inflate methods end in bind, which can also
 * be called on a root the caller has already inflated. bind looks up ten ids in a fixed order and
 * throws a NullPointerException naming the first one that is missing. Otherwise it builds an
 * instance whose fields are all non-null. Unlike the other screens' bindings, this one has no
 * toolbar field.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.shadow.ShadowView;

/**
 * Once bind returns, the instance only reads from its fields; nothing is looked up again, so views
 * added or replaced later are not reflected here.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final RelativeLayout relSetting;

  @NonNull
  public final RelativeLayout rlAds;

  /**
   * The four ShadowView fields are found directly by their sv_ ids; a layout where any of them is
   * a different class would not fit these declared types.
   */
  @NonNull
  public final ShadowView svGrpExp;

  @NonNull
  public final ShadowView svHistory;

  @NonNull
  public final ShadowView svPrsnlExp;

  @NonNull
  public final ShadowView svSplitBill;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Private, so the only way to get an instance is through bind and its checks.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull RelativeLayout adLayoutRectangleBanner, @NonNull FrameLayout nativeAdLayout,
      @NonNull RelativeLayout relSetting, @NonNull RelativeLayout rlAds,
      @NonNull ShadowView svGrpExp, @NonNull ShadowView svHistory,
      @NonNull ShadowView svPrsnlExp, @NonNull ShadowView svSplitBill,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.nativeAdLayout = nativeAdLayout;
    this.relSetting = relSetting;
    this.rlAds = rlAds;
    this.svGrpExp = svGrpExp;
    this.svHistory = svHistory;
    this.svPrsnlExp = svPrsnlExp;
    this.svSplitBill = svSplitBill;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root inflated without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned root is always the layout's top view;
    // if attachToParent is true, the parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported below.
    int id;
    // Success leaves the block by returning, so the lines after it only run once a lookup has
    // broken out with a missing id.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_layout_rectangle_banner;
      RelativeLayout adLayoutRectangleBanner = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutRectangleBanner == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.rel_setting;
      RelativeLayout relSetting = ViewBindings.findChildViewById(rootView, id);
      if (relSetting == null) {
        break missingId;
      }

      id = R.id.rl_ads;
      RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      // The four sv_ lookups run in the order grp, history, prsnl, split; a layout missing several
      // of them reports whichever comes first in that order.
      id = R.id.sv_grp_exp;
      ShadowView svGrpExp = ViewBindings.findChildViewById(rootView, id);
      if (svGrpExp == null) {
        break missingId;
      }

      id = R.id.sv_history;
      ShadowView svHistory = ViewBindings.findChildViewById(rootView, id);
      if (svHistory == null) {
        break missingId;
      }

      id = R.id.sv_prsnl_exp;
      ShadowView svPrsnlExp = ViewBindings.findChildViewById(rootView, id);
      if (svPrsnlExp == null) {
        break missingId;
      }

      id = R.id.sv_split_bill;
      ShadowView svSplitBill = ViewBindings.findChildViewById(rootView, id);
      if (svSplitBill == null) {
        break missingId;
      }

      // top_bar is the last check, so it is reported only when every earlier id was found.
      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise this line throws a
      // ClassCastException, even though every child was found.
      return new ActivityMainBinding((RelativeLayout) rootView, adLayout, adLayoutRectangleBanner,
          nativeAdLayout, relSetting, rlAds, svGrpExp, svHistory, svPrsnlExp, svSplitBill, topBar);
    }
    // With rel_setting and top_bar both absent, the message names rel_setting, since id is left at
    // the value tried when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
