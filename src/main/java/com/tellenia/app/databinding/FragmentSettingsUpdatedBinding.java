/*
 * Inflates or wraps the settings screen layout and gives typed, non-null access to its root scroll
 * view and to each child view the screen uses. Every path ends in bind: each inflate overload
 * builds the view tree and hands its root to bind. bind looks up every child id in a fixed order
 * and keeps the found views in final fields through the private constructor. If any lookup comes
 * back empty, it throws before an instance exists. Instances hold no other state, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * the concrete binding type.
 */
public final class FragmentSettingsUpdatedBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; its static type comes
   * from the cast done in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and filled once in the constructor, so these references stay fixed
   * for the binding's lifetime even if views are later removed from the tree.
   */
  @NonNull
  public final ImageButton aboutButton;

  @NonNull
  public final MaterialCardView aboutContainer;

  @NonNull
  public final View aboutFooter;

  @NonNull
  public final TextView aboutLabel;

  @NonNull
  public final ImageButton accountButton;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final MaterialCardView accountSettingsContainer;

  @NonNull
  public final ImageButton buttonEditProfile;

  @NonNull
  public final TextView countryAndLanguageLabel;

  @NonNull
  public final MaterialCardView countrySettingsContainer;

  @NonNull
  public final ImageButton coutryAndLangButton;

  @NonNull
  public final TextView displayName;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view found under display_nickname must
   * be that class or a subclass, or bind fails at its assignment.
   */
  @NonNull
  public final AppCompatTextView displayNickname;

  @NonNull
  public final ImageButton emailButton;

  @NonNull
  public final View emailFoterline;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final MaterialCardView emailSettingsContainer;

  @NonNull
  public final View footerline;

  @NonNull
  public final View footerline2;

  @NonNull
  public final View footerline3;

  @NonNull
  public final View footerline4;

  @NonNull
  public final TextView forFeedback;

  @NonNull
  public final View grayBackgroundContainer;

  @NonNull
  public final View headerline;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final ImageButton notificationsButton;

  @NonNull
  public final MaterialCardView notificationsContainer;

  @NonNull
  public final TextView notificationsLabel;

  @NonNull
  public final ImageButton passwordButton;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final MaterialCardView passwordSettingsContainer;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ShapeableImageView profilePage;

  /**
   * Typed as AppCompatImageView, so a plain ImageView under raters_logo would not satisfy the
   * assignment in bind.
   */
  @NonNull
  public final AppCompatImageView ratersLogo;

  @NonNull
  public final View settingsDevider;

  @NonNull
  public final TextView settingsProfileMock;

  @NonNull
  public final TextView settingsSystem;

  @NonNull
  public final View settinsBottomDevider;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNickname;

  /**
   * Another AppCompatTextView field; the same type rule as displayNickname applies to the view
   * under the version id.
   */
  @NonNull
  public final AppCompatTextView version;

  private FragmentSettingsUpdatedBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton aboutButton, @NonNull MaterialCardView aboutContainer,
      @NonNull View aboutFooter, @NonNull TextView aboutLabel, @NonNull ImageButton accountButton,
      @NonNull TextView accountLabel, @NonNull MaterialCardView accountSettingsContainer,
      @NonNull ImageButton buttonEditProfile, @NonNull TextView countryAndLanguageLabel,
      @NonNull MaterialCardView countrySettingsContainer, @NonNull ImageButton coutryAndLangButton,
      @NonNull TextView displayName, @NonNull AppCompatTextView displayNickname,
      @NonNull ImageButton emailButton, @NonNull View emailFoterline, @NonNull TextView emailLabel,
      @NonNull MaterialCardView emailSettingsContainer, @NonNull View footerline,
      @NonNull View footerline2, @NonNull View footerline3, @NonNull View footerline4,
      @NonNull TextView forFeedback, @NonNull View grayBackgroundContainer, @NonNull View headerline,
      @NonNull MaterialButton logout, @NonNull ImageButton notificationsButton,
      @NonNull MaterialCardView notificationsContainer, @NonNull TextView notificationsLabel,
      @NonNull ImageButton passwordButton, @NonNull TextView passwordLabel,
      @NonNull MaterialCardView passwordSettingsContainer, @NonNull TextView privacyPolicy,
      @NonNull ShapeableImageView profilePage, @NonNull AppCompatImageView ratersLogo,
      @NonNull View settingsDevider, @NonNull TextView settingsProfileMock,
      @NonNull TextView settingsSystem, @NonNull View settinsBottomDevider,
      @NonNull TextView termsOfUse, @NonNull TextView userName, @NonNull TextView userNickname,
      @NonNull AppCompatTextView version) {
    // Plain field copies with no checks: all validation has already happened in bind before this
    // constructor runs.
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.aboutContainer = aboutContainer;
    this.aboutFooter = aboutFooter;
    this.aboutLabel = aboutLabel;
    this.accountButton = accountButton;
    this.accountLabel = accountLabel;
    this.accountSettingsContainer = accountSettingsContainer;
    this.buttonEditProfile = buttonEditProfile;
    this.countryAndLanguageLabel = countryAndLanguageLabel;
    this.countrySettingsContainer = countrySettingsContainer;
    this.coutryAndLangButton = coutryAndLangButton;
    this.displayName = displayName;
    this.displayNickname = displayNickname;
    this.emailButton = emailButton;
    this.emailFoterline = emailFoterline;
    this.emailLabel = emailLabel;
    this.emailSettingsContainer = emailSettingsContainer;
    this.footerline = footerline;
    this.footerline2 = footerline2;
    this.footerline3 = footerline3;
    this.footerline4 = footerline4;
    this.forFeedback = forFeedback;
    this.grayBackgroundContainer = grayBackgroundContainer;
    this.headerline = headerline;
    this.logout = logout;
    this.notificationsButton = notificationsButton;
    this.notificationsContainer = notificationsContainer;
    this.notificationsLabel = notificationsLabel;
    this.passwordButton = passwordButton;
    this.passwordLabel = passwordLabel;
    this.passwordSettingsContainer = passwordSettingsContainer;
    this.privacyPolicy = privacyPolicy;
    this.profilePage = profilePage;
    this.ratersLogo = ratersLogo;
    this.settingsDevider = settingsDevider;
    this.settingsProfileMock = settingsProfileMock;
    this.settingsSystem = settingsSystem;
    this.settinsBottomDevider = settinsBottomDevider;
    this.termsOfUse = termsOfUse;
    this.userName = userName;
    this.userNickname = userNickname;
    this.version = version;
  }

  /**
   * Returns the same NestedScrollView passed to bind, which callers typically hand to the
   * framework as the screen's content view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent: it inflates without parent layout params and
   * never attaches the result anywhere.
   */
  @NonNull
  public static FragmentSettingsUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it directly and a null parent ends in a NullPointerException.
   */
  @NonNull
  public static FragmentSettingsUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when a parent is given. The parent still
    // supplies layout params for the root. This makes the root returned here the inflated
    // NestedScrollView itself rather than the parent, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_settings_updated, parent, false);
    // Attaching by hand after inflation gives the same end state as letting the inflater attach,
    // while keeping root pointing at the layout's own root view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation of child views happens only in bind, so a layout missing a required id fails here
    // even when the view was already added to parent above.
    return bind(root);
  }

  /**
   * Also usable on its own for a view tree inflated elsewhere, for example by a fragment; rootView
   * must be the root of this layout, because it is cast to NestedScrollView when the binding is
   * built.
   */
  @NonNull
  public static FragmentSettingsUpdatedBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after any failed lookup it still names the
    // view that was not found.
    int id;
    // Labeled block: a successful pass through all lookups returns from inside it, and any break
    // jumps past the return to the error path below.
    missingId: {
      // Each step sets id first and only then looks it up, so the id and the lookup result always
      // refer to the same view when a break happens.
      id = R.id.aboutButton;
      // findChildViewById is generic and returns the requested type through an unchecked cast. If
      // the layout holds a different view class under this id, the check happens at this
      // assignment and throws ClassCastException rather than returning null.
      ImageButton aboutButton = ViewBindings.findChildViewById(rootView, id);
      // The checks run in declaration order and stop at the first null. If several ids are absent,
      // only the earliest one in this sequence is reported.
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.aboutContainer;
      MaterialCardView aboutContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutContainer == null) {
        break missingId;
      }

      id = R.id.aboutFooter;
      View aboutFooter = ViewBindings.findChildViewById(rootView, id);
      if (aboutFooter == null) {
        break missingId;
      }

      id = R.id.aboutLabel;
      TextView aboutLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutLabel == null) {
        break missingId;
      }

      id = R.id.accountButton;
      ImageButton accountButton = ViewBindings.findChildViewById(rootView, id);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.accountLabel;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.accountSettingsContainer;
      MaterialCardView accountSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsContainer == null) {
        break missingId;
      }

      id = R.id.buttonEditProfile;
      ImageButton buttonEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditProfile == null) {
        break missingId;
      }

      id = R.id.countryAndLanguageLabel;
      TextView countryAndLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryAndLanguageLabel == null) {
        break missingId;
      }

      id = R.id.countrySettingsContainer;
      MaterialCardView countrySettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (countrySettingsContainer == null) {
        break missingId;
      }

      id = R.id.coutryAndLangButton;
      ImageButton coutryAndLangButton = ViewBindings.findChildViewById(rootView, id);
      if (coutryAndLangButton == null) {
        break missingId;
      }

      // Ids written with underscores in the layout, such as display_name, are bound to camelCase
      // fields; the field name and the R.id name differ only in that way.
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.display_nickname;
      AppCompatTextView displayNickname = ViewBindings.findChildViewById(rootView, id);
      if (displayNickname == null) {
        break missingId;
      }

      id = R.id.emailButton;
      ImageButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.emailFoterline;
      View emailFoterline = ViewBindings.findChildViewById(rootView, id);
      if (emailFoterline == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailSettingsContainer;
      MaterialCardView emailSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailSettingsContainer == null) {
        break missingId;
      }

      id = R.id.footerline;
      View footerline = ViewBindings.findChildViewById(rootView, id);
      if (footerline == null) {
        break missingId;
      }

      id = R.id.footerline2;
      View footerline2 = ViewBindings.findChildViewById(rootView, id);
      if (footerline2 == null) {
        break missingId;
      }

      id = R.id.footerline3;
      View footerline3 = ViewBindings.findChildViewById(rootView, id);
      if (footerline3 == null) {
        break missingId;
      }

      id = R.id.footerline4;
      View footerline4 = ViewBindings.findChildViewById(rootView, id);
      if (footerline4 == null) {
        break missingId;
      }

      // for_feedback follows the same underscore to camelCase mapping, ending up as forFeedback.
      id = R.id.for_feedback;
      TextView forFeedback = ViewBindings.findChildViewById(rootView, id);
      if (forFeedback == null) {
        break missingId;
      }

      // Bound as a plain View, so any view class in the layout under this id satisfies the lookup.
      id = R.id.grayBackgroundContainer;
      View grayBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (grayBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.headerline;
      View headerline = ViewBindings.findChildViewById(rootView, id);
      if (headerline == null) {
        break missingId;
      }

      id = R.id.logout;
      MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.notificationsButton;
      ImageButton notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.notificationsContainer;
      MaterialCardView notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.notificationsLabel;
      TextView notificationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLabel == null) {
        break missingId;
      }

      id = R.id.passwordButton;
      ImageButton passwordButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordButton == null) {
        break missingId;
      }

      id = R.id.passwordLabel;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.passwordSettingsContainer;
      MaterialCardView passwordSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordSettingsContainer == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // ShapeableImageView comes from the Material library, so the layout must use that class or a
      // subclass here for the assignment to succeed.
      id = R.id.profile_page;
      ShapeableImageView profilePage = ViewBindings.findChildViewById(rootView, id);
      if (profilePage == null) {
        break missingId;
      }

      id = R.id.raters_logo;
      AppCompatImageView ratersLogo = ViewBindings.findChildViewById(rootView, id);
      if (ratersLogo == null) {
        break missingId;
      }

      id = R.id.settingsDevider;
      View settingsDevider = ViewBindings.findChildViewById(rootView, id);
      if (settingsDevider == null) {
        break missingId;
      }

      id = R.id.settings_profile_mock;
      TextView settingsProfileMock = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileMock == null) {
        break missingId;
      }

      id = R.id.settings_system;
      TextView settingsSystem = ViewBindings.findChildViewById(rootView, id);
      if (settingsSystem == null) {
        break missingId;
      }

      id = R.id.settinsBottomDevider;
      View settinsBottomDevider = ViewBindings.findChildViewById(rootView, id);
      if (settinsBottomDevider == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      // Last lookup; once it passes, all forty-two child references are known non-null and the
      // binding can be built.
      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, for example when
      // bind is given a view from another layout that happens to contain all these ids. Arguments
      // must follow the constructor's parameter order exactly, because many share a type. Swapping
      // two TextView or View arguments would compile but bind the wrong views to fields.
      return new FragmentSettingsUpdatedBinding((NestedScrollView) rootView, aboutButton,
          aboutContainer, aboutFooter, aboutLabel, accountButton, accountLabel,
          accountSettingsContainer, buttonEditProfile, countryAndLanguageLabel,
          countrySettingsContainer, coutryAndLangButton, displayName, displayNickname, emailButton,
          emailFoterline, emailLabel, emailSettingsContainer, footerline, footerline2, footerline3,
          footerline4, forFeedback, grayBackgroundContainer, headerline, logout, notificationsButton,
          notificationsContainer, notificationsLabel, passwordButton, passwordLabel,
          passwordSettingsContainer, privacyPolicy, profilePage, ratersLogo, settingsDevider,
          settingsProfileMock, settingsSystem, settinsBottomDevider, termsOfUse, userName,
          userNickname, version);
    }
    // Reached only when some lookup returned null. The id left in id is turned back into its full
    // resource name, e.g. "com.tellenia.app:id/logout", so the message names the exact view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name. Because the exception is
    // unchecked, it reaches the caller of inflate or bind unchanged and no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
