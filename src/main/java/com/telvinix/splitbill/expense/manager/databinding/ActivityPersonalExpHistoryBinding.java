/*
 * Collects the views of the activity_personal_exp_history layout, including a RecyclerView, a
 * TextView and a nested toolbar binding, into one object. Callers get an instance either from
 * inflate, which creates the layout and calls bind, or directly from bind on an existing root.
 * bind checks ten ids in a fixed order and builds the object only when all of them resolve, so no
 * field is ever null.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvinix.splitbill.expense.manager.R;

public final class ActivityPersonalExpHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout adLayoutBanner;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner;

  @NonNull
  public final RelativeLayout ads;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView myRecyclerview;

  /**
   * A ToolBarBinding wrapped around the my_toolbar view, giving access to the toolbar's own
   * children.
   */
  @NonNull
  public final ToolBarBinding myToolbar;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final TextView tvTotExp;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityPersonalExpHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull RelativeLayout adLayoutBanner,
      @NonNull RelativeLayout adLayoutRectangleBanner, @NonNull RelativeLayout ads,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView myRecyclerview,
      @NonNull ToolBarBinding myToolbar, @NonNull FrameLayout nativeAdLayout,
      @NonNull RelativeLayout rlAds, @NonNull TextView tvTotExp) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayoutBanner = adLayoutBanner;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.ads = ads;
    this.animationView = animationView;
    this.myRecyclerview = myRecyclerview;
    this.myToolbar = myToolbar;
    this.nativeAdLayout = nativeAdLayout;
    this.rlAds = rlAds;
    this.tvTotExp = tvTotExp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root view given to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalExpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and skips attaching, so the inflated root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalExpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, when non-null, only provides layout params. If
    // attachToParent is true, the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_exp_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalExpHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // After each assignment, id names the view about to be checked, so a break carries the first
    // missing id out of the block. For example, if my_recyclerview is absent, the later lookups
    // from my_toolbar onward are skipped and the message names my_recyclerview.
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

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.my_recyclerview;
      RecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // Looked up as a View; ToolBarBinding.bind then resolves the toolbar's contents from it.
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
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

      id = R.id.tv_tot_exp;
      TextView tvTotExp = ViewBindings.findChildViewById(rootView, id);
      if (tvTotExp == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityPersonalExpHistoryBinding((RelativeLayout) rootView, adLayout,
          adLayoutBanner, adLayoutRectangleBanner, ads, animationView, myRecyclerview,
          binding_myToolbar, nativeAdLayout, rlAds, tvTotExp);
    }
    // getResourceName converts the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
