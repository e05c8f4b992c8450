/*
 * Binds the three required children of the activity_pdf_viewer layout to typed fields. inflate
 * creates the layout and delegates to bind. bind looks up ad_layout, my_toolbar and
 * viewPagerPdfViewer in that order and throws on the first one it cannot find.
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
import com.telvinix.splitbill.expense.manager.pdf.custom.ViewPagerForPhotoView;

public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  /**
   * A nested binding made from the my_toolbar view rather than the raw view.
   */
  @NonNull
  public final ToolBarBinding myToolbar;

  @NonNull
  public final ViewPagerForPhotoView viewPagerPdfViewer;

  private ActivityPdfViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull ToolBarBinding myToolbar,
      @NonNull ViewPagerForPhotoView viewPagerPdfViewer) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.myToolbar = myToolbar;
    this.viewPagerPdfViewer = viewPagerPdfViewer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added to parent afterwards only if
    // attachToParent is true, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block leaves id set to the lookup that failed. For example, a missing
    // viewPagerPdfViewer produces a message naming that id, not ad_layout.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      id = R.id.viewPagerPdfViewer;
      ViewPagerForPhotoView viewPagerPdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPdfViewer == null) {
        break missingId;
      }

      // Requires the root view to be a RelativeLayout, otherwise the cast throws.
      return new ActivityPdfViewerBinding((RelativeLayout) rootView, adLayout, binding_myToolbar,
          viewPagerPdfViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
