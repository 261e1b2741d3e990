/*
 * Inflates dialog_rate_it and binds eleven descendant views, among them a RecyclerView, an
 * AppCompatEditText, a StarLineSpread, two SwitchButtons and a ShapeableImageView, to public final
 * fields over a MaterialCardView root. Both inflate overloads finish in bind, which resolves IDs
 * in a fixed order and throws a NullPointerException naming the first one missing. No instance is
 * built unless all eleven are present and the root is a MaterialCardView.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;
import com.tellenia.app.view.StarLineSpread;
import com.tellenia.app.view.SwitchButton;

public final class DialogRateItBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView autoComplete;

  @NonNull
  public final AppCompatEditText commentEdittext;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatTextView rateItBtn;

  @NonNull
  public final StarLineSpread ratingStars;

  /**
   * ratingSwitch and spoilersSwitch share the SwitchButton type but are looked up by separate IDs,
   * rating_switch and spoilers_switch.
   */
  @NonNull
  public final SwitchButton ratingSwitch;

  @NonNull
  public final SwitchButton spoilersSwitch;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ShapeableImageView userImage;

  /**
   * Private; bind is its only caller and passes views only after every lookup succeeded.
   */
  private DialogRateItBinding(@NonNull MaterialCardView rootView, @NonNull RecyclerView autoComplete,
      @NonNull AppCompatEditText commentEdittext, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull AppCompatTextView rateItBtn,
      @NonNull StarLineSpread ratingStars, @NonNull SwitchButton ratingSwitch,
      @NonNull SwitchButton spoilersSwitch, @NonNull AppCompatTextView titleText,
      @NonNull ShapeableImageView userImage) {
    this.rootView = rootView;
    this.autoComplete = autoComplete;
    this.commentEdittext = commentEdittext;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.rateItBtn = rateItBtn;
    this.ratingStars = ratingStars;
    this.ratingSwitch = ratingSwitch;
    this.spoilersSwitch = spoilersSwitch;
    this.titleText = titleText;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateItBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this card, not the parent; bind needs the card
    // as its root.
    View root = inflater.inflate(R.layout.dialog_rate_it, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateItBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.autoComplete;
      // findChildViewById looks only at descendants of rootView, never rootView itself; a root
      // that is not a ViewGroup therefore reports autoComplete, the first ID checked.
      RecyclerView autoComplete = ViewBindings.findChildViewById(rootView, id);
      if (autoComplete == null) {
        break missingId;
      }

      id = R.id.comment_edittext;
      AppCompatEditText commentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentEdittext == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.rate_it_btn;
      AppCompatTextView rateItBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateItBtn == null) {
        break missingId;
      }

      id = R.id.rating_stars;
      // ratingStars must be a StarLineSpread or subclass; any other class under rating_stars
      // throws ClassCastException at this assignment instead of the missing-view report.
      StarLineSpread ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.rating_switch;
      SwitchButton ratingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ratingSwitch == null) {
        break missingId;
      }

      id = R.id.spoilers_switch;
      SwitchButton spoilersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (spoilersSwitch == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userImage;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root class fails only after all eleven children were
      // found.
      return new DialogRateItBinding((MaterialCardView) rootView, autoComplete, commentEdittext,
          divider, divider2, divider3, rateItBtn, ratingStars, ratingSwitch, spoilersSwitch,
          titleText, userImage);
    }
    // id holds the first ID that was not found. A layout without userImage, for example, reports:
    // Missing required view with ID: com.tellenia.app:id/userImage.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout lacking one of these IDs fails at bind time
    // rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
