package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvinix.splitbill.expense.manager.R;

/**
 * Fields are public and final, so screens read views directly; only the root is hidden behind
 * getRoot.
 */
public final class ActivityGroupExpHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  /**
   * All of adLayout, adLayoutBanner, adLayoutRectangleBanner, ads and rlAds are separate required
   * RelativeLayouts, each found under its own id.
   */
  @NonNull
  public final RelativeLayout adLayoutBanner;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner;

  @NonNull
  public final RelativeLayout ads;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ToolBarBinding myToolbar;

  /**
   * Typed as a FrameLayout, unlike the other ad containers, so the layout must use that class
   * under native_ad_layout.
   */
  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final RecyclerView rvExpHistory;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityGroupExpHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull RelativeLayout adLayoutBanner,
      @NonNull RelativeLayout adLayoutRectangleBanner, @NonNull RelativeLayout ads,
      @NonNull LottieAnimationView animationView, @NonNull ToolBarBinding myToolbar,
      @NonNull FrameLayout nativeAdLayout, @NonNull RelativeLayout rlAds,
      @NonNull RecyclerView rvExpHistory) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayoutBanner = adLayoutBanner;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.ads = ads;
    this.animationView = animationView;
    this.myToolbar = myToolbar;
    this.nativeAdLayout = nativeAdLayout;
    this.rlAds = rlAds;
    this.rvExpHistory = rvExpHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupExpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a root detached from any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupExpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout's top view rather than the
    // parent; when attachToParent is true the parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_group_exp_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupExpHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported below.
    int id;
    // Each of the nine checks breaks to the throw after the block; reaching the return inside
    // means all ten fields can be filled.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_layout_banner;
      RelativeLayout adLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutBanner == null) {
        break missingId;
      }

      id = R.id.ad_layout_rectangle_banner;
      RelativeLayout adLayoutRectangleBanner = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutRectangleBanner == null) {
        break missingId;
      }

      id = R.id.ads;
      RelativeLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      // The animation view is a required child like the others; a layout without animation_view
      // makes bind throw.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // The toolbar view is found as a plain View and then bound, so its own children are reached
      // through myToolbar rather than through this class.
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.rl_ads;
      RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      id = R.id.rv_exp_history;
      RecyclerView rvExpHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvExpHistory == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout's root tag is that class; any other root
      // type throws a ClassCastException here.
      return new ActivityGroupExpHistoryBinding((RelativeLayout) rootView, adLayout, adLayoutBanner,
          adLayoutRectangleBanner, ads, animationView, binding_myToolbar, nativeAdLayout, rlAds,
          rvExpHistory);
    }
    // Only the first missing id in lookup order is named; for example, with ads and rl_ads both
    // absent, the message names ads because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
