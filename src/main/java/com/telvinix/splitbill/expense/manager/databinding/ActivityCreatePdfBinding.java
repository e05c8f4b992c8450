/*
 * Binds the activity_create_pdf layout, whose only looked-up child is the toolbar, wrapped in a
 * nested ToolBarBinding. inflate inflates without attaching, adds the result to parent if asked,
 * and hands the root to bind. bind throws with my_toolbar's resource name if that view is absent.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class ActivityCreatePdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only field besides the root, so any other view in this layout can be reached only through
   * getRoot.
   */
  @NonNull
  public final ToolBarBinding myToolbar;

  private ActivityCreatePdfBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolBarBinding myToolbar) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // The nested bind resolves the toolbar's own children before the holder is built.
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityCreatePdfBinding((RelativeLayout) rootView, binding_myToolbar);
    }
    // With a single lookup, id can only be R.id.my_toolbar here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
