/*
 * Holds typed references to the views of the fragment_get_pro layout, whose root is a
 * NestedScrollView. inflate builds the tree and calls bind. bind looks up 24 required children by
 * id in a fixed order and stops at the first one missing, throwing a NullPointerException with its
 * resource name. When all are found the private constructor stores them; callers read the public
 * fields, and getRoot returns the scroll view. No public field refers to the root, which is kept
 * only in rootView.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;
import com.tellenia.app.view.MaterialBadgeTextView;
import com.tellenia.app.view.RatersButton;

/**
 * Each public field corresponds to one R.id. CamelCase ids such as proFeatureFifthDesc and
 * snake_case ids such as pro_feature_fifth_icon both map to camelCase field names.
 */
public final class FragmentGetProBinding implements ViewBinding {
  /**
   * The only reference to the root; getRoot returns it typed as NestedScrollView, narrowing the
   * View of ViewBinding.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout annualContainer;

  /**
   * Typed as the app's MaterialBadgeTextView, so bind's assignment casts the found view to that
   * class; a plain TextView under R.id.annualDiscount would throw ClassCastException.
   */
  @NonNull
  public final MaterialBadgeTextView annualDiscount;

  @NonNull
  public final TextView annualLabel;

  @NonNull
  public final TextView monthlyLabel;

  /**
   * An AppCompatTextView rather than a TextView, so the view under R.id.priceValue must be that
   * class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final AppCompatTextView priceValue;

  @NonNull
  public final TextView proFeatureFifthDesc;

  @NonNull
  public final ImageView proFeatureFifthIcon;

  @NonNull
  public final TextView proFeatureFirstDesc;

  @NonNull
  public final ImageView proFeatureFirstIcon;

  @NonNull
  public final TextView proFeatureFourthDesc;

  @NonNull
  public final ImageView proFeatureFourthIcon;

  @NonNull
  public final TextView proFeatureSecondDesc;

  @NonNull
  public final ImageView proFeatureSecondIcon;

  @NonNull
  public final TextView proFeatureThirdDesc;

  @NonNull
  public final ImageView proFeatureThirdIcon;

  @NonNull
  public final TextView proFeaturesTitle;

  @NonNull
  public final ImageView profileProImage;

  /**
   * Found under R.id.subscriptionModeSwitch as a SwitchCompat; nothing in this class reads or sets
   * its checked state.
   */
  @NonNull
  public final SwitchCompat subscriptionModeSwitch;

  @NonNull
  public final View underline;

  /**
   * A separate id from underline. Both are plain Views and both are required, so either one
   * missing aborts bind.
   */
  @NonNull
  public final View underline2;

  /**
   * Typed as the app's RatersButton, so the view under R.id.upgradeButton must be that class or a
   * subclass.
   */
  @NonNull
  public final RatersButton upgradeButton;

  @NonNull
  public final TextView upgradeDesc;

  @NonNull
  public final TextView upgradeLabel;

  @NonNull
  public final TextView upgradeSupportDesc;

  /**
   * Parameter order must match the argument order in bind's return. Most parameters share the
   * types TextView or ImageView, so swapping two of those is not caught by type checking and
   * stores views in the wrong fields.
   */
  private FragmentGetProBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout annualContainer, @NonNull MaterialBadgeTextView annualDiscount,
      @NonNull TextView annualLabel, @NonNull TextView monthlyLabel,
      @NonNull AppCompatTextView priceValue, @NonNull TextView proFeatureFifthDesc,
      @NonNull ImageView proFeatureFifthIcon, @NonNull TextView proFeatureFirstDesc,
      @NonNull ImageView proFeatureFirstIcon, @NonNull TextView proFeatureFourthDesc,
      @NonNull ImageView proFeatureFourthIcon, @NonNull TextView proFeatureSecondDesc,
      @NonNull ImageView proFeatureSecondIcon, @NonNull TextView proFeatureThirdDesc,
      @NonNull ImageView proFeatureThirdIcon, @NonNull TextView proFeaturesTitle,
      @NonNull ImageView profileProImage, @NonNull SwitchCompat subscriptionModeSwitch,
      @NonNull View underline, @NonNull View underline2, @NonNull RatersButton upgradeButton,
      @NonNull TextView upgradeDesc, @NonNull TextView upgradeLabel,
      @NonNull TextView upgradeSupportDesc) {
    this.rootView = rootView;
    this.annualContainer = annualContainer;
    this.annualDiscount = annualDiscount;
    this.annualLabel = annualLabel;
    this.monthlyLabel = monthlyLabel;
    this.priceValue = priceValue;
    this.proFeatureFifthDesc = proFeatureFifthDesc;
    this.proFeatureFifthIcon = proFeatureFifthIcon;
    this.proFeatureFirstDesc = proFeatureFirstDesc;
    this.proFeatureFirstIcon = proFeatureFirstIcon;
    this.proFeatureFourthDesc = proFeatureFourthDesc;
    this.proFeatureFourthIcon = proFeatureFourthIcon;
    this.proFeatureSecondDesc = proFeatureSecondDesc;
    this.proFeatureSecondIcon = proFeatureSecondIcon;
    this.proFeatureThirdDesc = proFeatureThirdDesc;
    this.proFeatureThirdIcon = proFeatureThirdIcon;
    this.proFeaturesTitle = proFeaturesTitle;
    this.profileProImage = profileProImage;
    this.subscriptionModeSwitch = subscriptionModeSwitch;
    this.underline = underline;
    this.underline2 = underline2;
    this.upgradeButton = upgradeButton;
    this.upgradeDesc = upgradeDesc;
    this.upgradeLabel = upgradeLabel;
    this.upgradeSupportDesc = upgradeSupportDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetProBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned View is the layout root that bind casts to
    // NestedScrollView. When attachToParent is true the root is added afterwards, which throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_get_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added by addView stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGetProBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Lookups run in field order and the first absent id ends the block, so with both annualLabel
    // and upgradeLabel missing only annualLabel is reported.
    missingId: {
      id = R.id.annualContainer;
      LinearLayout annualContainer = ViewBindings.findChildViewById(rootView, id);
      if (annualContainer == null) {
        break missingId;
      }

      id = R.id.annualDiscount;
      MaterialBadgeTextView annualDiscount = ViewBindings.findChildViewById(rootView, id);
      if (annualDiscount == null) {
        break missingId;
      }

      id = R.id.annualLabel;
      TextView annualLabel = ViewBindings.findChildViewById(rootView, id);
      if (annualLabel == null) {
        break missingId;
      }

      id = R.id.monthlyLabel;
      TextView monthlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLabel == null) {
        break missingId;
      }

      id = R.id.priceValue;
      AppCompatTextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.proFeatureFifthDesc;
      TextView proFeatureFifthDesc = ViewBindings.findChildViewById(rootView, id);
      if (proFeatureFifthDesc == null) {
        break missingId;
      }

      // Icon ids use snake_case while the matching description ids do not; each lookup must use
      // the exact id from the layout.
      id = R.id.pro_feature_fifth_icon;
      ImageView proFeatureFifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (proFeatureFifthIcon == null) {
        break missingId;
      }

      id = R.id.proFeatureFirstDesc;
      TextView proFeatureFirstDesc = ViewBindings.findChildViewById(rootView, id);
      if (proFeatureFirstDesc == null) {
        break missingId;
      }

      id = R.id.pro_feature_first_icon;
      ImageView proFeatureFirstIcon = ViewBindings.findChildViewById(rootView, id);
      if (proFeatureFirstIcon == null) {
        break missingId;
      }

      id = R.id.proFeatureFourthDesc;
      TextView proFeatureFourthDesc = ViewBindings.findChildViewById(rootView, id);
      if (proFeatureFourthDesc == null) {
        break missingId;
      }

      id = R.id.pro_feature_fourth_icon;
      ImageView proFeatureFourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (proFeatureFourthIcon == null) {
        break missingId;
      }

      id = R.id.proFeatureSecondDesc;
      TextView proFeatureSecondDesc = ViewBindings.findChildViewById(rootView, id);
      if (proFeatureSecondDesc == null) {
        break missingId;
      }

      id = R.id.pro_feature_second_icon;
      ImageView proFeatureSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (proFeatureSecondIcon == null) {
        break missingId;
      }

      id = R.id.proFeatureThirdDesc;
      TextView proFeatureThirdDesc = ViewBindings.findChildViewById(rootView, id);
      if (proFeatureThirdDesc == null) {
        break missingId;
      }

      id = R.id.pro_feature_third_icon;
      ImageView proFeatureThirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (proFeatureThirdIcon == null) {
        break missingId;
      }

      id = R.id.proFeaturesTitle;
      TextView proFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (proFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.profile_pro_image;
      ImageView profileProImage = ViewBindings.findChildViewById(rootView, id);
      if (profileProImage == null) {
        break missingId;
      }

      id = R.id.subscriptionModeSwitch;
      SwitchCompat subscriptionModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionModeSwitch == null) {
        break missingId;
      }

      // The search covers only this root's descendants, so an underline id in another inflated
      // layout cannot be picked up here.
      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.underline2;
      View underline2 = ViewBindings.findChildViewById(rootView, id);
      if (underline2 == null) {
        break missingId;
      }

      id = R.id.upgradeButton;
      RatersButton upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.upgradeDesc;
      TextView upgradeDesc = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDesc == null) {
        break missingId;
      }

      id = R.id.upgradeLabel;
      TextView upgradeLabel = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLabel == null) {
        break missingId;
      }

      id = R.id.upgradeSupportDesc;
      TextView upgradeSupportDesc = ViewBindings.findChildViewById(rootView, id);
      if (upgradeSupportDesc == null) {
        break missingId;
      }

      // The root cast runs last, after all 24 lookups succeed. A root of another type then throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentGetProBinding((NestedScrollView) rootView, annualContainer,
          annualDiscount, annualLabel, monthlyLabel, priceValue, proFeatureFifthDesc,
          proFeatureFifthIcon, proFeatureFirstDesc, proFeatureFirstIcon, proFeatureFourthDesc,
          proFeatureFourthIcon, proFeatureSecondDesc, proFeatureSecondIcon, proFeatureThirdDesc,
          proFeatureThirdIcon, proFeaturesTitle, profileProImage, subscriptionModeSwitch,
          underline, underline2, upgradeButton, upgradeDesc, upgradeLabel, upgradeSupportDesc);
    }
    // getResourceName gives the package:type/name form, for example
    // com.tellenia.app:id/upgradeButton, which identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of yielding null, so every binding that bind returns holds all
    // 24 views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
