/*
 * Binds the eu_consent_custom layout, whose root is a ScrollView rather than the RelativeLayout
 * used by the dialog bindings beside it. inflate builds the tree, optionally attaches it to a
 * parent, and passes the root to bind. bind resolves fifteen descendants by id in a fixed order
 * and hands them, with the cast root, to the private constructor. The first id that resolves to
 * nothing ends binding with a NullPointerException naming it, so a returned instance has a view in
 * every field. Each instance holds only final references into its own tree.
 */
package com.telvinix.splitbill.expense.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.splitbill.expense.manager.R;

public final class EuConsentCustomBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot gives callers scroll methods without a cast; every public
   * field lies beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView euDialogImgAppIcon;

  @NonNull
  public final TextView euDialogLblContinue;

  @NonNull
  public final TextView euDialogLblExit;

  @NonNull
  public final TextView euDialogLblIrrelevant;

  @NonNull
  public final TextView euDialogLblLearnMore;

  @NonNull
  public final TextView euDialogLblRemoveAds;

  @NonNull
  public final RelativeLayout euDialogRelContinue;

  @NonNull
  public final RelativeLayout euDialogRelExit;

  @NonNull
  public final RelativeLayout euDialogRelIrrelevant;

  @NonNull
  public final RelativeLayout euDialogRelRemoveAds;

  @NonNull
  public final TextView euDialogTxtAppName;

  @NonNull
  public final TextView euDialogTxtAskContinue;

  @NonNull
  public final TextView euDialogTxtCare;

  @NonNull
  public final TextView euDialogTxtDesc;

  /**
   * The only LinearLayout field; bind throws ClassCastException if the view under ll_eu_consent is
   * of another class.
   */
  @NonNull
  public final LinearLayout llEuConsent;

  /**
   * Private, so bind is the only caller, and it passes views only after all fifteen lookups
   * succeed.
   */
  private EuConsentCustomBinding(@NonNull ScrollView rootView,
      @NonNull ImageView euDialogImgAppIcon, @NonNull TextView euDialogLblContinue,
      @NonNull TextView euDialogLblExit, @NonNull TextView euDialogLblIrrelevant,
      @NonNull TextView euDialogLblLearnMore, @NonNull TextView euDialogLblRemoveAds,
      @NonNull RelativeLayout euDialogRelContinue, @NonNull RelativeLayout euDialogRelExit,
      @NonNull RelativeLayout euDialogRelIrrelevant, @NonNull RelativeLayout euDialogRelRemoveAds,
      @NonNull TextView euDialogTxtAppName, @NonNull TextView euDialogTxtAskContinue,
      @NonNull TextView euDialogTxtCare, @NonNull TextView euDialogTxtDesc,
      @NonNull LinearLayout llEuConsent) {
    this.rootView = rootView;
    this.euDialogImgAppIcon = euDialogImgAppIcon;
    this.euDialogLblContinue = euDialogLblContinue;
    this.euDialogLblExit = euDialogLblExit;
    this.euDialogLblIrrelevant = euDialogLblIrrelevant;
    this.euDialogLblLearnMore = euDialogLblLearnMore;
    this.euDialogLblRemoveAds = euDialogLblRemoveAds;
    this.euDialogRelContinue = euDialogRelContinue;
    this.euDialogRelExit = euDialogRelExit;
    this.euDialogRelIrrelevant = euDialogRelIrrelevant;
    this.euDialogRelRemoveAds = euDialogRelRemoveAds;
    this.euDialogTxtAppName = euDialogTxtAppName;
    this.euDialogTxtAskContinue = euDialogTxtAskContinue;
    this.euDialogTxtCare = euDialogTxtCare;
    this.euDialogTxtDesc = euDialogTxtDesc;
    this.llEuConsent = llEuConsent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EuConsentCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EuConsentCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the ScrollView root, which bind casts; a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.eu_consent_custom, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EuConsentCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks past the return to the throw with id still set to it. Example: if
    // eu_dialog_txt_care and ll_eu_consent are both missing, twelve lookups succeed, the
    // thirteenth breaks out, only eu_dialog_txt_care is named, and the ll_eu_consent check never
    // runs.
    missingId: {
      id = R.id.eu_dialog_img_app_icon;
      ImageView euDialogImgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (euDialogImgAppIcon == null) {
        break missingId;
      }

      id = R.id.eu_dialog_lbl_continue;
      TextView euDialogLblContinue = ViewBindings.findChildViewById(rootView, id);
      if (euDialogLblContinue == null) {
        break missingId;
      }

      id = R.id.eu_dialog_lbl_exit;
      TextView euDialogLblExit = ViewBindings.findChildViewById(rootView, id);
      if (euDialogLblExit == null) {
        break missingId;
      }

      id = R.id.eu_dialog_lbl_irrelevant;
      TextView euDialogLblIrrelevant = ViewBindings.findChildViewById(rootView, id);
      if (euDialogLblIrrelevant == null) {
        break missingId;
      }

      id = R.id.eu_dialog_lbl_learn_more;
      TextView euDialogLblLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (euDialogLblLearnMore == null) {
        break missingId;
      }

      id = R.id.eu_dialog_lbl_remove_ads;
      TextView euDialogLblRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (euDialogLblRemoveAds == null) {
        break missingId;
      }

      id = R.id.eu_dialog_rel_continue;
      RelativeLayout euDialogRelContinue = ViewBindings.findChildViewById(rootView, id);
      if (euDialogRelContinue == null) {
        break missingId;
      }

      id = R.id.eu_dialog_rel_exit;
      RelativeLayout euDialogRelExit = ViewBindings.findChildViewById(rootView, id);
      if (euDialogRelExit == null) {
        break missingId;
      }

      id = R.id.eu_dialog_rel_irrelevant;
      RelativeLayout euDialogRelIrrelevant = ViewBindings.findChildViewById(rootView, id);
      if (euDialogRelIrrelevant == null) {
        break missingId;
      }

      id = R.id.eu_dialog_rel_remove_ads;
      RelativeLayout euDialogRelRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (euDialogRelRemoveAds == null) {
        break missingId;
      }

      id = R.id.eu_dialog_txt_app_name;
      TextView euDialogTxtAppName = ViewBindings.findChildViewById(rootView, id);
      if (euDialogTxtAppName == null) {
        break missingId;
      }

      id = R.id.eu_dialog_txt_ask_continue;
      TextView euDialogTxtAskContinue = ViewBindings.findChildViewById(rootView, id);
      if (euDialogTxtAskContinue == null) {
        break missingId;
      }

      id = R.id.eu_dialog_txt_care;
      TextView euDialogTxtCare = ViewBindings.findChildViewById(rootView, id);
      if (euDialogTxtCare == null) {
        break missingId;
      }

      id = R.id.eu_dialog_txt_desc;
      TextView euDialogTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (euDialogTxtDesc == null) {
        break missingId;
      }

      id = R.id.ll_eu_consent;
      LinearLayout llEuConsent = ViewBindings.findChildViewById(rootView, id);
      if (llEuConsent == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new EuConsentCustomBinding((ScrollView) rootView, euDialogImgAppIcon,
          euDialogLblContinue, euDialogLblExit, euDialogLblIrrelevant, euDialogLblLearnMore,
          euDialogLblRemoveAds, euDialogRelContinue, euDialogRelExit, euDialogRelIrrelevant,
          euDialogRelRemoveAds, euDialogTxtAppName, euDialogTxtAskContinue, euDialogTxtCare,
          euDialogTxtDesc, llEuConsent);
    }
    // getResourceName gives the readable package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here reports a layout lacking a required view at bind time, before any field could
    // be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
