/*
 * Gives typed access to the name_list layout: a RelativeLayout root exposed as relName and a
 * single tv_name text view. inflate builds the layout and hands the root to bind. bind casts the
 * root, finds the one child and throws if it is absent. With a single lookup, bind checks and
 * throws inline instead of using a labeled block.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class NameListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final RelativeLayout relName;

  @NonNull
  public final TextView tvName;

  private NameListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relName,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.relName = relName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent's layout params without attaching; a true attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameListBinding bind(@NonNull View rootView) {
    // Casting first makes a non-RelativeLayout root fail with ClassCastException before the
    // tv_name check.
    RelativeLayout relName = (RelativeLayout) rootView;

    int id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      // The message names the id in package:type/entry form, ending in ":id/tv_name".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NameListBinding((RelativeLayout) rootView, relName, tvName);
  }
}
