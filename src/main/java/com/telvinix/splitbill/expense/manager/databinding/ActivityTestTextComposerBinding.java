/*
 * Wraps the test text composer layout, whose only bound view is its ConstraintLayout root, so this
 * binding has no child fields and bind performs no id lookups.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvinix.splitbill.expense.manager.R;

public final class ActivityTestTextComposerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTestTextComposerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestTextComposerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestTextComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_test_text_composer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestTextComposerBinding bind(@NonNull View rootView) {
    // This explicit check fails with an exception naming rootView before the cast is reached. A
    // non-null root that is not a ConstraintLayout fails the cast on the next statement with
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTestTextComposerBinding((ConstraintLayout) rootView);
  }
}
