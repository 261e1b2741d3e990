/*
 * Binds the views of the dialog_rate_movie_onboarding layout to typed fields, so callers can reach
 * them without looking them up. Callers either call inflate, which builds the layout and hands its
 * root to bind, or call bind directly on a view tree they already have. bind finds each of twelve
 * child views by id. The private constructor is reached only once all twelve are found, so every
 * public field is non-null. The fields are final and set once, and the binding holds no other
 * state.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;
import com.tellenia.app.view.StarLineSpread;

public final class DialogRateMovieOnboardingBinding implements ViewBinding {
  /**
   * The layout's root is kept private and handed out through getRoot typed as MaterialCardView.
   * bind casts the passed view to that type, so a root of any other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatEditText commentEdittext;

  @NonNull
  public final MaterialCardView cvMoviePoster;

  @NonNull
  public final ImageView ivMoviePoster;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final View posterDivider;

  @NonNull
  public final AppCompatTextView rateItBtn;

  @NonNull
  public final StarLineSpread ratingStars;

  @NonNull
  public final View starsDivider;

  @NonNull
  public final TextView tvMovieTitle;

  @NonNull
  public final AppCompatTextView tvRateLabel;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final TextView tvReleaseDate;

  /**
   * Private, so bind is the only way to build the binding, and it calls this only after every null
   * check has passed.
   */
  private DialogRateMovieOnboardingBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatEditText commentEdittext, @NonNull MaterialCardView cvMoviePoster,
      @NonNull ImageView ivMoviePoster, @NonNull ShapeableImageView ivUserImage,
      @NonNull View posterDivider, @NonNull AppCompatTextView rateItBtn,
      @NonNull StarLineSpread ratingStars, @NonNull View starsDivider,
      @NonNull TextView tvMovieTitle, @NonNull AppCompatTextView tvRateLabel,
      @NonNull AppCompatTextView tvRating, @NonNull TextView tvReleaseDate) {
    this.rootView = rootView;
    this.commentEdittext = commentEdittext;
    this.cvMoviePoster = cvMoviePoster;
    this.ivMoviePoster = ivMoviePoster;
    this.ivUserImage = ivUserImage;
    this.posterDivider = posterDivider;
    this.rateItBtn = rateItBtn;
    this.ratingStars = ratingStars;
    this.starsDivider = starsDivider;
    this.tvMovieTitle = tvMovieTitle;
    this.tvRateLabel = tvRateLabel;
    this.tvRating = tvRating;
    this.tvReleaseDate = tvReleaseDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attach, so no parent supplies
   * layout params for the root and the root is left detached.
   */
  @NonNull
  public static DialogRateMovieOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateMovieOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without adding
    // the view. The add happens below, under the caller's flag. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_rate_movie_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogRateMovieOnboardingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each lookup stores its id in id before searching, so when a null breaks out of the block, id
    // still holds the id that failed. For example, if rateItBtn is absent, the first five lookups
    // succeed, the sixth breaks, and the message names rate_it_btn. Views after the first missing
    // one are never checked.
    missingId: {
      id = R.id.comment_edittext;
      // findChildViewById searches beneath rootView rather than rootView itself. Its result is
      // assigned to the declared view type, so a view with the right id but the wrong class fails
      // with ClassCastException instead of the missing-view message.
      AppCompatEditText commentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentEdittext == null) {
        break missingId;
      }

      id = R.id.cvMoviePoster;
      MaterialCardView cvMoviePoster = ViewBindings.findChildViewById(rootView, id);
      if (cvMoviePoster == null) {
        break missingId;
      }

      id = R.id.ivMoviePoster;
      ImageView ivMoviePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivMoviePoster == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.posterDivider;
      View posterDivider = ViewBindings.findChildViewById(rootView, id);
      if (posterDivider == null) {
        break missingId;
      }

      id = R.id.rate_it_btn;
      AppCompatTextView rateItBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateItBtn == null) {
        break missingId;
      }

      id = R.id.ratingStars;
      StarLineSpread ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.starsDivider;
      View starsDivider = ViewBindings.findChildViewById(rootView, id);
      if (starsDivider == null) {
        break missingId;
      }

      id = R.id.tvMovieTitle;
      TextView tvMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieTitle == null) {
        break missingId;
      }

      id = R.id.tvRateLabel;
      AppCompatTextView tvRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLabel == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReleaseDate;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new DialogRateMovieOnboardingBinding((MaterialCardView) rootView, commentEdittext,
          cvMoviePoster, ivMoviePoster, ivUserImage, posterDivider, rateItBtn, ratingStars,
          starsDivider, tvMovieTitle, tvRateLabel, tvRating, tvReleaseDate);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, which is what the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
