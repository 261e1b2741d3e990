/*
 * Exposes the views of the adapter_timeline layout as typed fields on an object built around a
 * LinearLayout root. inflate always inflates detached, optionally adds the root to a parent, and
 * then passes it to bind. bind resolves 23 child ids under the root in a fixed order and creates
 * the binding only if every one is found. Otherwise it throws a NullPointerException naming the
 * first absent id. The class keeps no other state, and no field changes after construction.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;
import com.tellenia.app.view.RatingView;
import com.tellenia.app.view.TimelineCommentsView;
import com.tellenia.app.view.TimelineUserView;

public final class AdapterTimelineBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; unlike the child fields it is never looked up
   * by id, and getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton addBtn;

  @NonNull
  public final MaterialButton addToWatchButton;

  @NonNull
  public final AppCompatImageButton commentBtn;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final MaterialCardView feedContainer;

  @NonNull
  public final MaterialCardView imageviewCard;

  @NonNull
  public final AppCompatImageView ivMoviePoster;

  @NonNull
  public final ShapeableImageView ivPosterBackground;

  @NonNull
  public final AppCompatImageButton likeBtn;

  @NonNull
  public final MaterialButton moreOptionsButton;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind; the same holds for
   * rateAndToWatchContainerDivider, subImageviewContainer and subImageviewContainerDivider.
   */
  @NonNull
  public final View posterDarkerBackground;

  @NonNull
  public final View rateAndToWatchContainerDivider;

  @NonNull
  public final MaterialButton rateItButton;

  @NonNull
  public final RatingView ratingView;

  /**
   * Both RecyclerView fields only hold the view; no adapter or layout manager is set anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView rvGenres;

  @NonNull
  public final RecyclerView rvRateFollowings;

  @NonNull
  public final View subImageviewContainer;

  @NonNull
  public final View subImageviewContainerDivider;

  @NonNull
  public final TimelineCommentsView timelineCommentView;

  @NonNull
  public final AppCompatTextView tvHeaderText;

  @NonNull
  public final AppCompatTextView tvLikes;

  @NonNull
  public final CardView unifiedAdContainer;

  @NonNull
  public final TimelineUserView userView;

  /**
   * Private: instances come only from bind, which has already rejected every null. References are
   * stored unchecked in parameter order, and with three AppCompatImageButton and three
   * MaterialButton parameters, a swapped argument would compile silently.
   */
  private AdapterTimelineBinding(@NonNull LinearLayout rootView,
                                 @NonNull AppCompatImageButton addBtn,
                                 @NonNull MaterialButton addToWatchButton,
                                 @NonNull AppCompatImageButton commentBtn, @NonNull AppCompatTextView date,
                                 @NonNull MaterialCardView feedContainer,
                                 @NonNull MaterialCardView imageviewCard,
                                 @NonNull AppCompatImageView ivMoviePoster,
                                 @NonNull ShapeableImageView ivPosterBackground,
                                 @NonNull AppCompatImageButton likeBtn,
                                 @NonNull MaterialButton moreOptionsButton,
                                 @NonNull View posterDarkerBackground,
                                 @NonNull View rateAndToWatchContainerDivider,
                                 @NonNull MaterialButton rateItButton,
                                 @NonNull RatingView ratingView, @NonNull RecyclerView rvGenres,
                                 @NonNull RecyclerView rvRateFollowings,
                                 @NonNull View subImageviewContainer,
                                 @NonNull View subImageviewContainerDivider,
                                 @NonNull TimelineCommentsView timelineCommentView,
                                 @NonNull AppCompatTextView tvHeaderText,
                                 @NonNull AppCompatTextView tvLikes,
                                 @NonNull CardView unifiedAdContainer,
                                 @NonNull TimelineUserView userView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addToWatchButton = addToWatchButton;
    this.commentBtn = commentBtn;
    this.date = date;
    this.feedContainer = feedContainer;
    this.imageviewCard = imageviewCard;
    this.ivMoviePoster = ivMoviePoster;
    this.ivPosterBackground = ivPosterBackground;
    this.likeBtn = likeBtn;
    this.moreOptionsButton = moreOptionsButton;
    this.posterDarkerBackground = posterDarkerBackground;
    this.rateAndToWatchContainerDivider = rateAndToWatchContainerDivider;
    this.rateItButton = rateItButton;
    this.ratingView = ratingView;
    this.rvGenres = rvGenres;
    this.rvRateFollowings = rvRateFollowings;
    this.subImageviewContainer = subImageviewContainer;
    this.subImageviewContainerDivider = subImageviewContainerDivider;
    this.timelineCommentView = timelineCommentView;
    this.tvHeaderText = tvHeaderText;
    this.tvLikes = tvLikes;
    this.unifiedAdContainer = unifiedAdContainer;
    this.userView = userView;
  }

  /**
   * Returns the LinearLayout that bind received; after inflate with attachToParent true, it is the
   * child added to parent, not parent itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Casting a null Object picks the ViewGroup overload; passing false keeps that overload from
    // calling addView on the null parent, and LayoutInflater accepts a null parent.
    Object parent = null;
    return inflate(inflater, (ViewGroup) parent, false);
  }

  @NonNull
  public static AdapterTimelineBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind casts to
    // LinearLayout; with true it would return parent, and bind would then work on the wrong view.
    View root = inflater.inflate(R.layout.adapter_timeline, parent, false);
    if (attachToParent) {
      // Added before bind runs, so a later missing-view failure leaves the root already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a LinearLayout; the final cast throws
   * ClassCastException otherwise, but only after all 23 children were found.
   */
  @NonNull
  public static AdapterTimelineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // searched, so control skips the return and reaches the exception below.
    missingId: {
      id = R.id.add_btn;
      // findChildViewById is generic, so the declared type is checked at this assignment: a view
      // with this id but of another class throws ClassCastException instead of giving null.
      AppCompatImageButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addToWatchButton;
      MaterialButton addToWatchButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWatchButton == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      AppCompatImageButton commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      // Lookups run in this order and only the first failure is reported: with date and tvLikes
      // both missing, the message names date.
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.feedContainer;
      MaterialCardView feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.imageview_card;
      MaterialCardView imageviewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCard == null) {
        break missingId;
      }

      id = R.id.ivMoviePoster;
      AppCompatImageView ivMoviePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivMoviePoster == null) {
        break missingId;
      }

      id = R.id.ivPosterBackground;
      ShapeableImageView ivPosterBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterBackground == null) {
        break missingId;
      }

      id = R.id.like_btn;
      AppCompatImageButton likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.moreOptionsButton;
      MaterialButton moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsButton == null) {
        break missingId;
      }

      id = R.id.poster_darker_background;
      View posterDarkerBackground = ViewBindings.findChildViewById(rootView, id);
      if (posterDarkerBackground == null) {
        break missingId;
      }

      id = R.id.rate_and_to_watch_container_divider;
      View rateAndToWatchContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (rateAndToWatchContainerDivider == null) {
        break missingId;
      }

      id = R.id.rateItButton;
      MaterialButton rateItButton = ViewBindings.findChildViewById(rootView, id);
      if (rateItButton == null) {
        break missingId;
      }

      id = R.id.rating_view;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.rvGenres;
      RecyclerView rvGenres = ViewBindings.findChildViewById(rootView, id);
      if (rvGenres == null) {
        break missingId;
      }

      id = R.id.rvRateFollowings;
      RecyclerView rvRateFollowings = ViewBindings.findChildViewById(rootView, id);
      if (rvRateFollowings == null) {
        break missingId;
      }

      id = R.id.sub_imageview_container;
      View subImageviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (subImageviewContainer == null) {
        break missingId;
      }

      id = R.id.sub_imageview_container_divider;
      View subImageviewContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (subImageviewContainerDivider == null) {
        break missingId;
      }

      id = R.id.timeline_comment_view;
      TimelineCommentsView timelineCommentView = ViewBindings.findChildViewById(rootView, id);
      if (timelineCommentView == null) {
        break missingId;
      }

      id = R.id.tvHeaderText;
      AppCompatTextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      AppCompatTextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.unified_ad_container;
      // This CardView is required like every other child; a layout lacking it makes bind throw
      // instead of leaving the field null.
      CardView unifiedAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (unifiedAdContainer == null) {
        break missingId;
      }

      id = R.id.user_view;
      TimelineUserView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast to LinearLayout here,
      // the one point where the root's class is checked.
      return new AdapterTimelineBinding((LinearLayout) rootView, addBtn, addToWatchButton,
          commentBtn, date, feedContainer, imageviewCard, ivMoviePoster, ivPosterBackground, likeBtn,
          moreOptionsButton, posterDarkerBackground, rateAndToWatchContainerDivider, rateItButton,
          ratingView, rvGenres, rvRateFollowings, subImageviewContainer,
          subImageviewContainerDivider, timelineCommentView, tvHeaderText, tvLikes,
          unifiedAdContainer, userView);
    }
    // The resource name has the form package:type/entry. For example, a missing date view gives
    // "Missing required view with ID: com.tellenia.app:id/date".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the failure is a missing view, and it
    // propagates unchanged through both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
