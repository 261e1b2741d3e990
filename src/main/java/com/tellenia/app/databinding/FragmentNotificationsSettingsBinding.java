/*
 * Binds the fragment_notifications_settings layout to typed fields: a nested ConstraintLayout, a
 * SwitchButton, two TextViews and two plain Views. Inflation goes through inflate, which calls
 * bind. bind resolves the six children in a fixed order and stops at the first one not found,
 * throwing with its resource name. The fields are final, so a binding keeps pointing at the views
 * of the tree it was created for.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;
import com.tellenia.app.view.SwitchButton;

public final class FragmentNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by ID below the root, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout alertSettingsContainer;

  @NonNull
  public final TextView displayCompanyNews;

  /**
   * SwitchButton is the app's own view class. The view found at this ID is returned as that class,
   * so it must be one.
   */
  @NonNull
  public final SwitchButton pushNotificationsSwitch;

  @NonNull
  public final TextView settingsChangePassTitle;

  @NonNull
  public final View underline;

  @NonNull
  public final View underline3;

  /**
   * Private. Only bind constructs instances, and only after every lookup has returned a view.
   */
  private FragmentNotificationsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertSettingsContainer, @NonNull TextView displayCompanyNews,
      @NonNull SwitchButton pushNotificationsSwitch, @NonNull TextView settingsChangePassTitle,
      @NonNull View underline, @NonNull View underline3) {
    this.rootView = rootView;
    this.alertSettingsContainer = alertSettingsContainer;
    this.displayCompanyNews = displayCompanyNews;
    this.pushNotificationsSwitch = pushNotificationsSwitch;
    this.settingsChangePassTitle = settingsChangePassTitle;
    this.underline = underline;
    this.underline3 = underline3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. Attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.fragment_notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: alert_settings_container, display_company_news,
    // pushNotificationsSwitch, settings_change_pass_title, underline, underline3. id holds the ID
    // of whichever step broke out.
    missingId: {
      id = R.id.alert_settings_container;
      ConstraintLayout alertSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertSettingsContainer == null) {
        break missingId;
      }

      id = R.id.display_company_news;
      TextView displayCompanyNews = ViewBindings.findChildViewById(rootView, id);
      if (displayCompanyNews == null) {
        break missingId;
      }

      id = R.id.pushNotificationsSwitch;
      SwitchButton pushNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsSwitch == null) {
        break missingId;
      }

      id = R.id.settings_change_pass_title;
      TextView settingsChangePassTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsChangePassTitle == null) {
        break missingId;
      }

      // This ID name is also used by the fragment_language_country binding. The lookup is scoped
      // to this root, so it finds only this layout's view.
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

      // Reached only after all six lookups succeed. The cast requires a ConstraintLayout root.
      return new FragmentNotificationsSettingsBinding((ConstraintLayout) rootView,
          alertSettingsContainer, displayCompanyNews, pushNotificationsSwitch,
          settingsChangePassTitle, underline, underline3);
    }
    // For example, if the layout has no underline3, every earlier check passes, id is
    // R.id.underline3 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
