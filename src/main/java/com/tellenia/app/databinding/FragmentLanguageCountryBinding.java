/*
 * Binds the views of the fragment_language_country layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload parses the layout and passes its root to bind.
 * bind looks up each child by ID in a fixed order and builds the object only when all fourteen are
 * present. If one is missing, bind throws at once with that ID's resource name. The fields are
 * final, so an instance stays tied to the view tree it was bound to.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;
import com.tellenia.app.view.SwitchButton;

/**
 * Each public field points at one child view found by bind. getRoot returns the top
 * ConstraintLayout, which bind requires the layout's root to be.
 */
public final class FragmentLanguageCountryBinding implements ViewBinding {
  /**
   * The layout's root. It is kept private and reached only through getRoot, which is the method
   * the ViewBinding interface asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton autoTranslateReviewsSwitch;

  @NonNull
  public final AppCompatTextView countryValue;

  @NonNull
  public final TextView displayAutoTranslate;

  @NonNull
  public final TextView displayCountry;

  @NonNull
  public final TextView displayLanguage;

  @NonNull
  public final TextView extraClarification;

  @NonNull
  public final AppCompatTextView languageValue;

  @NonNull
  public final TextView settingsChooseLanguage;

  /**
   * A nested ConstraintLayout found by its own ID below the root, so it is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout settingsContainer;

  @NonNull
  public final View underline;

  @NonNull
  public final View underline6;

  @NonNull
  public final View underline7;

  @NonNull
  public final View underline8;

  @NonNull
  public final View underline9;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private FragmentLanguageCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton autoTranslateReviewsSwitch, @NonNull AppCompatTextView countryValue,
      @NonNull TextView displayAutoTranslate, @NonNull TextView displayCountry,
      @NonNull TextView displayLanguage, @NonNull TextView extraClarification,
      @NonNull AppCompatTextView languageValue, @NonNull TextView settingsChooseLanguage,
      @NonNull ConstraintLayout settingsContainer, @NonNull View underline,
      @NonNull View underline6, @NonNull View underline7, @NonNull View underline8,
      @NonNull View underline9) {
    this.rootView = rootView;
    this.autoTranslateReviewsSwitch = autoTranslateReviewsSwitch;
    this.countryValue = countryValue;
    this.displayAutoTranslate = displayAutoTranslate;
    this.displayCountry = displayCountry;
    this.displayLanguage = displayLanguage;
    this.extraClarification = extraClarification;
    this.languageValue = languageValue;
    this.settingsChooseLanguage = settingsChooseLanguage;
    this.settingsContainer = settingsContainer;
    this.underline = underline;
    this.underline6 = underline6;
    this.underline7 = underline7;
    this.underline8 = underline8;
    this.underline9 = underline9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always refused here and done below by hand, so the flag is applied in one place.
    View root = inflater.inflate(R.layout.fragment_language_country, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageCountryBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up. When a lookup fails, the break leaves it set to that
    // ID, and the error message below names it.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw. The block ends only by return or by break.
    missingId: {
      id = R.id.autoTranslateReviewsSwitch;
      // findChildViewById looks under the root for this ID and returns null when no view has it. A
      // found view is returned as the type of the receiving variable, so a view of another class
      // at this ID would fail with a ClassCastException rather than the missing-view error.
      SwitchButton autoTranslateReviewsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoTranslateReviewsSwitch == null) {
        break missingId;
      }

      id = R.id.countryValue;
      AppCompatTextView countryValue = ViewBindings.findChildViewById(rootView, id);
      if (countryValue == null) {
        break missingId;
      }

      id = R.id.display_auto_translate;
      TextView displayAutoTranslate = ViewBindings.findChildViewById(rootView, id);
      if (displayAutoTranslate == null) {
        break missingId;
      }

      id = R.id.display_country;
      TextView displayCountry = ViewBindings.findChildViewById(rootView, id);
      if (displayCountry == null) {
        break missingId;
      }

      id = R.id.display_language;
      TextView displayLanguage = ViewBindings.findChildViewById(rootView, id);
      if (displayLanguage == null) {
        break missingId;
      }

      id = R.id.extra_clarification;
      TextView extraClarification = ViewBindings.findChildViewById(rootView, id);
      if (extraClarification == null) {
        break missingId;
      }

      id = R.id.languageValue;
      AppCompatTextView languageValue = ViewBindings.findChildViewById(rootView, id);
      if (languageValue == null) {
        break missingId;
      }

      id = R.id.settings_choose_language;
      TextView settingsChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsChooseLanguage == null) {
        break missingId;
      }

      id = R.id.settings_container;
      ConstraintLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.underline6;
      View underline6 = ViewBindings.findChildViewById(rootView, id);
      if (underline6 == null) {
        break missingId;
      }

      id = R.id.underline7;
      View underline7 = ViewBindings.findChildViewById(rootView, id);
      if (underline7 == null) {
        break missingId;
      }

      id = R.id.underline8;
      View underline8 = ViewBindings.findChildViewById(rootView, id);
      if (underline8 == null) {
        break missingId;
      }

      id = R.id.underline9;
      View underline9 = ViewBindings.findChildViewById(rootView, id);
      if (underline9 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the inflated root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentLanguageCountryBinding((ConstraintLayout) rootView,
          autoTranslateReviewsSwitch, countryValue, displayAutoTranslate, displayCountry,
          displayLanguage, extraClarification, languageValue, settingsChooseLanguage,
          settingsContainer, underline, underline6, underline7, underline8, underline9);
    }
    // getResourceName turns the numeric ID into its full resource name; for example, if underline7
    // is the first view missing, the message names the underline7 ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in field order, so only the first missing view is reported even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
