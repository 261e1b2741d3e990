/*
 * Binds the fragment_edit_profile layout, rooted at a NestedScrollView, to twenty-seven typed
 * child fields: switches, text views, image views, cards, edit texts, a button and two plain View
 * underlines. inflate builds the tree from the resource and routes its root through bind. bind
 * resolves every child by id in one pass, then either constructs the binding or throws for the
 * first id not found. Several ids here are also looked up by FragmentEditProfile2Binding; each
 * binding searches only under the root it is given.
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

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * autoTranslateSwitch and notificationSwitch are both SwitchCompat; each comes from its own id,
   * and this class neither reads nor sets their state.
   */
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

  /**
   * Bound as AppCompatTextView, while userName and userNickname below are AppCompatEditText; the
   * text-entry fields and the display fields use distinct ids.
   */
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

  /**
   * profileSettingsCard and sysetemSettingsCard are CardView children found by id like any other.
   * They do not scope the other lookups, which all start from rootView.
   */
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
   * Plain View type: a view of any class carrying this id satisfies the lookup.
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
   * Called only from bind after every lookup succeeded, with 27 arguments in parameter order. Many
   * share AppCompatTextView, so a reordering at the call would still compile but cross the fields.
   */
  private FragmentEditProfileBinding(@NonNull final NestedScrollView rootView,
      @NonNull final SwitchCompat autoTranslateSwitch,
      @NonNull final AppCompatTextView changeCountry,
      @NonNull final AppCompatTextView changeLanguage, @NonNull final AppCompatTextView country,
      @NonNull final AppCompatImageView countryBadge,
      @NonNull final AppCompatTextView countryDisclaimer,
      @NonNull final AppCompatTextView countryDots, @NonNull final AppCompatTextView countryName,
      @NonNull final AppCompatTextView currentLanguage,
      @NonNull final AppCompatTextView displayName,
      @NonNull final AppCompatTextView displayNickname, @NonNull final AppCompatTextView forFeedback,
      @NonNull final MaterialButton logout, @NonNull final SwitchCompat notificationSwitch,
      @NonNull final AppCompatTextView privacyPolicy,
      @NonNull final ShapeableImageView profilePage,
      @NonNull final CardView profileSettingsCard, @NonNull final AppCompatImageView ratersLogo,
      @NonNull final AppCompatTextView settingsProfileMock,
      @NonNull final AppCompatTextView settingsSystem,
      @NonNull final CardView sysetemSettingsCard, @NonNull final AppCompatTextView termsOfUse,
      @NonNull final View underline1, @NonNull final View underline2,
      @NonNull final AppCompatEditText userName, @NonNull final AppCompatEditText userNickname,
      @NonNull final AppCompatTextView version) {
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

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView itself, the same object passed to bind or produced by inflate.
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The third argument is fixed to false, so the inflater never attaches. Attaching is left to
    // the addView below, which runs only when attachToParent is true and then needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the same root goes through bind, so both inflate paths get
    // identical checks.
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is the single variable every step writes before its lookup. Breaking out of the labeled
    // block skips the constructor and leaves id naming the missing view. The 27 checks run in
    // alphabetical id order, so if both logout and version are missing, logout is reported.
    missingId: {
      id = R.id.auto_translate_switch;
      // The generic return type is set by the variable; if the view with this id is not a
      // SwitchCompat, the assignment throws ClassCastException instead of reaching the null check.
      final SwitchCompat autoTranslateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoTranslateSwitch == null) {
        break missingId;
      }

      id = R.id.change_country;
      final AppCompatTextView changeCountry = ViewBindings.findChildViewById(rootView, id);
      if (changeCountry == null) {
        break missingId;
      }

      id = R.id.change_language;
      final AppCompatTextView changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.country;
      final AppCompatTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_badge;
      // An AppCompatImageView among the country_ views; ids sharing a prefix are still looked up
      // separately, each with its own null check.
      final AppCompatImageView countryBadge = ViewBindings.findChildViewById(rootView, id);
      if (countryBadge == null) {
        break missingId;
      }

      id = R.id.country_disclaimer;
      final AppCompatTextView countryDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (countryDisclaimer == null) {
        break missingId;
      }

      id = R.id.country_dots;
      final AppCompatTextView countryDots = ViewBindings.findChildViewById(rootView, id);
      if (countryDots == null) {
        break missingId;
      }

      id = R.id.country_name;
      final AppCompatTextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.current_language;
      final AppCompatTextView currentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (currentLanguage == null) {
        break missingId;
      }

      // Same id constant as in FragmentEditProfile2Binding, where it is bound as TextView; here
      // the view must be an AppCompatTextView.
      id = R.id.display_name;
      final AppCompatTextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.display_nickname;
      final AppCompatTextView displayNickname = ViewBindings.findChildViewById(rootView, id);
      if (displayNickname == null) {
        break missingId;
      }

      id = R.id.for_feedback;
      final AppCompatTextView forFeedback = ViewBindings.findChildViewById(rootView, id);
      if (forFeedback == null) {
        break missingId;
      }

      id = R.id.logout;
      // MaterialButton is the only button child; like the rest, it is found by id anywhere under
      // the root, however deep.
      final MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      final SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      final AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.profile_page;
      final ShapeableImageView profilePage = ViewBindings.findChildViewById(rootView, id);
      if (profilePage == null) {
        break missingId;
      }

      id = R.id.profile_settings_card;
      final CardView profileSettingsCard = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsCard == null) {
        break missingId;
      }

      id = R.id.raters_logo;
      final AppCompatImageView ratersLogo = ViewBindings.findChildViewById(rootView, id);
      if (ratersLogo == null) {
        break missingId;
      }

      id = R.id.settings_profile_mock;
      final AppCompatTextView settingsProfileMock = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileMock == null) {
        break missingId;
      }

      id = R.id.settings_system;
      final AppCompatTextView settingsSystem = ViewBindings.findChildViewById(rootView, id);
      if (settingsSystem == null) {
        break missingId;
      }

      id = R.id.sysetem_settings_card;
      final CardView sysetemSettingsCard = ViewBindings.findChildViewById(rootView, id);
      if (sysetemSettingsCard == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      final AppCompatTextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.underline1;
      final View underline1 = ViewBindings.findChildViewById(rootView, id);
      if (underline1 == null) {
        break missingId;
      }

      id = R.id.underline2;
      final View underline2 = ViewBindings.findChildViewById(rootView, id);
      if (underline2 == null) {
        break missingId;
      }

      id = R.id.user_name;
      final AppCompatEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      final AppCompatEditText userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      // version is the last check; reaching its null test means all 26 earlier views were found.
      id = R.id.version;
      final AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null; the cast to NestedScrollView throws
      // ClassCastException if bind received a root of another class.
      return new FragmentEditProfileBinding((NestedScrollView) rootView, autoTranslateSwitch,
          changeCountry, changeLanguage, country, countryBadge, countryDisclaimer, countryDots,
          countryName, currentLanguage, displayName, displayNickname, forFeedback, logout,
          notificationSwitch, privacyPolicy, profilePage, profileSettingsCard, ratersLogo,
          settingsProfileMock, settingsSystem, sysetemSettingsCard, termsOfUse, underline1,
          underline2, userName, userNickname, version);
    }
    // id still holds the failed lookup's id, and getResourceName expands it to its
    // package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
