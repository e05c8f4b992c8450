/*
 * Gives typed access to the views of the activity_setting layout: an ad container, an included
 * toolbar and four rows for license, privacy, rating and sharing. inflate builds the view tree,
 * and bind resolves each view by id. bind throws a NullPointerException naming the first absent
 * id, so an instance exists only when all six lookups succeed. The toolbar is exposed as a nested
 * ToolBarBinding built from the view found under my_toolbar.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  /**
   * Holds a binding rather than a view, so callers reach the toolbar's contents through this
   * object's own fields.
   */
  @NonNull
  public final ToolBarBinding myToolbar;

  @NonNull
  public final RelativeLayout relLicense;

  @NonNull
  public final RelativeLayout relPrivacy;

  @NonNull
  public final RelativeLayout relRate;

  @NonNull
  public final RelativeLayout relShareApp;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull ToolBarBinding myToolbar,
      @NonNull RelativeLayout relLicense, @NonNull RelativeLayout relPrivacy,
      @NonNull RelativeLayout relRate, @NonNull RelativeLayout relShareApp) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.myToolbar = myToolbar;
    this.relLicense = relLicense;
    this.relPrivacy = relPrivacy;
    this.relRate = relRate;
    this.relShareApp = relShareApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, since attachToRoot is false. The parent is used only for
    // layout parameters, and the explicit addView below needs it non-null when attaching.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // Checked for null before ToolBarBinding.bind is called, so a missing include is reported by
      // its my_toolbar id rather than failing inside the nested bind.
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      id = R.id.rel_license;
      RelativeLayout relLicense = ViewBindings.findChildViewById(rootView, id);
      if (relLicense == null) {
        break missingId;
      }

      id = R.id.rel_privacy;
      RelativeLayout relPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (relPrivacy == null) {
        break missingId;
      }

      id = R.id.rel_rate;
      RelativeLayout relRate = ViewBindings.findChildViewById(rootView, id);
      if (relRate == null) {
        break missingId;
      }

      id = R.id.rel_share_app;
      RelativeLayout relShareApp = ViewBindings.findChildViewById(rootView, id);
      if (relShareApp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the type getRoot
      // returns.
      return new ActivitySettingBinding((RelativeLayout) rootView, adLayout, binding_myToolbar,
          relLicense, relPrivacy, relRate, relShareApp);
    }
    // id still holds the value set just before the failed lookup, for example rel_privacy when
    // that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
