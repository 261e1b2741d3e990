/*
 * Binds the fragment_about_settings layout to typed fields. inflate turns the layout resource into
 * a view tree and hands its root to bind, which finds the nine required child views by ID and
 * passes them, with the root, to the private constructor. The resulting object only holds
 * references: callers read the public final fields and getRoot to fill in or attach the screen. If
 * any required child is absent from the tree, bind throws rather than returning a partly filled
 * binding.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

/**
 * Each instance is fixed at construction to the views of one inflated tree, so inflating the
 * layout again needs a new binding.
 */
public final class FragmentAboutSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView displayNickname;

  @NonNull
  public final ConstraintLayout profileSettingsContainer;

  @NonNull
  public final TextView settingsProfileMock;

  @NonNull
  public final View underline;

  @NonNull
  public final View underline3;

  @NonNull
  public final View underline4;

  @NonNull
  public final EditText userBio;

  @NonNull
  public final EditText userWebsite;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument
   * reaching here is null.
   */
  private FragmentAboutSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView displayName, @NonNull TextView displayNickname,
      @NonNull ConstraintLayout profileSettingsContainer,
      @NonNull TextView settingsProfileMock, @NonNull View underline, @NonNull View underline3,
      @NonNull View underline4, @NonNull EditText userBio, @NonNull EditText userWebsite) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.displayNickname = displayNickname;
    this.profileSettingsContainer = profileSettingsContainer;
    this.settingsProfileMock = settingsProfileMock;
    this.underline = underline;
    this.underline3 = underline3;
    this.underline4 = underline4;
    this.userBio = userBio;
    this.userWebsite = userWebsite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false lets it build the root's layout
    // params from that parent, while the attaching itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_about_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, with id still holding the
    // ID that was not found.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.display_nickname;
      TextView displayNickname = ViewBindings.findChildViewById(rootView, id);
      if (displayNickname == null) {
        break missingId;
      }

      id = R.id.profile_settings_container;
      ConstraintLayout profileSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_profile_mock;
      TextView settingsProfileMock = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileMock == null) {
        break missingId;
      }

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

      id = R.id.user_bio;
      EditText userBio = ViewBindings.findChildViewById(rootView, id);
      if (userBio == null) {
        break missingId;
      }

      id = R.id.user_website;
      EditText userWebsite = ViewBindings.findChildViewById(rootView, id);
      if (userWebsite == null) {
        break missingId;
      }

      return new FragmentAboutSettingsBinding((ConstraintLayout) rootView, displayName,
          displayNickname, profileSettingsContainer, settingsProfileMock, underline, underline3,
          underline4, userBio, userWebsite);
    }
    // For example, if display_name is found but display_nickname is not, id is
    // R.id.display_nickname here, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
