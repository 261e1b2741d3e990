/*
 * Gives typed references to the views of one list-item layout, including an image, a star line,
 * image buttons with text labels, several containers and texts, two plain View children, a
 * ProgressBar and a nested spoilers binding. Either inflate method inflates the layout and passes
 * its root to bind. bind looks up nineteen children by id in a fixed order and builds the holder
 * only when all are present; the first missing one ends binding with an exception that names it.
 * The spoilersContainer child is wrapped in its own SpoilersPresentViewBinding rather than held as
 * a bare view.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;
import com.tellenia.app.view.StarLine;

public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomUnderline;

  @NonNull
  public final AppCompatImageButton commentBtn;

  @NonNull
  public final AppCompatTextView commentLabel;

  @NonNull
  public final ConstraintLayout commentMovie;

  @NonNull
  public final View leftSideLine;

  @NonNull
  public final AppCompatImageButton likeBtn;

  @NonNull
  public final AppCompatTextView likeLabel;

  @NonNull
  public final ConstraintLayout likeMovie;

  @NonNull
  public final ConstraintLayout originalContainer;

  @NonNull
  public final AppCompatTextView originalDescription;

  @NonNull
  public final ProgressBar pbCorrelation;

  @NonNull
  public final AppCompatTextView proLabel;

  @NonNull
  public final AppCompatTextView ratingDaysPast;

  @NonNull
  public final AppCompatTextView ratingDescription;

  @NonNull
  public final ShapeableImageView ratingImage;

  @NonNull
  public final StarLine ratingRating;

  @NonNull
  public final AppCompatTextView ratingUsername;

  @NonNull
  public final AppCompatTextView showOriginalLabel;

  /**
   * Holds a SpoilersPresentViewBinding built from the spoilersContainer child, not the child view
   * itself, so the nested views are reached through that binding.
   */
  @NonNull
  public final SpoilersPresentViewBinding spoilersContainer;

  private ItemRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomUnderline, @NonNull AppCompatImageButton commentBtn,
      @NonNull AppCompatTextView commentLabel, @NonNull ConstraintLayout commentMovie,
      @NonNull View leftSideLine, @NonNull AppCompatImageButton likeBtn,
      @NonNull AppCompatTextView likeLabel, @NonNull ConstraintLayout likeMovie,
      @NonNull ConstraintLayout originalContainer,
      @NonNull AppCompatTextView originalDescription, @NonNull ProgressBar pbCorrelation,
      @NonNull AppCompatTextView proLabel, @NonNull AppCompatTextView ratingDaysPast,
      @NonNull AppCompatTextView ratingDescription, @NonNull ShapeableImageView ratingImage,
      @NonNull StarLine ratingRating, @NonNull AppCompatTextView ratingUsername,
      @NonNull AppCompatTextView showOriginalLabel,
      @NonNull SpoilersPresentViewBinding spoilersContainer) {
    this.rootView = rootView;
    this.bottomUnderline = bottomUnderline;
    this.commentBtn = commentBtn;
    this.commentLabel = commentLabel;
    this.commentMovie = commentMovie;
    this.leftSideLine = leftSideLine;
    this.likeBtn = likeBtn;
    this.likeLabel = likeLabel;
    this.likeMovie = likeMovie;
    this.originalContainer = originalContainer;
    this.originalDescription = originalDescription;
    this.pbCorrelation = pbCorrelation;
    this.proLabel = proLabel;
    this.ratingDaysPast = ratingDaysPast;
    this.ratingDescription = ratingDescription;
    this.ratingImage = ratingImage;
    this.ratingRating = ratingRating;
    this.ratingUsername = ratingUsername;
    this.showOriginalLabel = showOriginalLabel;
    this.spoilersContainer = spoilersContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item's root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater pick layout params for it without attaching.
    // The add below runs only when attachToParent is true, so that case needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each found view falls through to the next lookup; the first null breaks out past the return
    // to the throw below, with id still set to the failed lookup's id.
    missingId: {
      id = R.id.bottom_underline;
      View bottomUnderline = ViewBindings.findChildViewById(rootView, id);
      if (bottomUnderline == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      AppCompatImageButton commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_label;
      AppCompatTextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.comment_movie;
      ConstraintLayout commentMovie = ViewBindings.findChildViewById(rootView, id);
      if (commentMovie == null) {
        break missingId;
      }

      id = R.id.left_side_line;
      View leftSideLine = ViewBindings.findChildViewById(rootView, id);
      if (leftSideLine == null) {
        break missingId;
      }

      id = R.id.like_btn;
      AppCompatImageButton likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.like_label;
      AppCompatTextView likeLabel = ViewBindings.findChildViewById(rootView, id);
      if (likeLabel == null) {
        break missingId;
      }

      id = R.id.like_movie;
      ConstraintLayout likeMovie = ViewBindings.findChildViewById(rootView, id);
      if (likeMovie == null) {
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

      // Looked up by R.id.pbCorrelation, the same id constant used for a ProgressBar in
      // ItemRecommendedUserBinding. Each lookup only searches beneath its own rootView, so the two
      // layouts do not interfere.
      id = R.id.pbCorrelation;
      ProgressBar pbCorrelation = ViewBindings.findChildViewById(rootView, id);
      if (pbCorrelation == null) {
        break missingId;
      }

      id = R.id.proLabel;
      AppCompatTextView proLabel = ViewBindings.findChildViewById(rootView, id);
      if (proLabel == null) {
        break missingId;
      }

      id = R.id.rating_days_past;
      AppCompatTextView ratingDaysPast = ViewBindings.findChildViewById(rootView, id);
      if (ratingDaysPast == null) {
        break missingId;
      }

      id = R.id.rating_description;
      AppCompatTextView ratingDescription = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescription == null) {
        break missingId;
      }

      id = R.id.rating_image;
      ShapeableImageView ratingImage = ViewBindings.findChildViewById(rootView, id);
      if (ratingImage == null) {
        break missingId;
      }

      id = R.id.rating_rating;
      StarLine ratingRating = ViewBindings.findChildViewById(rootView, id);
      if (ratingRating == null) {
        break missingId;
      }

      id = R.id.rating_username;
      AppCompatTextView ratingUsername = ViewBindings.findChildViewById(rootView, id);
      if (ratingUsername == null) {
        break missingId;
      }

      id = R.id.show_original_label;
      AppCompatTextView showOriginalLabel = ViewBindings.findChildViewById(rootView, id);
      if (showOriginalLabel == null) {
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // binding it next.
      id = R.id.spoilersContainer;
      View spoilersContainer = ViewBindings.findChildViewById(rootView, id);
      if (spoilersContainer == null) {
        break missingId;
      }
      // Runs after the null check, so this bind always receives a real view. Anything it throws
      // for its own contents passes straight out of this method rather than reaching the missingId
      // handling below, which is entered only by a break.
      SpoilersPresentViewBinding binding_spoilersContainer = SpoilersPresentViewBinding.bind(spoilersContainer);

      // The nested binding, not the raw view from R.id.spoilersContainer, goes in as the last
      // argument. The root is cast to ConstraintLayout, which throws ClassCastException for any
      // other root type.
      return new ItemRatingBinding((ConstraintLayout) rootView, bottomUnderline, commentBtn,
          commentLabel, commentMovie, leftSideLine, likeBtn, likeLabel, likeMovie,
          originalContainer, originalDescription, pbCorrelation, proLabel, ratingDaysPast,
          ratingDescription, ratingImage, ratingRating, ratingUsername, showOriginalLabel,
          binding_spoilersContainer);
    }
    // Example: with every child present except like_label, the first six lookups pass, and id is
    // set to R.id.like_label before its lookup fails. getResourceName gives a name in
    // package:type/entry form ending id/like_label, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
