/*
 * Binds the views of the adapter_profile_details_header layout to typed final fields, so callers
 * reach them without searching the tree themselves. Both inflate overloads inflate the layout
 * detached, optionally add its root to a parent, and hand that root to bind. bind looks up each
 * required child by id in a fixed order and builds an instance only when every lookup succeeds.
 * The root must be a MaterialCardView; it is held both as rootView and, as the same object, as
 * detailsHeaderContainer. A missing child makes bind throw a NullPointerException naming the first
 * absent resource id, and no field changes after construction.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;
import com.tellenia.app.view.ProfileTabButton;
import com.tellenia.app.view.RatersButton;
import com.tellenia.app.view.ReadMoreTextView;

public final class AdapterProfileDetailsHeaderBinding implements ViewBinding {
  /**
   * The layout's root as passed to bind; getRoot returns it, and detailsHeaderContainer refers to
   * this same card rather than to a separate child.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field and the other public view fields below are set once in the constructor from bind's
   * lookups, so each is non-null for the life of the binding and keeps pointing at the views
   * inflated with it.
   */
  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final AppCompatTextView count;

  /**
   * Filled from a cast of the root view rather than a child lookup, so it equals getRoot() and
   * bind never checks an id for it.
   */
  @NonNull
  public final MaterialCardView detailsHeaderContainer;

  @NonNull
  public final ProfileTabButton followersButton;

  @NonNull
  public final ProfileTabButton followingButton;

  @NonNull
  public final ConstraintLayout guestLayout;

  @NonNull
  public final AppCompatTextView icon;

  @NonNull
  public final LinearLayout llStatusContainer;

  @NonNull
  public final MaterialCardView moreButton;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatTextView moreText;

  @NonNull
  public final AppCompatTextView proLabel;

  @NonNull
  public final ConstraintLayout proLayout;

  @NonNull
  public final RatersButton profileFollow;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final ShapeableImageView profilePage;

  @NonNull
  public final RatersButton profileShareWithFriends;

  @NonNull
  public final RatersButton profileUnfollow;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final AppCompatImageView ratersIcon;

  @NonNull
  public final MaterialCardView settingsButton;

  /**
   * Even this guideline is required: bind fails if the layout has no view with the
   * settings_button_guide id.
   */
  @NonNull
  public final Guideline settingsButtonGuide;

  @NonNull
  public final AppCompatTextView settingsText;

  @NonNull
  public final ProfileTabButton statisticsButton;

  @NonNull
  public final AppCompatTextView tvProgressPercent;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final TextView tvUserStatusLbl;

  @NonNull
  public final MaterialCardView upgradeToProButton;

  @NonNull
  public final ReadMoreTextView userBio;

  @NonNull
  public final LinearLayoutCompat userConnectionsLayout;

  @NonNull
  public final ProgressBar userProgressBar;

  @NonNull
  public final AppCompatTextView userProgressText;

  @NonNull
  public final TextView userWebSite;

  /**
   * Private, so bind is the only way to obtain an instance; the constructor copies references
   * without checking them and relies on bind having rejected nulls. Parameters follow the field
   * order, and several share a type (many AppCompatTextView, three RatersButton), so a swapped
   * argument would still compile.
   */
  private AdapterProfileDetailsHeaderBinding(@NonNull MaterialCardView rootView,
                                             @NonNull ConstraintLayout buttonsContainer, @NonNull AppCompatTextView count,
                                             @NonNull MaterialCardView detailsHeaderContainer,
                                             @NonNull ProfileTabButton followersButton,
                                             @NonNull ProfileTabButton followingButton,
                                             @NonNull ConstraintLayout guestLayout, @NonNull AppCompatTextView icon,
                                             @NonNull LinearLayout llStatusContainer,
                                             @NonNull MaterialCardView moreButton,
                                             @NonNull AppCompatImageView moreIcon, @NonNull AppCompatTextView moreText,
                                             @NonNull AppCompatTextView proLabel,
                                             @NonNull ConstraintLayout proLayout,
                                             @NonNull RatersButton profileFollow, @NonNull AppCompatTextView profileName,
                                             @NonNull ShapeableImageView profilePage,
                                             @NonNull RatersButton profileShareWithFriends,
                                             @NonNull RatersButton profileUnfollow,
                                             @NonNull ConstraintLayout progressLayout,
                                             @NonNull AppCompatImageView ratersIcon,
                                             @NonNull MaterialCardView settingsButton,
                                             @NonNull Guideline settingsButtonGuide,
                                             @NonNull AppCompatTextView settingsText,
                                             @NonNull ProfileTabButton statisticsButton,
                                             @NonNull AppCompatTextView tvProgressPercent, @NonNull TextView tvUserStatus,
                                             @NonNull TextView tvUserStatusLbl,
                                             @NonNull MaterialCardView upgradeToProButton,
                                             @NonNull ReadMoreTextView userBio,
                                             @NonNull LinearLayoutCompat userConnectionsLayout,
                                             @NonNull ProgressBar userProgressBar,
                                             @NonNull AppCompatTextView userProgressText, @NonNull TextView userWebSite) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.count = count;
    this.detailsHeaderContainer = detailsHeaderContainer;
    this.followersButton = followersButton;
    this.followingButton = followingButton;
    this.guestLayout = guestLayout;
    this.icon = icon;
    this.llStatusContainer = llStatusContainer;
    this.moreButton = moreButton;
    this.moreIcon = moreIcon;
    this.moreText = moreText;
    this.proLabel = proLabel;
    this.proLayout = proLayout;
    this.profileFollow = profileFollow;
    this.profileName = profileName;
    this.profilePage = profilePage;
    this.profileShareWithFriends = profileShareWithFriends;
    this.profileUnfollow = profileUnfollow;
    this.progressLayout = progressLayout;
    this.ratersIcon = ratersIcon;
    this.settingsButton = settingsButton;
    this.settingsButtonGuide = settingsButtonGuide;
    this.settingsText = settingsText;
    this.statisticsButton = statisticsButton;
    this.tvProgressPercent = tvProgressPercent;
    this.tvUserStatus = tvUserStatus;
    this.tvUserStatusLbl = tvUserStatusLbl;
    this.upgradeToProButton = upgradeToProButton;
    this.userBio = userBio;
    this.userConnectionsLayout = userConnectionsLayout;
    this.userProgressBar = userProgressBar;
    this.userProgressText = userProgressText;
    this.userWebSite = userWebSite;
  }

  /**
   * Returns the MaterialCardView that bind received, the same object held in
   * detailsHeaderContainer; when inflate attached it, this is the view that was added to parent.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProfileDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null held in an Object and then cast selects the three-argument overload with a null
    // ViewGroup; LayoutInflater accepts a null parent, and with attachToParent false that overload
    // never calls parent.addView.
    Object parent = null;
    return inflate(inflater, (ViewGroup) parent, false);
  }

  @NonNull
  public static AdapterProfileDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root instead of
    // parent, which is what bind needs; attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.adapter_profile_details_header, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws for a missing view, the inflated root stays added
      // to parent.
      parent.addView(root);
    }
    // Validates the inflated tree and builds the binding; a NullPointerException for a missing
    // view propagates out of inflate unchanged.
    return bind(root);
  }

  /**
   * Takes an already inflated tree, whether from the inflate overloads or from any caller holding
   * one; it searches below rootView with ViewBindings.findChildViewById, which returns null when
   * no descendant carries the id.
   */
  @NonNull
  public static AdapterProfileDetailsHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the return and reaching the
    // error path after the block; id is written before each lookup so it still names the view that
    // was missing.
    missingId: {
      id = R.id.buttonsContainer;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // Only the first failure in this order is ever seen: if both buttonsContainer and count were
      // absent, the message would name buttonsContainer.
      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // No lookup and no null check here; the root itself is cast, which throws ClassCastException
      // if the layout root is not a MaterialCardView. Because the cast comes after the
      // buttonsContainer and count checks, a wrong root type only surfaces once those two are
      // found.
      MaterialCardView detailsHeaderContainer = (MaterialCardView) rootView;

      id = R.id.followersButton;
      ProfileTabButton followersButton = ViewBindings.findChildViewById(rootView, id);
      if (followersButton == null) {
        break missingId;
      }

      id = R.id.followingButton;
      ProfileTabButton followingButton = ViewBindings.findChildViewById(rootView, id);
      if (followingButton == null) {
        break missingId;
      }

      id = R.id.guest_layout;
      ConstraintLayout guestLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.llStatusContainer;
      LinearLayout llStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStatusContainer == null) {
        break missingId;
      }

      id = R.id.moreButton;
      MaterialCardView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.more_icon;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.more_text;
      AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.proLabel;
      AppCompatTextView proLabel = ViewBindings.findChildViewById(rootView, id);
      if (proLabel == null) {
        break missingId;
      }

      id = R.id.proLayout;
      ConstraintLayout proLayout = ViewBindings.findChildViewById(rootView, id);
      if (proLayout == null) {
        break missingId;
      }

      id = R.id.profile_follow;
      // The lookup's generic result is cast to the declared type at this assignment, so a view
      // that has this id but a different class fails with ClassCastException instead of yielding
      // null.
      RatersButton profileFollow = ViewBindings.findChildViewById(rootView, id);
      if (profileFollow == null) {
        break missingId;
      }

      id = R.id.profile_name;
      AppCompatTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_page;
      ShapeableImageView profilePage = ViewBindings.findChildViewById(rootView, id);
      if (profilePage == null) {
        break missingId;
      }

      id = R.id.profile_share_with_friends;
      RatersButton profileShareWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (profileShareWithFriends == null) {
        break missingId;
      }

      id = R.id.profile_unfollow;
      RatersButton profileUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (profileUnfollow == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.raters_icon;
      AppCompatImageView ratersIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratersIcon == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      MaterialCardView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.settings_button_guide;
      Guideline settingsButtonGuide = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonGuide == null) {
        break missingId;
      }

      id = R.id.settings_text;
      AppCompatTextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = R.id.statisticsButton;
      ProfileTabButton statisticsButton = ViewBindings.findChildViewById(rootView, id);
      if (statisticsButton == null) {
        break missingId;
      }

      id = R.id.tvProgressPercent;
      AppCompatTextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = R.id.tvUserStatus;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      id = R.id.tvUserStatusLbl;
      TextView tvUserStatusLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatusLbl == null) {
        break missingId;
      }

      id = R.id.upgradeToProButton;
      MaterialCardView upgradeToProButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToProButton == null) {
        break missingId;
      }

      id = R.id.userBio;
      ReadMoreTextView userBio = ViewBindings.findChildViewById(rootView, id);
      if (userBio == null) {
        break missingId;
      }

      id = R.id.userConnectionsLayout;
      LinearLayoutCompat userConnectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userConnectionsLayout == null) {
        break missingId;
      }

      id = R.id.user_progress_bar;
      ProgressBar userProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (userProgressBar == null) {
        break missingId;
      }

      id = R.id.user_progress_text;
      AppCompatTextView userProgressText = ViewBindings.findChildViewById(rootView, id);
      if (userProgressText == null) {
        break missingId;
      }

      id = R.id.userWebSite;
      TextView userWebSite = ViewBindings.findChildViewById(rootView, id);
      if (userWebSite == null) {
        break missingId;
      }

      // Every lookup succeeded, so each argument is non-null; the root is cast again, leaving
      // rootView and detailsHeaderContainer as the same object. Arguments must stay in exactly the
      // constructor's parameter order.
      return new AdapterProfileDetailsHeaderBinding((MaterialCardView) rootView, buttonsContainer,
          count, detailsHeaderContainer, followersButton, followingButton, guestLayout, icon,
          llStatusContainer, moreButton, moreIcon, moreText, proLabel, proLayout, profileFollow,
          profileName, profilePage, profileShareWithFriends, profileUnfollow, progressLayout,
          ratersIcon, settingsButton, settingsButtonGuide, settingsText, statisticsButton,
          tvProgressPercent, tvUserStatus, tvUserStatusLbl, upgradeToProButton, userBio,
          userConnectionsLayout, userProgressBar, userProgressText, userWebSite);
    }
    // Reached only through a break. getResourceName yields package:type/entry, so a missing count
    // view gives "Missing required view with ID: com.tellenia.app:id/count".
    String missingId = rootView.getResources().getResourceName(id);
    // Labels and local variables live in separate Java namespaces, so the local missingId does not
    // clash with the block label of the same name; concat simply appends the resource name to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
