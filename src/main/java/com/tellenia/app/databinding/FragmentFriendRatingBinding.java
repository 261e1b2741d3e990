/*
 * Collects the views of the fragment_friend_rating layout, whose root is a MotionLayout, into one
 * object of typed final fields. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one
 * absent, throwing with that id's resource name. When every lookup succeeds, the private
 * constructor stores the root and each child; callers then read the public fields, and getRoot
 * hands the root to the host. The coordinator field and the root are one and the same
 * MotionLayout.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.tellenia.app.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding refers to one view tree for its whole life.
 */
public final class FragmentFriendRatingBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View backBtnUnderline;

  /**
   * Not a separate child: bind fills it by casting the root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final MotionLayout coordinator;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final RecyclerView genreRecycler;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final ImageView leftSideGradient;

  @NonNull
  public final ShapeableImageView moviePosterSmall;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final View posterBg;

  @NonNull
  public final View posterDarkerBackgroundTop;

  @NonNull
  public final AppCompatTextView posterText;

  @NonNull
  public final TabLayout profileTab;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final ImageView rightSideGradient;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final View titleBackground;

  @NonNull
  public final View titleBackgroundUnderline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View underline;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only from bind once every lookup has succeeded; it stores the references as given,
   * without further checks.
   */
  private FragmentFriendRatingBinding(@NonNull MotionLayout rootView, @NonNull ImageView backBtn,
      @NonNull View backBtnUnderline, @NonNull MotionLayout coordinator,
      @NonNull AppCompatTextView date, @NonNull RecyclerView genreRecycler,
      @NonNull AppCompatImageView imageBackground, @NonNull ImageView leftSideGradient,
      @NonNull ShapeableImageView moviePosterSmall, @NonNull ImageView poster,
      @NonNull View posterBg, @NonNull View posterDarkerBackgroundTop,
      @NonNull AppCompatTextView posterText, @NonNull TabLayout profileTab,
      @NonNull AppCompatTextView ratingText, @NonNull ImageView rightSideGradient,
      @NonNull AppCompatTextView time, @NonNull View titleBackground,
      @NonNull View titleBackgroundUnderline, @NonNull TextView titleText, @NonNull View underline,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtnUnderline = backBtnUnderline;
    this.coordinator = coordinator;
    this.date = date;
    this.genreRecycler = genreRecycler;
    this.imageBackground = imageBackground;
    this.leftSideGradient = leftSideGradient;
    this.moviePosterSmall = moviePosterSmall;
    this.poster = poster;
    this.posterBg = posterBg;
    this.posterDarkerBackgroundTop = posterDarkerBackgroundTop;
    this.posterText = posterText;
    this.profileTab = profileTab;
    this.ratingText = ratingText;
    this.rightSideGradient = rightSideGradient;
    this.time = time;
    this.titleBackground = titleBackground;
    this.titleBackgroundUnderline = titleBackgroundUnderline;
    this.titleText = titleText;
    this.underline = underline;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentFriendRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params for the root without adding
    // it; inflating with attach true would return the parent rather than the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_friend_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown while
    // the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFriendRatingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and falls
    // through to the throw below. Checks run in a fixed order, so with back_btn and date both
    // missing only back_btn is reported.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches the root's descendants, not the root itself, and this
      // assignment casts the result to ImageView, so a view of another class under this id throws
      // ClassCastException.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_btn_underline;
      View backBtnUnderline = ViewBindings.findChildViewById(rootView, id);
      if (backBtnUnderline == null) {
        break missingId;
      }

      // The root cannot be found by a descendant search, so it is cast directly. This cast runs
      // only after the first two lookups succeed, so a root that is not a MotionLayout fails here
      // with ClassCastException only when those two views exist.
      MotionLayout coordinator = (MotionLayout) rootView;

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.genre_recycler;
      RecyclerView genreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (genreRecycler == null) {
        break missingId;
      }

      id = R.id.image_background;
      AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.leftSideGradient;
      ImageView leftSideGradient = ViewBindings.findChildViewById(rootView, id);
      if (leftSideGradient == null) {
        break missingId;
      }

      id = R.id.movie_poster_small;
      ShapeableImageView moviePosterSmall = ViewBindings.findChildViewById(rootView, id);
      if (moviePosterSmall == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.poster_bg;
      View posterBg = ViewBindings.findChildViewById(rootView, id);
      if (posterBg == null) {
        break missingId;
      }

      id = R.id.poster_darker_background_top;
      View posterDarkerBackgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (posterDarkerBackgroundTop == null) {
        break missingId;
      }

      id = R.id.poster_text;
      AppCompatTextView posterText = ViewBindings.findChildViewById(rootView, id);
      if (posterText == null) {
        break missingId;
      }

      id = R.id.profile_tab;
      TabLayout profileTab = ViewBindings.findChildViewById(rootView, id);
      if (profileTab == null) {
        break missingId;
      }

      id = R.id.rating_text;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.rightSideGradient;
      ImageView rightSideGradient = ViewBindings.findChildViewById(rootView, id);
      if (rightSideGradient == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_background;
      View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.title_background_underline;
      View titleBackgroundUnderline = ViewBindings.findChildViewById(rootView, id);
      if (titleBackgroundUnderline == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootView and coordinator reference
      // the same object.
      return new FragmentFriendRatingBinding((MotionLayout) rootView, backBtn, backBtnUnderline,
          coordinator, date, genreRecycler, imageBackground, leftSideGradient, moviePosterSmall,
          poster, posterBg, posterDarkerBackgroundTop, posterText, profileTab, ratingText,
          rightSideGradient, time, titleBackground, titleBackgroundUnderline, titleText, underline,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name string, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking only R.id.viewPager passes all earlier checks and reaches this line with id
    // set to viewPager's id, so the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
