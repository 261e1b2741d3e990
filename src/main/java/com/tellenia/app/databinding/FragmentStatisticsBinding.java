/*
 * Wraps the statistics screen's layout so callers get typed, non-null references to its views
 * instead of looking each one up by id. Either inflate overload builds the view tree and hands the
 * root to bind, which finds every required child, stops at the first one missing, and only then
 * builds the binding. A caller that inflated the layout some other way can call bind directly on
 * that root. After a binding exists, getRoot gives the NestedScrollView that a fragment or parent
 * should display, and the public fields give its children.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;
import com.tellenia.app.view.ProfileTabButton;

/**
 * Holds one final reference per id that bind looked up, and nothing else. It keeps no state that
 * changes after construction, so one instance can be kept for as long as its view tree is in use.
 */
public final class FragmentStatisticsBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to NestedScrollView; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is final and set only by the private constructor, whose sole caller
   * is bind after all lookups have succeeded, so none of them is ever null on a live binding.
   */
  @NonNull
  public final RecyclerView actorsRecycler;

  @NonNull
  public final AppCompatTextView castsSubtitle;

  /**
   * countriesButton, directorsButton and hoursButton use the app's own ProfileTabButton type and
   * camel-case ids, unlike the snake-case ids of most fields; renaming an id in the layout stops
   * bind from compiling until its R.id reference here is changed to match.
   */
  @NonNull
  public final ProfileTabButton countriesButton;

  @NonNull
  public final ProfileTabButton directorsButton;

  @NonNull
  public final RecyclerView directorsRecycler;

  @NonNull
  public final AppCompatTextView directorsSubtitle;

  @NonNull
  public final ProfileTabButton hoursButton;

  @NonNull
  public final MaterialCardView mostRatedCastsContainer;

  @NonNull
  public final MaterialCardView mostRatedDirectorsContainer;

  @NonNull
  public final AppCompatTextView movieCountLabel;

  @NonNull
  public final AppCompatTextView movieCountValue;

  @NonNull
  public final AppCompatTextView movieSubtitle;

  @NonNull
  public final AppCompatImageView proLabel;

  @NonNull
  public final MaterialCardView profileInfoContainer;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final ShapeableImageView profilePage;

  @NonNull
  public final MaterialCardView ratedByReleaseContainer;

  /**
   * Unlike the other *Container fields this one is a ConstraintLayout, and the local variable's
   * declared type in bind decides the cast, so if the layout changes this view's class, bind
   * throws ClassCastException instead of returning a binding.
   */
  @NonNull
  public final ConstraintLayout ratedByYearContainer;

  @NonNull
  public final AppCompatImageView shareBtn;

  /**
   * BarChart comes from the MPAndroidChart library; this class only holds the reference and never
   * touches the chart's data or styling.
   */
  @NonNull
  public final BarChart statisticsChart;

  @NonNull
  public final AppCompatImageView statisticsImage;

  @NonNull
  public final MaterialCardView topCountriesContainer;

  /**
   * Each top-* TableLayout is paired with the title text view declared after it, and bind looks
   * them up in that table-then-title order.
   */
  @NonNull
  public final TableLayout topCountriesTable;

  @NonNull
  public final AppCompatTextView topCountriesTitle;

  @NonNull
  public final TableLayout topGenresTable;

  @NonNull
  public final AppCompatTextView topGenresTitle;

  @NonNull
  public final TableLayout topLanguagesTable;

  @NonNull
  public final AppCompatTextView topLanguagesTitle;

  @NonNull
  public final ProgressBar userProgressBar;

  @NonNull
  public final AppCompatTextView userProgressText;

  @NonNull
  public final AppCompatTextView userStatusText;

  @NonNull
  public final AppCompatTextView userStatusValue;

  @NonNull
  public final AppCompatTextView yearEndLabel;

  @NonNull
  public final AppCompatTextView yearLabel;

  @NonNull
  public final AppCompatTextView yearStartLabel;

  @NonNull
  public final AppCompatTextView yearValue;

  /**
   * Only bind calls this, passing views it has already checked are non-null; the argument order
   * must match the order of fields in the call bind makes, because several parameters share the
   * same type and a swap would still compile.
   */
  private FragmentStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView actorsRecycler, @NonNull AppCompatTextView castsSubtitle,
      @NonNull ProfileTabButton countriesButton, @NonNull ProfileTabButton directorsButton,
      @NonNull RecyclerView directorsRecycler, @NonNull AppCompatTextView directorsSubtitle,
      @NonNull ProfileTabButton hoursButton, @NonNull MaterialCardView mostRatedCastsContainer,
      @NonNull MaterialCardView mostRatedDirectorsContainer,
      @NonNull AppCompatTextView movieCountLabel, @NonNull AppCompatTextView movieCountValue,
      @NonNull AppCompatTextView movieSubtitle, @NonNull AppCompatImageView proLabel,
      @NonNull MaterialCardView profileInfoContainer, @NonNull AppCompatTextView profileName,
      @NonNull ShapeableImageView profilePage, @NonNull MaterialCardView ratedByReleaseContainer,
      @NonNull ConstraintLayout ratedByYearContainer, @NonNull AppCompatImageView shareBtn,
      @NonNull BarChart statisticsChart, @NonNull AppCompatImageView statisticsImage,
      @NonNull MaterialCardView topCountriesContainer, @NonNull TableLayout topCountriesTable,
      @NonNull AppCompatTextView topCountriesTitle, @NonNull TableLayout topGenresTable,
      @NonNull AppCompatTextView topGenresTitle, @NonNull TableLayout topLanguagesTable,
      @NonNull AppCompatTextView topLanguagesTitle, @NonNull ProgressBar userProgressBar,
      @NonNull AppCompatTextView userProgressText, @NonNull AppCompatTextView userStatusText,
      @NonNull AppCompatTextView userStatusValue, @NonNull AppCompatTextView yearEndLabel,
      @NonNull AppCompatTextView yearLabel, @NonNull AppCompatTextView yearStartLabel,
      @NonNull AppCompatTextView yearValue) {
    this.rootView = rootView;
    this.actorsRecycler = actorsRecycler;
    this.castsSubtitle = castsSubtitle;
    this.countriesButton = countriesButton;
    this.directorsButton = directorsButton;
    this.directorsRecycler = directorsRecycler;
    this.directorsSubtitle = directorsSubtitle;
    this.hoursButton = hoursButton;
    this.mostRatedCastsContainer = mostRatedCastsContainer;
    this.mostRatedDirectorsContainer = mostRatedDirectorsContainer;
    this.movieCountLabel = movieCountLabel;
    this.movieCountValue = movieCountValue;
    this.movieSubtitle = movieSubtitle;
    this.proLabel = proLabel;
    this.profileInfoContainer = profileInfoContainer;
    this.profileName = profileName;
    this.profilePage = profilePage;
    this.ratedByReleaseContainer = ratedByReleaseContainer;
    this.ratedByYearContainer = ratedByYearContainer;
    this.shareBtn = shareBtn;
    this.statisticsChart = statisticsChart;
    this.statisticsImage = statisticsImage;
    this.topCountriesContainer = topCountriesContainer;
    this.topCountriesTable = topCountriesTable;
    this.topCountriesTitle = topCountriesTitle;
    this.topGenresTable = topGenresTable;
    this.topGenresTitle = topGenresTitle;
    this.topLanguagesTable = topLanguagesTable;
    this.topLanguagesTitle = topLanguagesTitle;
    this.userProgressBar = userProgressBar;
    this.userProgressText = userProgressText;
    this.userStatusText = userStatusText;
    this.userStatusValue = userStatusValue;
    this.yearEndLabel = yearEndLabel;
    this.yearLabel = yearLabel;
    this.yearStartLabel = yearStartLabel;
    this.yearValue = yearValue;
  }

  /**
   * Returns the same NestedScrollView on every call; this is the view a fragment should return
   * from onCreateView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the new root gets no
   * parent layout parameters and any size it declares in XML is dropped until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means parent only supplies layout
    // parameters during inflation, and the root that bind receives is always the inflated layout
    // itself, never the parent.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing, the exception is thrown
    // while the root is already in parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root; lookups search below it, so passing one of its children
   * makes every id search start in the wrong place and the cast at the end fail.
   */
  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still holds the id that failed, and
    // that id is used to build the error message.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; getting to the
    // return is the only way out without an exception.
    missingId: {
      // Lookups run in field declaration order, so when several views are missing, the message
      // names the first one in this order, here the actors RecyclerView.
      id = R.id.actors_recycler;
      RecyclerView actorsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (actorsRecycler == null) {
        break missingId;
      }

      id = R.id.casts_subtitle;
      AppCompatTextView castsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (castsSubtitle == null) {
        break missingId;
      }

      id = R.id.countriesButton;
      ProfileTabButton countriesButton = ViewBindings.findChildViewById(rootView, id);
      if (countriesButton == null) {
        break missingId;
      }

      id = R.id.directorsButton;
      ProfileTabButton directorsButton = ViewBindings.findChildViewById(rootView, id);
      if (directorsButton == null) {
        break missingId;
      }

      id = R.id.directors_recycler;
      RecyclerView directorsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (directorsRecycler == null) {
        break missingId;
      }

      id = R.id.directors_subtitle;
      AppCompatTextView directorsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (directorsSubtitle == null) {
        break missingId;
      }

      id = R.id.hoursButton;
      ProfileTabButton hoursButton = ViewBindings.findChildViewById(rootView, id);
      if (hoursButton == null) {
        break missingId;
      }

      id = R.id.most_rated_casts_container;
      MaterialCardView mostRatedCastsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mostRatedCastsContainer == null) {
        break missingId;
      }

      id = R.id.most_rated_directors_container;
      MaterialCardView mostRatedDirectorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mostRatedDirectorsContainer == null) {
        break missingId;
      }

      id = R.id.movie_count_label;
      AppCompatTextView movieCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (movieCountLabel == null) {
        break missingId;
      }

      id = R.id.movie_count_value;
      AppCompatTextView movieCountValue = ViewBindings.findChildViewById(rootView, id);
      if (movieCountValue == null) {
        break missingId;
      }

      id = R.id.movie_subtitle;
      AppCompatTextView movieSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (movieSubtitle == null) {
        break missingId;
      }

      id = R.id.proLabel;
      AppCompatImageView proLabel = ViewBindings.findChildViewById(rootView, id);
      if (proLabel == null) {
        break missingId;
      }

      id = R.id.profile_info_container;
      MaterialCardView profileInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoContainer == null) {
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

      id = R.id.rated_by_release_container;
      MaterialCardView ratedByReleaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratedByReleaseContainer == null) {
        break missingId;
      }

      id = R.id.ratedByYearContainer;
      ConstraintLayout ratedByYearContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratedByYearContainer == null) {
        break missingId;
      }

      id = R.id.share_btn;
      AppCompatImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The declared BarChart type casts the found view, so in the layout this id must belong to
      // that chart class or a subclass of it.
      id = R.id.statisticsChart;
      BarChart statisticsChart = ViewBindings.findChildViewById(rootView, id);
      if (statisticsChart == null) {
        break missingId;
      }

      id = R.id.statisticsImage;
      AppCompatImageView statisticsImage = ViewBindings.findChildViewById(rootView, id);
      if (statisticsImage == null) {
        break missingId;
      }

      id = R.id.top_countries_container;
      MaterialCardView topCountriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (topCountriesContainer == null) {
        break missingId;
      }

      id = R.id.top_countries_table;
      TableLayout topCountriesTable = ViewBindings.findChildViewById(rootView, id);
      if (topCountriesTable == null) {
        break missingId;
      }

      id = R.id.top_countries_title;
      AppCompatTextView topCountriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (topCountriesTitle == null) {
        break missingId;
      }

      id = R.id.top_genres_table;
      TableLayout topGenresTable = ViewBindings.findChildViewById(rootView, id);
      if (topGenresTable == null) {
        break missingId;
      }

      id = R.id.top_genres_title;
      AppCompatTextView topGenresTitle = ViewBindings.findChildViewById(rootView, id);
      if (topGenresTitle == null) {
        break missingId;
      }

      id = R.id.top_languages_table;
      TableLayout topLanguagesTable = ViewBindings.findChildViewById(rootView, id);
      if (topLanguagesTable == null) {
        break missingId;
      }

      id = R.id.top_languages_title;
      AppCompatTextView topLanguagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (topLanguagesTitle == null) {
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

      id = R.id.user_status_text;
      AppCompatTextView userStatusText = ViewBindings.findChildViewById(rootView, id);
      if (userStatusText == null) {
        break missingId;
      }

      id = R.id.user_status_value;
      AppCompatTextView userStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (userStatusValue == null) {
        break missingId;
      }

      id = R.id.year_end_label;
      AppCompatTextView yearEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearEndLabel == null) {
        break missingId;
      }

      id = R.id.year_label;
      AppCompatTextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      id = R.id.year_start_label;
      AppCompatTextView yearStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearStartLabel == null) {
        break missingId;
      }

      // This is the last check; once it passes, all thirty-six child views are known to be
      // non-null.
      id = R.id.year_value;
      AppCompatTextView yearValue = ViewBindings.findChildViewById(rootView, id);
      if (yearValue == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a layout whose root is not a
      // NestedScrollView fails here with ClassCastException, not with the missing-view message.
      return new FragmentStatisticsBinding((NestedScrollView) rootView, actorsRecycler,
          castsSubtitle, countriesButton, directorsButton, directorsRecycler, directorsSubtitle,
          hoursButton, mostRatedCastsContainer, mostRatedDirectorsContainer, movieCountLabel,
          movieCountValue, movieSubtitle, proLabel, profileInfoContainer, profileName, profilePage,
          ratedByReleaseContainer, ratedByYearContainer, shareBtn, statisticsChart, statisticsImage,
          topCountriesContainer, topCountriesTable, topCountriesTitle, topGenresTable,
          topGenresTitle, topLanguagesTable, topLanguagesTitle, userProgressBar, userProgressText,
          userStatusText, userStatusValue, yearEndLabel, yearLabel, yearStartLabel, yearValue);
    }
    // Resolves the numeric id to its full resource name for the message, e.g. "Missing required
    // view with ID: com.tellenia.app:id/year_value".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not null returned, so callers never receive a partly
    // filled binding; if the id itself is not known to the resources, getResourceName throws
    // Resources.NotFoundException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
