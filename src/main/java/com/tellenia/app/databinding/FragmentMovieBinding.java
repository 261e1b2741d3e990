/*
 * Holds typed references to the views of the fragment_movie layout so callers can reach each one
 * without repeated id lookups. Either inflate method inflates the layout and passes its root to
 * bind. A caller that already has a view inflated from this layout can call bind directly. bind
 * looks up every required child by id and stops at the first one that is missing; otherwise it
 * builds one instance whose fields never change afterwards. getRoot then returns the root
 * FrameLayout under which all of those lookups were made.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tellenia.app.R;
import com.tellenia.app.view.RatersButton;
import com.tellenia.app.view.ReadMoreTextView;

/**
 * Implements ViewBinding so code that only knows that interface can still call getRoot. The class
 * is final and its single constructor is private, so bind is the only way to get an instance.
 * Every instance therefore holds views that passed each of bind's null checks.
 */
public final class FragmentMovieBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its declared type is FrameLayout because bind casts
   * the view it is given to that class before calling the constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and is set once from its matching R.id lookup in bind, for
   * example this one from R.id.appbar_layout. None of them can hold null, because bind returns no
   * instance when any lookup fails.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageFilterView backBtn;

  /**
   * Typed as plain View, like the other border, poster background and underline fields. Any view
   * class placed under these ids is accepted, and only a missing id fails.
   */
  @NonNull
  public final View border;

  @NonNull
  public final View borderBottomOnline;

  @NonNull
  public final View borderTop;

  @NonNull
  public final View borderTopOnline;

  @NonNull
  public final AppCompatTextView cast;

  /**
   * Bound from R.id.cast_recyceler. The field name follows that id exactly, so searching for
   * either one finds the other.
   */
  @NonNull
  public final RecyclerView castRecyceler;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView director;

  @NonNull
  public final RecyclerView directorRecycler;

  @NonNull
  public final TextView discussion;

  @NonNull
  public final RecyclerView discussionsRecycler;

  @NonNull
  public final TextView discussionsSeeAll;

  @NonNull
  public final AppCompatTextView friendCountText;

  @NonNull
  public final AppCompatTextView friendRating;

  @NonNull
  public final AppCompatTextView friendTowatchText;

  @NonNull
  public final RecyclerView genreRecycler;

  /**
   * Bound from R.id.headerLayout. Unlike most ids here it is written in camel case, as are
   * R.id.moreOptionsButton, R.id.movieTitle and R.id.movieType.
   */
  @NonNull
  public final MotionLayout headerLayout;

  @NonNull
  public final AppCompatTextView imdbRatingText;

  @NonNull
  public final LinearLayout moreDiscussionsLayout;

  @NonNull
  public final ImageFilterButton moreOptionsButton;

  @NonNull
  public final LinearLayout moreReviewsLayout;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final AppCompatTextView movieType;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView noReviews;

  @NonNull
  public final ConstraintLayout parentConstraint;

  @NonNull
  public final AppCompatImageView playYoutube;

  @NonNull
  public final AppCompatImageView poster;

  @NonNull
  public final View posterBackground;

  @NonNull
  public final View posterDarkerBackground;

  @NonNull
  public final View posterDarkerBackgroundTop;

  @NonNull
  public final ConstraintLayout posterHeader;

  @NonNull
  public final AppCompatTextView posterText;

  /**
   * One of four RatersButton fields, with ratedIt, watchIt and watched. If the view under its id
   * is of another class, the assignment in bind throws ClassCastException instead of reaching the
   * null check.
   */
  @NonNull
  public final RatersButton rateIt;

  @NonNull
  public final RatersButton ratedIt;

  @NonNull
  public final ConstraintLayout ratersFriendsLayout;

  @NonNull
  public final RecyclerView ratersRatingRecycler;

  @NonNull
  public final AppCompatTextView ratersReviewsSeeAll;

  @NonNull
  public final TextView rating;

  @NonNull
  public final RecyclerView ratingRecycler;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final TextView reviewsSeeAll;

  @NonNull
  public final AppCompatTextView sinopsis;

  /**
   * Bound from R.id.sinopsis_text. Like the RatersButton fields, its lookup only succeeds if the
   * layout declares that exact custom class or a subclass of it.
   */
  @NonNull
  public final ReadMoreTextView sinopsisText;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView toWatchCount;

  @NonNull
  public final ConstraintLayout toWatchLayout;

  @NonNull
  public final AppCompatTextView toWatchSeeAll;

  @NonNull
  public final AppCompatTextView tomatosRatingText;

  @NonNull
  public final RecyclerView towatchRecycler;

  @NonNull
  public final View underLine;

  @NonNull
  public final ConstraintLayout watchCinema;

  @NonNull
  public final AppCompatImageView watchCinemaArrow;

  @NonNull
  public final AppCompatImageView watchCinemaIcon;

  /**
   * Despite sitting among the watch-cinema image and text views, this field is a RecyclerView
   * bound from R.id.watch_cinema_offline. Code that fills it needs an adapter, not text.
   */
  @NonNull
  public final RecyclerView watchCinemaOffline;

  @NonNull
  public final AppCompatImageView watchCinemaOnlineArrow;

  @NonNull
  public final AppCompatImageView watchCinemaOnlineIcon;

  @NonNull
  public final AppCompatTextView watchCinemaOnlineText;

  @NonNull
  public final AppCompatTextView watchCinemaText;

  @NonNull
  public final RatersButton watchIt;

  @NonNull
  public final ConstraintLayout watchOnline;

  @NonNull
  public final RatersButton watched;

  /**
   * Takes the root followed by one argument per public field, in the same order as the field
   * declarations. bind is its only caller, and it calls only after every value has been checked
   * for null.
   */
  private FragmentMovieBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageFilterView backBtn, @NonNull View border, @NonNull View borderBottomOnline,
      @NonNull View borderTop, @NonNull View borderTopOnline, @NonNull AppCompatTextView cast,
      @NonNull RecyclerView castRecyceler, @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView director, @NonNull RecyclerView directorRecycler,
      @NonNull TextView discussion, @NonNull RecyclerView discussionsRecycler,
      @NonNull TextView discussionsSeeAll, @NonNull AppCompatTextView friendCountText,
      @NonNull AppCompatTextView friendRating, @NonNull AppCompatTextView friendTowatchText,
      @NonNull RecyclerView genreRecycler, @NonNull MotionLayout headerLayout,
      @NonNull AppCompatTextView imdbRatingText, @NonNull LinearLayout moreDiscussionsLayout,
      @NonNull ImageFilterButton moreOptionsButton, @NonNull LinearLayout moreReviewsLayout,
      @NonNull TextView movieTitle, @NonNull AppCompatTextView movieType,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView noReviews,
      @NonNull ConstraintLayout parentConstraint, @NonNull AppCompatImageView playYoutube,
      @NonNull AppCompatImageView poster, @NonNull View posterBackground,
      @NonNull View posterDarkerBackground, @NonNull View posterDarkerBackgroundTop,
      @NonNull ConstraintLayout posterHeader, @NonNull AppCompatTextView posterText,
      @NonNull RatersButton rateIt, @NonNull RatersButton ratedIt,
      @NonNull ConstraintLayout ratersFriendsLayout, @NonNull RecyclerView ratersRatingRecycler,
      @NonNull AppCompatTextView ratersReviewsSeeAll, @NonNull TextView rating,
      @NonNull RecyclerView ratingRecycler, @NonNull AppCompatTextView ratingText,
      @NonNull TextView reviewsSeeAll, @NonNull AppCompatTextView sinopsis,
      @NonNull ReadMoreTextView sinopsisText, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView toWatchCount, @NonNull ConstraintLayout toWatchLayout,
      @NonNull AppCompatTextView toWatchSeeAll, @NonNull AppCompatTextView tomatosRatingText,
      @NonNull RecyclerView towatchRecycler, @NonNull View underLine,
      @NonNull ConstraintLayout watchCinema, @NonNull AppCompatImageView watchCinemaArrow,
      @NonNull AppCompatImageView watchCinemaIcon, @NonNull RecyclerView watchCinemaOffline,
      @NonNull AppCompatImageView watchCinemaOnlineArrow,
      @NonNull AppCompatImageView watchCinemaOnlineIcon,
      @NonNull AppCompatTextView watchCinemaOnlineText, @NonNull AppCompatTextView watchCinemaText,
      @NonNull RatersButton watchIt, @NonNull ConstraintLayout watchOnline,
      @NonNull RatersButton watched) {
    // Each parameter is stored as is. The order of these assignments does not matter, but the
    // order of arguments at the call in bind must match the order of parameters here.
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backBtn = backBtn;
    this.border = border;
    this.borderBottomOnline = borderBottomOnline;
    this.borderTop = borderTop;
    this.borderTopOnline = borderTopOnline;
    this.cast = cast;
    this.castRecyceler = castRecyceler;
    this.date = date;
    this.director = director;
    this.directorRecycler = directorRecycler;
    this.discussion = discussion;
    this.discussionsRecycler = discussionsRecycler;
    this.discussionsSeeAll = discussionsSeeAll;
    this.friendCountText = friendCountText;
    this.friendRating = friendRating;
    this.friendTowatchText = friendTowatchText;
    this.genreRecycler = genreRecycler;
    this.headerLayout = headerLayout;
    this.imdbRatingText = imdbRatingText;
    this.moreDiscussionsLayout = moreDiscussionsLayout;
    this.moreOptionsButton = moreOptionsButton;
    this.moreReviewsLayout = moreReviewsLayout;
    this.movieTitle = movieTitle;
    this.movieType = movieType;
    this.nestedScrollView = nestedScrollView;
    this.noReviews = noReviews;
    this.parentConstraint = parentConstraint;
    this.playYoutube = playYoutube;
    this.poster = poster;
    this.posterBackground = posterBackground;
    this.posterDarkerBackground = posterDarkerBackground;
    this.posterDarkerBackgroundTop = posterDarkerBackgroundTop;
    this.posterHeader = posterHeader;
    this.posterText = posterText;
    this.rateIt = rateIt;
    this.ratedIt = ratedIt;
    this.ratersFriendsLayout = ratersFriendsLayout;
    this.ratersRatingRecycler = ratersRatingRecycler;
    this.ratersReviewsSeeAll = ratersReviewsSeeAll;
    this.rating = rating;
    this.ratingRecycler = ratingRecycler;
    this.ratingText = ratingText;
    this.reviewsSeeAll = reviewsSeeAll;
    this.sinopsis = sinopsis;
    this.sinopsisText = sinopsisText;
    this.time = time;
    this.toWatchCount = toWatchCount;
    this.toWatchLayout = toWatchLayout;
    this.toWatchSeeAll = toWatchSeeAll;
    this.tomatosRatingText = tomatosRatingText;
    this.towatchRecycler = towatchRecycler;
    this.underLine = underLine;
    this.watchCinema = watchCinema;
    this.watchCinemaArrow = watchCinemaArrow;
    this.watchCinemaIcon = watchCinemaIcon;
    this.watchCinemaOffline = watchCinemaOffline;
    this.watchCinemaOnlineArrow = watchCinemaOnlineArrow;
    this.watchCinemaOnlineIcon = watchCinemaOnlineIcon;
    this.watchCinemaOnlineText = watchCinemaOnlineText;
    this.watchCinemaText = watchCinemaText;
    this.watchIt = watchIt;
    this.watchOnline = watchOnline;
    this.watched = watched;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to FrameLayout. Callers that need
   * FrameLayout methods on the root therefore need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent, LayoutInflater cannot build
   * layout params for the root from a parent, so the root's layout_ attributes take effect only
   * once the caller adds it to a container.
   */
  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   * When attachToParent is false, parent may be null and is used only while inflating.
   */
  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false for
    // attach makes the call return the layout's own root and not parent, and bind needs that root
    // to find the children and to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_movie, parent, false);
    // Adding after inflation attaches the root with the layout params built above. For the caller,
    // this gives the same attached result as inflating with attach set to true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind call runs whether or not the root was attached. Any NullPointerException for a
    // missing view therefore comes from bind, after inflation has already finished.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, such as a view a fragment already holds. It throws
   * NullPointerException when a required id is absent, and ClassCastException when rootView is not
   * a FrameLayout or when a child's class does not match its field.
   */
  @NonNull
  public static FragmentMovieBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block and continues after it. The success path returns from inside the
    // block, so the code after the block runs only when a lookup has failed.
    missingId: {
      // Lookups run in field order, and the first null stops the search. For example, if both
      // R.id.date and R.id.watched are absent, id still holds R.id.date when the break happens, so
      // only date is reported.
      id = R.id.appbar_layout;
      // findChildViewById is generic in its return type, so the class check happens at this
      // assignment. A view of the wrong class throws ClassCastException here before the null test
      // runs.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageFilterView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.border;
      // Assigning to plain View places no class constraint on the result, so this check and the
      // other View-typed checks can fail only on a missing id.
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.border_bottom_online;
      View borderBottomOnline = ViewBindings.findChildViewById(rootView, id);
      if (borderBottomOnline == null) {
        break missingId;
      }

      id = R.id.border_top;
      View borderTop = ViewBindings.findChildViewById(rootView, id);
      if (borderTop == null) {
        break missingId;
      }

      id = R.id.border_top_online;
      View borderTopOnline = ViewBindings.findChildViewById(rootView, id);
      if (borderTopOnline == null) {
        break missingId;
      }

      id = R.id.cast;
      AppCompatTextView cast = ViewBindings.findChildViewById(rootView, id);
      if (cast == null) {
        break missingId;
      }

      id = R.id.cast_recyceler;
      RecyclerView castRecyceler = ViewBindings.findChildViewById(rootView, id);
      if (castRecyceler == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.director;
      AppCompatTextView director = ViewBindings.findChildViewById(rootView, id);
      if (director == null) {
        break missingId;
      }

      id = R.id.director_recycler;
      RecyclerView directorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (directorRecycler == null) {
        break missingId;
      }

      id = R.id.discussion;
      TextView discussion = ViewBindings.findChildViewById(rootView, id);
      if (discussion == null) {
        break missingId;
      }

      id = R.id.discussions_recycler;
      RecyclerView discussionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (discussionsRecycler == null) {
        break missingId;
      }

      id = R.id.discussions_see_all;
      TextView discussionsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (discussionsSeeAll == null) {
        break missingId;
      }

      id = R.id.friend_count_text;
      AppCompatTextView friendCountText = ViewBindings.findChildViewById(rootView, id);
      if (friendCountText == null) {
        break missingId;
      }

      id = R.id.friend_rating;
      AppCompatTextView friendRating = ViewBindings.findChildViewById(rootView, id);
      if (friendRating == null) {
        break missingId;
      }

      id = R.id.friend_towatch_text;
      AppCompatTextView friendTowatchText = ViewBindings.findChildViewById(rootView, id);
      if (friendTowatchText == null) {
        break missingId;
      }

      id = R.id.genre_recycler;
      RecyclerView genreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (genreRecycler == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // The header must be a MotionLayout, or a subclass of it, for this assignment to succeed. A
      // plain ConstraintLayout under R.id.headerLayout would throw ClassCastException here.
      MotionLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imdb_rating_text;
      AppCompatTextView imdbRatingText = ViewBindings.findChildViewById(rootView, id);
      if (imdbRatingText == null) {
        break missingId;
      }

      id = R.id.more_discussions_layout;
      LinearLayout moreDiscussionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreDiscussionsLayout == null) {
        break missingId;
      }

      id = R.id.moreOptionsButton;
      ImageFilterButton moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsButton == null) {
        break missingId;
      }

      id = R.id.more_reviews_layout;
      LinearLayout moreReviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreReviewsLayout == null) {
        break missingId;
      }

      id = R.id.movieTitle;
      TextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.movieType;
      AppCompatTextView movieType = ViewBindings.findChildViewById(rootView, id);
      if (movieType == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_reviews;
      AppCompatTextView noReviews = ViewBindings.findChildViewById(rootView, id);
      if (noReviews == null) {
        break missingId;
      }

      id = R.id.parent_constraint;
      ConstraintLayout parentConstraint = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraint == null) {
        break missingId;
      }

      id = R.id.play_youtube;
      AppCompatImageView playYoutube = ViewBindings.findChildViewById(rootView, id);
      if (playYoutube == null) {
        break missingId;
      }

      id = R.id.poster;
      AppCompatImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.poster_background;
      View posterBackground = ViewBindings.findChildViewById(rootView, id);
      if (posterBackground == null) {
        break missingId;
      }

      id = R.id.poster_darker_background;
      View posterDarkerBackground = ViewBindings.findChildViewById(rootView, id);
      if (posterDarkerBackground == null) {
        break missingId;
      }

      id = R.id.poster_darker_background_top;
      View posterDarkerBackgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (posterDarkerBackgroundTop == null) {
        break missingId;
      }

      id = R.id.poster_header;
      ConstraintLayout posterHeader = ViewBindings.findChildViewById(rootView, id);
      if (posterHeader == null) {
        break missingId;
      }

      id = R.id.poster_text;
      AppCompatTextView posterText = ViewBindings.findChildViewById(rootView, id);
      if (posterText == null) {
        break missingId;
      }

      id = R.id.rate_it;
      // The first of the four RatersButton lookups. Each one fails with ClassCastException rather
      // than NullPointerException if the layout places a different class under its id.
      RatersButton rateIt = ViewBindings.findChildViewById(rootView, id);
      if (rateIt == null) {
        break missingId;
      }

      id = R.id.rated_it;
      RatersButton ratedIt = ViewBindings.findChildViewById(rootView, id);
      if (ratedIt == null) {
        break missingId;
      }

      id = R.id.raters_friends_layout;
      ConstraintLayout ratersFriendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratersFriendsLayout == null) {
        break missingId;
      }

      id = R.id.raters_rating_recycler;
      RecyclerView ratersRatingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ratersRatingRecycler == null) {
        break missingId;
      }

      id = R.id.raters_reviews_see_all;
      AppCompatTextView ratersReviewsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (ratersReviewsSeeAll == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_recycler;
      RecyclerView ratingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecycler == null) {
        break missingId;
      }

      id = R.id.rating_text;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviews_see_all;
      TextView reviewsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (reviewsSeeAll == null) {
        break missingId;
      }

      id = R.id.sinopsis;
      AppCompatTextView sinopsis = ViewBindings.findChildViewById(rootView, id);
      if (sinopsis == null) {
        break missingId;
      }

      id = R.id.sinopsis_text;
      // The ReadMoreTextView lookup. Like the RatersButton ones, it needs the layout to declare
      // that custom class under R.id.sinopsis_text.
      ReadMoreTextView sinopsisText = ViewBindings.findChildViewById(rootView, id);
      if (sinopsisText == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.to_watch_count;
      AppCompatTextView toWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (toWatchCount == null) {
        break missingId;
      }

      id = R.id.to_watch_layout;
      ConstraintLayout toWatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (toWatchLayout == null) {
        break missingId;
      }

      id = R.id.to_watch_see_all;
      AppCompatTextView toWatchSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (toWatchSeeAll == null) {
        break missingId;
      }

      id = R.id.tomatos_rating_text;
      AppCompatTextView tomatosRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tomatosRatingText == null) {
        break missingId;
      }

      id = R.id.towatch_recycler;
      RecyclerView towatchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (towatchRecycler == null) {
        break missingId;
      }

      id = R.id.under_line;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      id = R.id.watch_cinema;
      ConstraintLayout watchCinema = ViewBindings.findChildViewById(rootView, id);
      if (watchCinema == null) {
        break missingId;
      }

      id = R.id.watch_cinema_arrow;
      AppCompatImageView watchCinemaArrow = ViewBindings.findChildViewById(rootView, id);
      if (watchCinemaArrow == null) {
        break missingId;
      }

      id = R.id.watch_cinema_icon;
      AppCompatImageView watchCinemaIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchCinemaIcon == null) {
        break missingId;
      }

      id = R.id.watch_cinema_offline;
      RecyclerView watchCinemaOffline = ViewBindings.findChildViewById(rootView, id);
      if (watchCinemaOffline == null) {
        break missingId;
      }

      id = R.id.watch_cinema_online_arrow;
      AppCompatImageView watchCinemaOnlineArrow = ViewBindings.findChildViewById(rootView, id);
      if (watchCinemaOnlineArrow == null) {
        break missingId;
      }

      id = R.id.watch_cinema_online_icon;
      AppCompatImageView watchCinemaOnlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchCinemaOnlineIcon == null) {
        break missingId;
      }

      id = R.id.watch_cinema_online_text;
      AppCompatTextView watchCinemaOnlineText = ViewBindings.findChildViewById(rootView, id);
      if (watchCinemaOnlineText == null) {
        break missingId;
      }

      id = R.id.watch_cinema_text;
      AppCompatTextView watchCinemaText = ViewBindings.findChildViewById(rootView, id);
      if (watchCinemaText == null) {
        break missingId;
      }

      id = R.id.watch_it;
      RatersButton watchIt = ViewBindings.findChildViewById(rootView, id);
      if (watchIt == null) {
        break missingId;
      }

      id = R.id.watch_online;
      ConstraintLayout watchOnline = ViewBindings.findChildViewById(rootView, id);
      if (watchOnline == null) {
        break missingId;
      }

      id = R.id.watched;
      // The last check. Once it passes, every local in this block is non-null, and the constructor
      // call below can run.
      RatersButton watched = ViewBindings.findChildViewById(rootView, id);
      if (watched == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout. Many arguments
      // share a type, such as AppCompatTextView and RecyclerView, so swapping two of them would
      // still compile but bind the wrong views. Keep this list in the constructor's parameter
      // order.
      return new FragmentMovieBinding((FrameLayout) rootView, appbarLayout, backBtn, border,
          borderBottomOnline, borderTop, borderTopOnline, cast, castRecyceler, date, director,
          directorRecycler, discussion, discussionsRecycler, discussionsSeeAll, friendCountText,
          friendRating, friendTowatchText, genreRecycler, headerLayout, imdbRatingText,
          moreDiscussionsLayout, moreOptionsButton, moreReviewsLayout, movieTitle, movieType,
          nestedScrollView, noReviews, parentConstraint, playYoutube, poster, posterBackground,
          posterDarkerBackground, posterDarkerBackgroundTop, posterHeader, posterText, rateIt,
          ratedIt, ratersFriendsLayout, ratersRatingRecycler, ratersReviewsSeeAll, rating,
          ratingRecycler, ratingText, reviewsSeeAll, sinopsis, sinopsisText, time, toWatchCount,
          toWatchLayout, toWatchSeeAll, tomatosRatingText, towatchRecycler, underLine, watchCinema,
          watchCinemaArrow, watchCinemaIcon, watchCinemaOffline, watchCinemaOnlineArrow,
          watchCinemaOnlineIcon, watchCinemaOnlineText, watchCinemaText, watchIt, watchOnline,
          watched);
    }
    // This is reached only from a break above. getResourceName returns the full name in
    // package:type/entry form, for example "com.tellenia.app:id/watched", which is clearer in a
    // crash log than the raw int. If the id is not a valid resource, this call throws a
    // Resources.NotFoundException in place of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly filled binding. With R.id.date missing,
    // the message reads "Missing required view with ID: com.tellenia.app:id/date".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
