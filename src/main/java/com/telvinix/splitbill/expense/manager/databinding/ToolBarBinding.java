/*
 * Binds the toolbar layout tool_bar: a RelativeLayout with back, delete-all, done and history
 * icons and a page title. It can inflate the layout or bind an existing root. bind checks the five
 * children by id in order and returns a binding only when all are found; otherwise it throws
 * naming the first one missing.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class ToolBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView ivDeleteAll;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final TextView pageTitle;

  /**
   * Private; only bind constructs this, with all five views already found.
   */
  private ToolBarBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView ivDeleteAll, @NonNull AppCompatImageView ivDone,
      @NonNull AppCompatImageView ivHistory, @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.back = back;
    this.ivDeleteAll = ivDeleteAll;
    this.ivDone = ivDone;
    this.ivHistory = ivHistory;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation itself never attaches; the parent only sets layout params. addView attaches when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that is missing.
    int id;
    missingId: {
      // Checks run back, iv_delete_all, iv_done, iv_history, page_title, and this order decides
      // which single id the error reports.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_delete_all;
      AppCompatImageView ivDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAll == null) {
        break missingId;
      }

      id = R.id.iv_done;
      AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_history;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout throws
      // ClassCastException only after every child is found.
      return new ToolBarBinding((RelativeLayout) rootView, back, ivDeleteAll, ivDone, ivHistory,
          pageTitle);
    }
    // For example, if back and iv_delete_all exist but iv_done does not, the message carries the
    // full resource name of iv_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
