/*
 * Binds every required view of R.layout.bottomsheet_change_filters, whose root is a LinearLayout,
 * to a final field. The inflate overloads build the hierarchy and pass its root to bind. bind then
 * looks up thirty-eight child ids one after another, in the same order as the fields, and stops at
 * the first absent one by throwing NullPointerException with that id's resource name. A binding
 * therefore exists only when every listed view was found. The class sets no values, listeners or
 * adapters on the views; it only hands out references to them.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appyvet.materialrangebar.RangeBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;

public final class BottomsheetChangeFiltersBinding implements ViewBinding {
  /**
   * This is the inflated root itself, returned by getRoot. bind casts the passed view to
   * LinearLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.all_genres. Like every public field here it is never null, because bind throws
   * instead of constructing with a missing view.
   */
  @NonNull
  public final ConstraintLayout allGenres;

  @NonNull
  public final AppCompatTextView allTypeLabel;

  @NonNull
  public final ConstraintLayout allTypes;

  /**
   * Found by R.id.all_types_radio_button. Nothing in this class links it to movieTypeRadioButton
   * or seriesTypeRadioButton.
   */
  @NonNull
  public final AppCompatRadioButton allTypesRadioButton;

  /**
   * Typed as plain View, so whatever widget class the layout uses under R.id.all_types_underline
   * is accepted without a cast check. The same holds for allUnderline, genreUnderline,
   * moviesUnderline, typesUnderline and viewTopLine.
   */
  @NonNull
  public final View allTypesUnderline;

  @NonNull
  public final View allUnderline;

  /**
   * A LinearLayout found under R.id.bottom_menu. It is a separate view from the root, even though
   * both have the same type.
   */
  @NonNull
  public final LinearLayout bottomMenu;

  /**
   * Bound by the camelCase id R.id.btnFindMovies. Field names follow their ids, with snake_case
   * ids such as all_genres turned into camelCase.
   */
  @NonNull
  public final MaterialButton btnFindMovies;

  @NonNull
  public final MaterialButton btnResetFilters;

  /**
   * A MaterialCardView under R.id.decade_container. The binding keeps it as its own field and
   * records nothing about which other views sit inside it.
   */
  @NonNull
  public final MaterialCardView decadeContainer;

  /**
   * A RangeBar from the com.appyvet.materialrangebar library under R.id.film_decade. bind only
   * fetches it and sets no range, tick or listener.
   */
  @NonNull
  public final RangeBar filmDecade;

  @NonNull
  public final AppCompatTextView genreName;

  @NonNull
  public final AppCompatTextView genreTitle;

  @NonNull
  public final View genreUnderline;

  @NonNull
  public final AppCompatTextView movieTypeLabel;

  @NonNull
  public final AppCompatRadioButton movieTypeRadioButton;

  @NonNull
  public final ConstraintLayout movieTypes;

  @NonNull
  public final View moviesUnderline;

  /**
   * A RecyclerView under R.id.rvGenres. This class attaches no adapter to it, so its contents
   * depend entirely on the caller.
   */
  @NonNull
  public final RecyclerView rvGenres;

  /**
   * A check box found by R.id.selected_genre among the sheet's own descendants, not among any list
   * items.
   */
  @NonNull
  public final AppCompatCheckBox selectedGenre;

  @NonNull
  public final AppCompatTextView seriesTypeLabel;

  @NonNull
  public final AppCompatRadioButton seriesTypeRadioButton;

  @NonNull
  public final ConstraintLayout seriesTypes;

  @NonNull
  public final MaterialCardView timeContainer;

  /**
   * A second RangeBar, under R.id.time_decade. Like filmDecade, it is returned exactly as the
   * layout defines it.
   */
  @NonNull
  public final RangeBar timeDecade;

  @NonNull
  public final AppCompatTextView tvDefis;

  @NonNull
  public final AppCompatTextView tvEndDecade;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvFilmDurationLbl;

  /**
   * Declared as TextView rather than AppCompatTextView, so the lookup accepts any TextView
   * subclass placed under R.id.tvFiltersLbl.
   */
  @NonNull
  public final TextView tvFiltersLbl;

  @NonNull
  public final AppCompatTextView tvReleaseDate;

  @NonNull
  public final AppCompatTextView tvStartDecade;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTimeDefis;

  /**
   * A MaterialCardView under R.id.type_container. Lookups go by id, so a view is found wherever it
   * sits below the root, not only as a direct child.
   */
  @NonNull
  public final MaterialCardView typeContainer;

  @NonNull
  public final AppCompatTextView typeLabel;

  @NonNull
  public final View typesUnderline;

  @NonNull
  public final View viewTopLine;

  private BottomsheetChangeFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout allGenres, @NonNull AppCompatTextView allTypeLabel,
      @NonNull ConstraintLayout allTypes, @NonNull AppCompatRadioButton allTypesRadioButton,
      @NonNull View allTypesUnderline, @NonNull View allUnderline, @NonNull LinearLayout bottomMenu,
      @NonNull MaterialButton btnFindMovies, @NonNull MaterialButton btnResetFilters,
      @NonNull MaterialCardView decadeContainer, @NonNull RangeBar filmDecade,
      @NonNull AppCompatTextView genreName, @NonNull AppCompatTextView genreTitle,
      @NonNull View genreUnderline, @NonNull AppCompatTextView movieTypeLabel,
      @NonNull AppCompatRadioButton movieTypeRadioButton, @NonNull ConstraintLayout movieTypes,
      @NonNull View moviesUnderline, @NonNull RecyclerView rvGenres,
      @NonNull AppCompatCheckBox selectedGenre, @NonNull AppCompatTextView seriesTypeLabel,
      @NonNull AppCompatRadioButton seriesTypeRadioButton, @NonNull ConstraintLayout seriesTypes,
      @NonNull MaterialCardView timeContainer, @NonNull RangeBar timeDecade,
      @NonNull AppCompatTextView tvDefis, @NonNull AppCompatTextView tvEndDecade,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvFilmDurationLbl,
      @NonNull TextView tvFiltersLbl, @NonNull AppCompatTextView tvReleaseDate,
      @NonNull AppCompatTextView tvStartDecade, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvTimeDefis, @NonNull MaterialCardView typeContainer,
      @NonNull AppCompatTextView typeLabel, @NonNull View typesUnderline,
      @NonNull View viewTopLine) {
    // Only references are stored. The views stay in the inflated hierarchy, and the binding adds
    // no state of its own.
    this.rootView = rootView;
    this.allGenres = allGenres;
    this.allTypeLabel = allTypeLabel;
    this.allTypes = allTypes;
    this.allTypesRadioButton = allTypesRadioButton;
    this.allTypesUnderline = allTypesUnderline;
    this.allUnderline = allUnderline;
    this.bottomMenu = bottomMenu;
    this.btnFindMovies = btnFindMovies;
    this.btnResetFilters = btnResetFilters;
    this.decadeContainer = decadeContainer;
    this.filmDecade = filmDecade;
    this.genreName = genreName;
    this.genreTitle = genreTitle;
    this.genreUnderline = genreUnderline;
    this.movieTypeLabel = movieTypeLabel;
    this.movieTypeRadioButton = movieTypeRadioButton;
    this.movieTypes = movieTypes;
    this.moviesUnderline = moviesUnderline;
    this.rvGenres = rvGenres;
    this.selectedGenre = selectedGenre;
    this.seriesTypeLabel = seriesTypeLabel;
    this.seriesTypeRadioButton = seriesTypeRadioButton;
    this.seriesTypes = seriesTypes;
    this.timeContainer = timeContainer;
    this.timeDecade = timeDecade;
    this.tvDefis = tvDefis;
    this.tvEndDecade = tvEndDecade;
    this.tvEndTime = tvEndTime;
    this.tvFilmDurationLbl = tvFilmDurationLbl;
    this.tvFiltersLbl = tvFiltersLbl;
    this.tvReleaseDate = tvReleaseDate;
    this.tvStartDecade = tvStartDecade;
    this.tvStartTime = tvStartTime;
    this.tvTimeDefis = tvTimeDefis;
    this.typeContainer = typeContainer;
    this.typeLabel = typeLabel;
    this.typesUnderline = typesUnderline;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received; every public field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static BottomsheetChangeFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container. The caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChangeFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind gets the layout's root rather than the parent that
    // an attaching inflate call would return. Passing attachToParent as true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_change_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChangeFiltersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a null result leaves id holding that view's id when
    // the break runs. For example, if all_genres through bottom_menu are present but btnFindMovies
    // is absent, the message names btnFindMovies and the remaining 30 lookups never run.
    missingId: {
      id = R.id.all_genres;
      // The lookup's result is assigned to a typed local, so a view of an incompatible class under
      // this id throws ClassCastException at this assignment instead of taking the missing-id
      // path.
      ConstraintLayout allGenres = ViewBindings.findChildViewById(rootView, id);
      if (allGenres == null) {
        break missingId;
      }

      id = R.id.all_type_label;
      AppCompatTextView allTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (allTypeLabel == null) {
        break missingId;
      }

      id = R.id.all_types;
      ConstraintLayout allTypes = ViewBindings.findChildViewById(rootView, id);
      if (allTypes == null) {
        break missingId;
      }

      id = R.id.all_types_radio_button;
      AppCompatRadioButton allTypesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (allTypesRadioButton == null) {
        break missingId;
      }

      id = R.id.all_types_underline;
      // Assigned to plain View, so no class check applies and only absence can fail this step.
      View allTypesUnderline = ViewBindings.findChildViewById(rootView, id);
      if (allTypesUnderline == null) {
        break missingId;
      }

      id = R.id.all_underline;
      View allUnderline = ViewBindings.findChildViewById(rootView, id);
      if (allUnderline == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.btnFindMovies;
      MaterialButton btnFindMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnFindMovies == null) {
        break missingId;
      }

      id = R.id.btnResetFilters;
      MaterialButton btnResetFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilters == null) {
        break missingId;
      }

      id = R.id.decade_container;
      MaterialCardView decadeContainer = ViewBindings.findChildViewById(rootView, id);
      if (decadeContainer == null) {
        break missingId;
      }

      id = R.id.film_decade;
      RangeBar filmDecade = ViewBindings.findChildViewById(rootView, id);
      if (filmDecade == null) {
        break missingId;
      }

      id = R.id.genre_name;
      AppCompatTextView genreName = ViewBindings.findChildViewById(rootView, id);
      if (genreName == null) {
        break missingId;
      }

      id = R.id.genre_title;
      AppCompatTextView genreTitle = ViewBindings.findChildViewById(rootView, id);
      if (genreTitle == null) {
        break missingId;
      }

      id = R.id.genre_underline;
      View genreUnderline = ViewBindings.findChildViewById(rootView, id);
      if (genreUnderline == null) {
        break missingId;
      }

      id = R.id.movie_type_label;
      AppCompatTextView movieTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (movieTypeLabel == null) {
        break missingId;
      }

      id = R.id.movie_type_radio_button;
      AppCompatRadioButton movieTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (movieTypeRadioButton == null) {
        break missingId;
      }

      id = R.id.movie_types;
      ConstraintLayout movieTypes = ViewBindings.findChildViewById(rootView, id);
      if (movieTypes == null) {
        break missingId;
      }

      id = R.id.movies_underline;
      View moviesUnderline = ViewBindings.findChildViewById(rootView, id);
      if (moviesUnderline == null) {
        break missingId;
      }

      id = R.id.rvGenres;
      RecyclerView rvGenres = ViewBindings.findChildViewById(rootView, id);
      if (rvGenres == null) {
        break missingId;
      }

      id = R.id.selected_genre;
      AppCompatCheckBox selectedGenre = ViewBindings.findChildViewById(rootView, id);
      if (selectedGenre == null) {
        break missingId;
      }

      id = R.id.series_type_label;
      AppCompatTextView seriesTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (seriesTypeLabel == null) {
        break missingId;
      }

      id = R.id.series_type_radio_button;
      AppCompatRadioButton seriesTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (seriesTypeRadioButton == null) {
        break missingId;
      }

      id = R.id.series_types;
      ConstraintLayout seriesTypes = ViewBindings.findChildViewById(rootView, id);
      if (seriesTypes == null) {
        break missingId;
      }

      id = R.id.time_container;
      MaterialCardView timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.time_decade;
      RangeBar timeDecade = ViewBindings.findChildViewById(rootView, id);
      if (timeDecade == null) {
        break missingId;
      }

      id = R.id.tvDefis;
      AppCompatTextView tvDefis = ViewBindings.findChildViewById(rootView, id);
      if (tvDefis == null) {
        break missingId;
      }

      id = R.id.tvEndDecade;
      AppCompatTextView tvEndDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDecade == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvFilmDurationLbl;
      AppCompatTextView tvFilmDurationLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmDurationLbl == null) {
        break missingId;
      }

      id = R.id.tvFiltersLbl;
      TextView tvFiltersLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersLbl == null) {
        break missingId;
      }

      id = R.id.tvReleaseDate;
      AppCompatTextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvStartDecade;
      AppCompatTextView tvStartDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDecade == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTimeDefis;
      AppCompatTextView tvTimeDefis = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDefis == null) {
        break missingId;
      }

      id = R.id.type_container;
      MaterialCardView typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.type_label;
      AppCompatTextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.types_underline;
      View typesUnderline = ViewBindings.findChildViewById(rootView, id);
      if (typesUnderline == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The root cast to LinearLayout comes last, so a
      // root of another class throws ClassCastException after the children were found.
      return new BottomsheetChangeFiltersBinding((LinearLayout) rootView, allGenres, allTypeLabel,
          allTypes, allTypesRadioButton, allTypesUnderline, allUnderline, bottomMenu,
          btnFindMovies, btnResetFilters, decadeContainer, filmDecade, genreName, genreTitle,
          genreUnderline, movieTypeLabel, movieTypeRadioButton, movieTypes, moviesUnderline,
          rvGenres, selectedGenre, seriesTypeLabel, seriesTypeRadioButton, seriesTypes,
          timeContainer, timeDecade, tvDefis, tvEndDecade, tvEndTime, tvFilmDurationLbl,
          tvFiltersLbl, tvReleaseDate, tvStartDecade, tvStartTime, tvTimeDefis, typeContainer,
          typeLabel, typesUnderline, viewTopLine);
    }
    // Reached only through a break, when id holds the missing view's id. getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
