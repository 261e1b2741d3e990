/*
 * Binds the fragment_account_settings layout, whose root is a LinearLayout, to sixteen typed child
 * fields covering buttons, the free and pro account containers, their labels and dates, and four
 * divider views. Control runs from either inflate overload into bind, which fetches every child by
 * ID in a fixed order and builds the binding only when all of them are present. Callers then work
 * through the public fields and getRoot, and the binding itself adds no state or behaviour beyond
 * holding these references. A layout that lacks any of the sixteen IDs makes bind throw a
 * NullPointerException naming the first one missing.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tellenia.app.R;

/**
 * Instances are immutable after construction. Both the free and the pro account containers are
 * always bound, so any choice of which one to show is left to callers working on these fields.
 */
public final class FragmentAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRemoveAccount;

  @NonNull
  public final ConstraintLayout freeAccountContainer;

  @NonNull
  public final TextView freeAccountLabel;

  @NonNull
  public final AppCompatTextView getProText;

  @NonNull
  public final AppCompatTextView nextPaymentDate;

  @NonNull
  public final TextView nextPaymentLabel;

  @NonNull
  public final ConstraintLayout proAccountContainer;

  @NonNull
  public final AppCompatTextView proIcon;

  @NonNull
  public final AppCompatTextView proStartDate;

  @NonNull
  public final TextView proStatusLabel;

  @NonNull
  public final MaterialButton restorePurchases;

  @NonNull
  public final TextView settingsChangePassTitle;

  @NonNull
  public final View underline;

  @NonNull
  public final View underline3;

  @NonNull
  public final View underline4;

  @NonNull
  public final View underline5;

  /**
   * This is reachable only from bind, once all sixteen children have been found, so every field is
   * non-null from the start.
   */
  private FragmentAccountSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRemoveAccount,
      @NonNull ConstraintLayout freeAccountContainer, @NonNull TextView freeAccountLabel,
      @NonNull AppCompatTextView getProText, @NonNull AppCompatTextView nextPaymentDate,
      @NonNull TextView nextPaymentLabel, @NonNull ConstraintLayout proAccountContainer,
      @NonNull AppCompatTextView proIcon, @NonNull AppCompatTextView proStartDate,
      @NonNull TextView proStatusLabel, @NonNull MaterialButton restorePurchases,
      @NonNull TextView settingsChangePassTitle, @NonNull View underline,
      @NonNull View underline3, @NonNull View underline4, @NonNull View underline5) {
    this.rootView = rootView;
    this.btnRemoveAccount = btnRemoveAccount;
    this.freeAccountContainer = freeAccountContainer;
    this.freeAccountLabel = freeAccountLabel;
    this.getProText = getProText;
    this.nextPaymentDate = nextPaymentDate;
    this.nextPaymentLabel = nextPaymentLabel;
    this.proAccountContainer = proAccountContainer;
    this.proIcon = proIcon;
    this.proStartDate = proStartDate;
    this.proStatusLabel = proStatusLabel;
    this.restorePurchases = restorePurchases;
    this.settingsChangePassTitle = settingsChangePassTitle;
    this.underline = underline;
    this.underline3 = underline3;
    this.underline4 = underline4;
    this.underline5 = underline5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching
    // happens separately so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a failed lookup in bind still leaves the root added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labelled block jumps straight to the throw below, and id keeps the
    // value set just before the failed lookup.
    missingId: {
      id = R.id.btnRemoveAccount;
      MaterialButton btnRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAccount == null) {
        break missingId;
      }

      id = R.id.freeAccountContainer;
      ConstraintLayout freeAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeAccountContainer == null) {
        break missingId;
      }

      id = R.id.free_account_label;
      TextView freeAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeAccountLabel == null) {
        break missingId;
      }

      id = R.id.getProText;
      AppCompatTextView getProText = ViewBindings.findChildViewById(rootView, id);
      if (getProText == null) {
        break missingId;
      }

      id = R.id.nextPaymentDate;
      AppCompatTextView nextPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentDate == null) {
        break missingId;
      }

      id = R.id.next_payment_label;
      TextView nextPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentLabel == null) {
        break missingId;
      }

      id = R.id.proAccountContainer;
      ConstraintLayout proAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (proAccountContainer == null) {
        break missingId;
      }

      id = R.id.proIcon;
      AppCompatTextView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      id = R.id.proStartDate;
      AppCompatTextView proStartDate = ViewBindings.findChildViewById(rootView, id);
      if (proStartDate == null) {
        break missingId;
      }

      id = R.id.pro_status_label;
      TextView proStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (proStatusLabel == null) {
        break missingId;
      }

      id = R.id.restorePurchases;
      MaterialButton restorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchases == null) {
        break missingId;
      }

      id = R.id.settings_change_pass_title;
      TextView settingsChangePassTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsChangePassTitle == null) {
        break missingId;
      }

      // The four divider IDs are looked up last, so if both a button and a divider are absent,
      // only the button's ID appears in the error.
      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.underline3;
      View underline3 = ViewBindings.findChildViewById(rootView, id);
      if (underline3 == null) {
        break missingId;
      }

      id = R.id.underline4;
      View underline4 = ViewBindings.findChildViewById(rootView, id);
      if (underline4 == null) {
        break missingId;
      }

      id = R.id.underline5;
      View underline5 = ViewBindings.findChildViewById(rootView, id);
      if (underline5 == null) {
        break missingId;
      }

      // Reaching this point means all sixteen lookups succeeded. The root is cast only now, so a
      // wrong root type surfaces only after a complete set of children has been found.
      return new FragmentAccountSettingsBinding((LinearLayout) rootView, btnRemoveAccount,
          freeAccountContainer, freeAccountLabel, getProText, nextPaymentDate, nextPaymentLabel,
          proAccountContainer, proIcon, proStartDate, proStatusLabel, restorePurchases,
          settingsChangePassTitle, underline, underline3, underline4, underline5);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // underline5, for example, is reported by that entry name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
