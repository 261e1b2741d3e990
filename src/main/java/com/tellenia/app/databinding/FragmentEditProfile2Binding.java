/*
 * Binds the fragment_edit_profile2 layout, whose root is a ConstraintLayout, to sixteen typed
 * fields: image views, text views, edit texts, a nested ConstraintLayout and five plain View
 * underlines. The inflate overloads produce the view tree and pass its root to bind. bind finds
 * each child by id in a fixed order and only then calls the private constructor, so an instance
 * never holds a null field. If any id is absent under the root, bind throws a NullPointerException
 * carrying the resource name of the first one it failed to find.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

public final class FragmentEditProfile2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView changePhoto;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView displayNickname;

  @NonNull
  public final TextView displaySurname;

  @NonNull
  public final ShapeableImageView profilePage;

  /**
   * A ConstraintLayout like the root, but found by id under the root rather than being the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout profileSettingsContainer;

  @NonNull
  public final TextView settingsProfileMock;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * The five underline fields are typed as plain View, so their lookups accept any view class and
   * cannot fail on a cast.
   */
  @NonNull
  public final View underline;

  @NonNull
  public final View underline2;

  @NonNull
  public final View underline3;

  @NonNull
  public final View underline4;

  @NonNull
  public final View underline5;

  /**
   * userName, userNickname and userSurname are EditText, while display_name, display_nickname and
   * display_surname are bound as TextView; the two sets use separate ids.
   */
  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userNickname;

  @NonNull
  public final EditText userSurname;

  /**
   * Only bind calls this, with arguments in parameter order. Several share a type (TextView, View,
   * EditText), so swapping two at the call would compile and leave fields pointing at the wrong
   * views.
   */
  private FragmentEditProfile2Binding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView changePhoto, @NonNull final TextView displayName,
      @NonNull final TextView displayNickname, @NonNull final TextView displaySurname,
      @NonNull final ShapeableImageView profilePage,
      @NonNull final ConstraintLayout profileSettingsContainer,
      @NonNull final TextView settingsProfileMock, @NonNull final TextView tvErrorMessage,
      @NonNull final View underline, @NonNull final View underline2, @NonNull final View underline3,
      @NonNull final View underline4, @NonNull final View underline5,
      @NonNull final EditText userName, @NonNull final EditText userNickname,
      @NonNull final EditText userSurname) {
    this.rootView = rootView;
    this.changePhoto = changePhoto;
    this.displayName = displayName;
    this.displayNickname = displayNickname;
    this.displaySurname = displaySurname;
    this.profilePage = profilePage;
    this.profileSettingsContainer = profileSettingsContainer;
    this.settingsProfileMock = settingsProfileMock;
    this.tvErrorMessage = tvErrorMessage;
    this.underline = underline;
    this.underline2 = underline2;
    this.underline3 = underline3;
    this.underline4 = underline4;
    this.underline5 = underline5;
    this.userName = userName;
    this.userNickname = userNickname;
    this.userSurname = userSurname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfile2Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfile2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, and is added by hand
    // afterwards; a null parent with the flag set fails at addView.
    final View root = inflater.inflate(R.layout.fragment_edit_profile2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfile2Binding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in alphabetical id order, so when several views are missing, the alphabetically
    // first is reported. For example, with underline3 and user_name both absent, the block breaks
    // at underline3 and the message names it.
    missingId: {
      id = R.id.changePhoto;
      final ImageView changePhoto = ViewBindings.findChildViewById(rootView, id);
      if (changePhoto == null) {
        break missingId;
      }

      id = R.id.display_name;
      final TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.display_nickname;
      final TextView displayNickname = ViewBindings.findChildViewById(rootView, id);
      if (displayNickname == null) {
        break missingId;
      }

      id = R.id.display_surname;
      final TextView displaySurname = ViewBindings.findChildViewById(rootView, id);
      if (displaySurname == null) {
        break missingId;
      }

      id = R.id.profile_page;
      // findChildViewById is generic, so the expected type comes from the variable. A view with
      // this id but of another class makes the assignment throw ClassCastException rather than
      // return null.
      final ShapeableImageView profilePage = ViewBindings.findChildViewById(rootView, id);
      if (profilePage == null) {
        break missingId;
      }

      id = R.id.profile_settings_container;
      final ConstraintLayout profileSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_profile_mock;
      final TextView settingsProfileMock = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileMock == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      final TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.underline;
      final View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.underline2;
      final View underline2 = ViewBindings.findChildViewById(rootView, id);
      if (underline2 == null) {
        break missingId;
      }

      id = R.id.underline3;
      final View underline3 = ViewBindings.findChildViewById(rootView, id);
      if (underline3 == null) {
        break missingId;
      }

      id = R.id.underline4;
      final View underline4 = ViewBindings.findChildViewById(rootView, id);
      if (underline4 == null) {
        break missingId;
      }

      id = R.id.underline5;
      final View underline5 = ViewBindings.findChildViewById(rootView, id);
      if (underline5 == null) {
        break missingId;
      }

      id = R.id.user_name;
      final EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      final EditText userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.user_surname;
      final EditText userSurname = ViewBindings.findChildViewById(rootView, id);
      if (userSurname == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the cast requires the bound root
      // to be a ConstraintLayout.
      return new FragmentEditProfile2Binding((ConstraintLayout) rootView, changePhoto, displayName,
          displayNickname, displaySurname, profilePage, profileSettingsContainer,
          settingsProfileMock, tvErrorMessage, underline, underline2, underline3, underline4,
          underline5, userName, userNickname, userSurname);
    }
    // getResourceName turns the int id left by the failed step into its full resource name for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
