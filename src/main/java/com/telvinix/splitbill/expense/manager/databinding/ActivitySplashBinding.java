/*
 * Gives typed access to the three views of the activity_splash layout: an image, a Lottie
 * animation view and a LinearLayout. inflate builds the view tree and passes its root to bind.
 * bind looks up each view by id and throws a NullPointerException naming the first one that is
 * absent. The root must be a RelativeLayout, since bind casts it to one.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvinix.splitbill.expense.manager.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LinearLayout relTopHeading;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull LottieAnimationView lottie, @NonNull LinearLayout relTopHeading) {
    this.rootView = rootView;
    this.img = img;
    this.lottie = lottie;
    this.relTopHeading = relTopHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. Attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.rel_top_heading;
      LinearLayout relTopHeading = ViewBindings.findChildViewById(rootView, id);
      if (relTopHeading == null) {
        break missingId;
      }

      // Reached only when img, lottie and rel_top_heading were all found, in that order.
      return new ActivitySplashBinding((RelativeLayout) rootView, img, lottie, relTopHeading);
    }
    // Resolves the failing id to its resource name; for example, a layout lacking lottie produces
    // a message ending in id/lottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
