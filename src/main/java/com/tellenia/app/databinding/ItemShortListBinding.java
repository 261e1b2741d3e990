/*
 * Holds the item_short_list layout's MaterialCardView root and its five named child views. The
 * inflate overloads create the layout and pass its root to bind. bind looks up each child in order
 * and returns a binding only when all five are found; otherwise it throws with the resource name
 * of the first missing id. Two of the ids, category_poster and image_icon, use underscores, while
 * their fields use camel case.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;

public final class ItemShortListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView categoryPoster;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final TextView tvCollectionStatus;

  @NonNull
  public final TextView tvItemsCounter;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemShortListBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView categoryPoster, @NonNull AppCompatImageView imageIcon,
      @NonNull TextView tvCollectionStatus, @NonNull TextView tvItemsCounter,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.categoryPoster = categoryPoster;
    this.imageIcon = imageIcon;
    this.tvCollectionStatus = tvCollectionStatus;
    this.tvItemsCounter = tvItemsCounter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the card itself. Attaching through addView
    // afterwards keeps bind working on the card even when the item is added to parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_short_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return below and falls through to the error path with id holding the
    // failed lookup. For example, id is R.id.tvItemsCounter if the counter text is absent while
    // the poster, icon and status were found.
    missingId: {
      id = R.id.category_poster;
      AppCompatImageView categoryPoster = ViewBindings.findChildViewById(rootView, id);
      if (categoryPoster == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.tvCollectionStatus;
      TextView tvCollectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionStatus == null) {
        break missingId;
      }

      id = R.id.tvItemsCounter;
      TextView tvItemsCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCounter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a MaterialCardView; otherwise bind fails
      // with ClassCastException instead of the missing-view message.
      return new ItemShortListBinding((MaterialCardView) rootView, categoryPoster, imageIcon,
          tvCollectionStatus, tvItemsCounter, tvTitle);
    }
    // The message names the view by resource name, for example "com.tellenia.app:id/image_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
