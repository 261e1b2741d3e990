/*
 * Binds the views of the fragment_settings layout, whose root is a NestedScrollView, to typed
 * public fields. The two inflate overloads create the view tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent;
 * otherwise it calls the private constructor with every view it found. The finished binding never
 * changes and only exposes references, and getRoot returns the scroll view it was built from.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

/**
 * Every instance comes from bind through the private constructor, so each public field holds a
 * non-null view found beneath the root.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts its argument to that type; callers reach it through
   * getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SwitchCompat autoTranslateSwitch;

  @NonNull
  public final AppCompatTextView changeCountry;

  @NonNull
  public final AppCompatTextView changeLanguage;

  @NonNull
  public final AppCompatTextView country;

  @NonNull
  public final AppCompatImageView countryBadge;

  @NonNull
  public final AppCompatTextView countryDisclaimer;

  @NonNull
  public final AppCompatTextView countryDots;

  @NonNull
  public final AppCompatTextView countryName;

  @NonNull
  public final AppCompatTextView currentLanguage;

  @NonNull
  public final AppCompatTextView displayName;

  @NonNull
  public final AppCompatTextView displayNickname;

  @NonNull
  public final AppCompatTextView forFeedback;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final ShapeableImageView profilePage;

  @NonNull
  public final CardView profileSettingsCard;

  @NonNull
  public final AppCompatImageView ratersLogo;

  @NonNull
  public final AppCompatTextView settingsProfileMock;

  @NonNull
  public final AppCompatTextView settingsSystem;

  @NonNull
  public final CardView sysetemSettingsCard;

  @NonNull
  public final AppCompatTextView termsOfUse;

  /**
   * Declared as plain View, so any view carrying this id satisfies the field; no cast to a
   * narrower class is applied to it.
   */
  @NonNull
  public final View underline1;

  @NonNull
  public final View underline2;

  @NonNull
  public final AppCompatEditText userName;

  @NonNull
  public final AppCompatEditText userNickname;

  @NonNull
  public final AppCompatTextView version;

  /**
   * Assigns arguments in declaration order without checking them; nulls are excluded earlier by
   * bind, the only caller.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchCompat autoTranslateSwitch, @NonNull AppCompatTextView changeCountry,
      @NonNull AppCompatTextView changeLanguage, @NonNull AppCompatTextView country,
      @NonNull AppCompatImageView countryBadge, @NonNull AppCompatTextView countryDisclaimer,
      @NonNull AppCompatTextView countryDots, @NonNull AppCompatTextView countryName,
      @NonNull AppCompatTextView currentLanguage, @NonNull AppCompatTextView displayName,
      @NonNull AppCompatTextView displayNickname, @NonNull AppCompatTextView forFeedback,
      @NonNull MaterialButton logout, @NonNull SwitchCompat notificationSwitch,
      @NonNull AppCompatTextView privacyPolicy, @NonNull ShapeableImageView profilePage,
      @NonNull CardView profileSettingsCard, @NonNull AppCompatImageView ratersLogo,
      @NonNull AppCompatTextView settingsProfileMock, @NonNull AppCompatTextView settingsSystem,
      @NonNull CardView sysetemSettingsCard, @NonNull AppCompatTextView termsOfUse,
      @NonNull View underline1, @NonNull View underline2, @NonNull AppCompatEditText userName,
      @NonNull AppCompatEditText userNickname, @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.autoTranslateSwitch = autoTranslateSwitch;
    this.changeCountry = changeCountry;
    this.changeLanguage = changeLanguage;
    this.country = country;
    this.countryBadge = countryBadge;
    this.countryDisclaimer = countryDisclaimer;
    this.countryDots = countryDots;
    this.countryName = countryName;
    this.currentLanguage = currentLanguage;
    this.displayName = displayName;
    this.displayNickname = displayNickname;
    this.forFeedback = forFeedback;
    this.logout = logout;
    this.notificationSwitch = notificationSwitch;
    this.privacyPolicy = privacyPolicy;
    this.profilePage = profilePage;
    this.profileSettingsCard = profileSettingsCard;
    this.ratersLogo = ratersLogo;
    this.settingsProfileMock = settingsProfileMock;
    this.settingsSystem = settingsSystem;
    this.sysetemSettingsCard = sysetemSettingsCard;
    this.termsOfUse = termsOfUse;
    this.underline1 = underline1;
    this.underline2 = underline2;
    this.userName = userName;
    this.userNickname = userNickname;
    this.version = version;
  }

  /**
   * Returns the NestedScrollView given at construction; the covariant return type saves callers a
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload for a root with no parent; the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params and never lets the inflater attach, then
   * adds the root by addView when asked; attachToParent true with a null parent fails on that
   * call.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached to it.
    return bind(root);
  }

  /**
   * Requires rootView to be a NestedScrollView with every listed id beneath it; a missing id
   * throws NullPointerException, and a root of another type throws ClassCastException at the final
   * cast.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Breaking out skips the return at the end of the block and lands on the error code, with id
    // naming the view that failed.
    missingId: {
      id = R.id.auto_translate_switch;
      // The typed variable casts whatever findChildViewById returns, so a view of another class
      // under this id throws ClassCastException here instead of yielding null.
      SwitchCompat autoTranslateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoTranslateSwitch == null) {
        // Stops at the first absent view; the lookups after it never run, so the error names only
        // that one id.
        break missingId;
      }

      id = R.id.change_country;
      AppCompatTextView changeCountry = ViewBindings.findChildViewById(rootView, id);
      if (changeCountry == null) {
        break missingId;
      }

      id = R.id.change_language;
      AppCompatTextView changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.country;
      AppCompatTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_badge;
      AppCompatImageView countryBadge = ViewBindings.findChildViewById(rootView, id);
      if (countryBadge == null) {
        break missingId;
      }

      id = R.id.country_disclaimer;
      AppCompatTextView countryDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (countryDisclaimer == null) {
        break missingId;
      }

      id = R.id.country_dots;
      AppCompatTextView countryDots = ViewBindings.findChildViewById(rootView, id);
      if (countryDots == null) {
        break missingId;
      }

      id = R.id.country_name;
      AppCompatTextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.current_language;
      AppCompatTextView currentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (currentLanguage == null) {
        break missingId;
      }

      id = R.id.display_name;
      AppCompatTextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.display_nickname;
      AppCompatTextView displayNickname = ViewBindings.findChildViewById(rootView, id);
      if (displayNickname == null) {
        break missingId;
      }

      id = R.id.for_feedback;
      AppCompatTextView forFeedback = ViewBindings.findChildViewById(rootView, id);
      if (forFeedback == null) {
        break missingId;
      }

      id = R.id.logout;
      MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.profile_page;
      ShapeableImageView profilePage = ViewBindings.findChildViewById(rootView, id);
      if (profilePage == null) {
        break missingId;
      }

      id = R.id.profile_settings_card;
      CardView profileSettingsCard = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsCard == null) {
        break missingId;
      }

      id = R.id.raters_logo;
      AppCompatImageView ratersLogo = ViewBindings.findChildViewById(rootView, id);
      if (ratersLogo == null) {
        break missingId;
      }

      id = R.id.settings_profile_mock;
      AppCompatTextView settingsProfileMock = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileMock == null) {
        break missingId;
      }

      id = R.id.settings_system;
      AppCompatTextView settingsSystem = ViewBindings.findChildViewById(rootView, id);
      if (settingsSystem == null) {
        break missingId;
      }

      // The odd spelling is the id as declared in the layout resource; this lookup and the field
      // share it, and a different id in the layout makes bind fail here.
      id = R.id.sysetem_settings_card;
      CardView sysetemSettingsCard = ViewBindings.findChildViewById(rootView, id);
      if (sysetemSettingsCard == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      AppCompatTextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.underline1;
      // Typed as plain View, so any view with this id is accepted and only its absence can fail
      // the lookup.
      View underline1 = ViewBindings.findChildViewById(rootView, id);
      if (underline1 == null) {
        break missingId;
      }

      id = R.id.underline2;
      View underline2 = ViewBindings.findChildViewById(rootView, id);
      if (underline2 == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      AppCompatEditText userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      // Final lookup; the return below runs only when every id in this sequence was found.
      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root is cast only after all children resolve, so a missing child is reported before a
      // wrong root type.
      return new FragmentSettingsBinding((NestedScrollView) rootView, autoTranslateSwitch,
          changeCountry, changeLanguage, country, countryBadge, countryDisclaimer, countryDots,
          countryName, currentLanguage, displayName, displayNickname, forFeedback, logout,
          notificationSwitch, privacyPolicy, profilePage, profileSettingsCard, ratersLogo,
          settingsProfileMock, settingsSystem, sysetemSettingsCard, termsOfUse, underline1,
          underline2, userName, userNickname, version);
    }
    // Converts the failing id to its full resource name; for example, if every lookup before
    // terms_of_use succeeded and that one did not, the message ends with a name of the form
    // package:id/terms_of_use.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here exposes a layout mismatch when the binding is created, instead of leaving a
    // null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
