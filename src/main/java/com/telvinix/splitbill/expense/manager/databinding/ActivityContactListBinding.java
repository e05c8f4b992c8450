/*
 * Binds the contact list layout to typed fields: an ad container, a RecyclerView of contacts, a
 * LinearLayoutCompat, a nested toolbar binding, a search container and an EditText. The flow
 * matches the other holders: inflate creates the tree without attaching and optionally adds it to
 * parent. bind then looks up each id in order before calling the private constructor. Any absent
 * id stops binding and throws with that id's resource name, so a returned instance has every field
 * set.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class ActivityContactListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RecyclerView contactsList;

  /**
   * Typed as the AppCompat LinearLayoutCompat, so a plain LinearLayout with id frag would fail the
   * assignment in bind.
   */
  @NonNull
  public final LinearLayoutCompat frag;

  @NonNull
  public final ToolBarBinding myToolbar;

  @NonNull
  public final RelativeLayout relSearch;

  /**
   * Maps to the id srchHint, which, unlike the snake-case ids here, is spelled exactly like the
   * field.
   */
  @NonNull
  public final EditText srchHint;

  private ActivityContactListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull RecyclerView contactsList,
      @NonNull LinearLayoutCompat frag, @NonNull ToolBarBinding myToolbar,
      @NonNull RelativeLayout relSearch, @NonNull EditText srchHint) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.contactsList = contactsList;
    this.frag = frag;
    this.myToolbar = myToolbar;
    this.relSearch = relSearch;
    this.srchHint = srchHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the root's layout params, even though attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.contacts_list;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.frag;
      LinearLayoutCompat frag = ViewBindings.findChildViewById(rootView, id);
      if (frag == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // ToolBarBinding.bind receives the found view and resolves its children; the resulting
      // binding is what the myToolbar field stores.
      ToolBarBinding binding_myToolbar = ToolBarBinding.bind(myToolbar);

      id = R.id.rel_search;
      RelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
      if (relSearch == null) {
        break missingId;
      }

      id = R.id.srchHint;
      EditText srchHint = ViewBindings.findChildViewById(rootView, id);
      if (srchHint == null) {
        break missingId;
      }

      // All six lookups succeeded here; their results go to the constructor in declaration order,
      // after the root is cast to RelativeLayout.
      return new ActivityContactListBinding((RelativeLayout) rootView, adLayout, contactsList, frag,
          binding_myToolbar, relSearch, srchHint);
    }
    // The int in id is converted to package:type/entry form so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
