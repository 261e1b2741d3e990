/*
 * Binds a timeline entry layout whose root is a ConstraintLayout, giving typed access to its
 * avatar, text views, containers, progress bar, StarLine view, button and a nested spoilers
 * binding. Both inflate overloads reduce to bind, which checks the required children one at a time
 * in a fixed order and stops at the first one that is missing. The root itself is reused as
 * parentContainer, and the spoilers view is passed on to SpoilersPresentViewBinding.bind. As a
 * result, one call yields either a fully populated binding or a NullPointerException naming the
 * first ID that could not be found.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;
import com.tellenia.app.view.StarLine;

public final class ViewTimelineUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageview;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final View leftSideLine;

  @NonNull
  public final TextView nameTextview;

  /**
   * Found by ID like the other children, unlike parentContainer, which is not looked up.
   */
  @NonNull
  public final ConstraintLayout originalContainer;

  @NonNull
  public final AppCompatTextView originalDescription;

  /**
   * The same object as rootView, and so also the value getRoot returns; no lookup stands behind
   * it.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final ProgressBar pbCorrelation;

  @NonNull
  public final TextView proLabel;

  @NonNull
  public final TextView reviewTextview;

  @NonNull
  public final TextView showOriginalLabel;

  /**
   * Holds a nested binding built from the child view found under R.id.spoilersContainer, not the
   * raw view itself.
   */
  @NonNull
  public final SpoilersPresentViewBinding spoilersContainer;

  @NonNull
  public final StarLine starsView;

  @NonNull
  public final MaterialButton toWatchBtn;

  /**
   * Private, so only bind can create instances, once every lookup has succeeded.
   */
  private ViewTimelineUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImageview, @NonNull TextView dateTextview,
      @NonNull View leftSideLine, @NonNull TextView nameTextview,
      @NonNull ConstraintLayout originalContainer, @NonNull AppCompatTextView originalDescription,
      @NonNull ConstraintLayout parentContainer, @NonNull ProgressBar pbCorrelation,
      @NonNull TextView proLabel, @NonNull TextView reviewTextview,
      @NonNull TextView showOriginalLabel,
      @NonNull SpoilersPresentViewBinding spoilersContainer, @NonNull StarLine starsView,
      @NonNull MaterialButton toWatchBtn) {
    this.rootView = rootView;
    this.avatarImageview = avatarImageview;
    this.dateTextview = dateTextview;
    this.leftSideLine = leftSideLine;
    this.nameTextview = nameTextview;
    this.originalContainer = originalContainer;
    this.originalDescription = originalDescription;
    this.parentContainer = parentContainer;
    this.pbCorrelation = pbCorrelation;
    this.proLabel = proLabel;
    this.reviewTextview = reviewTextview;
    this.showOriginalLabel = showOriginalLabel;
    this.spoilersContainer = spoilersContainer;
    this.starsView = starsView;
    this.toWatchBtn = toWatchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means bind always receives the inflated root.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_timeline_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelineUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and each one writes its ID into id before searching. The
    // first null result breaks out with id still naming that view, so the exception message
    // reports only that one, even if later views are missing too.
    missingId: {
      id = R.id.avatar_imageview;
      ShapeableImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.left_side_line;
      View leftSideLine = ViewBindings.findChildViewById(rootView, id);
      if (leftSideLine == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.original_container;
      ConstraintLayout originalContainer = ViewBindings.findChildViewById(rootView, id);
      if (originalContainer == null) {
        break missingId;
      }

      id = R.id.original_description;
      AppCompatTextView originalDescription = ViewBindings.findChildViewById(rootView, id);
      if (originalDescription == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for, and id is left unchanged. A root
      // that is not a ConstraintLayout throws ClassCastException at this point rather than
      // reaching the missing-ID path.
      ConstraintLayout parentContainer = (ConstraintLayout) rootView;

      id = R.id.pbCorrelation;
      ProgressBar pbCorrelation = ViewBindings.findChildViewById(rootView, id);
      if (pbCorrelation == null) {
        break missingId;
      }

      id = R.id.proLabel;
      TextView proLabel = ViewBindings.findChildViewById(rootView, id);
      if (proLabel == null) {
        break missingId;
      }

      id = R.id.review_textview;
      TextView reviewTextview = ViewBindings.findChildViewById(rootView, id);
      if (reviewTextview == null) {
        break missingId;
      }

      id = R.id.show_original_label;
      TextView showOriginalLabel = ViewBindings.findChildViewById(rootView, id);
      if (showOriginalLabel == null) {
        break missingId;
      }

      // Only a null result is checked here; the found view is then handed to the nested binding's
      // own bind method.
      id = R.id.spoilersContainer;
      View spoilersContainer = ViewBindings.findChildViewById(rootView, id);
      if (spoilersContainer == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates out of this method unchanged.
      SpoilersPresentViewBinding binding_spoilersContainer = SpoilersPresentViewBinding.bind(spoilersContainer);

      id = R.id.stars_view;
      StarLine starsView = ViewBindings.findChildViewById(rootView, id);
      if (starsView == null) {
        break missingId;
      }

      id = R.id.to_watch_btn;
      MaterialButton toWatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (toWatchBtn == null) {
        break missingId;
      }

      return new ViewTimelineUserBinding((ConstraintLayout) rootView, avatarImageview, dateTextview,
          leftSideLine, nameTextview, originalContainer, originalDescription, parentContainer,
          pbCorrelation, proLabel, reviewTextview, showOriginalLabel, binding_spoilersContainer,
          starsView, toWatchBtn);
    }
    // Runs only after a break, when id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
