/*
 * Gives typed access to the item_genre_short_list row, a LinearLayout holding three TextViews:
 * genreName, imageIcon and itemsCounter. Either inflate overload creates the tree and passes it to
 * bind, which resolves the three children in that order and throws if any is absent.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class ItemGenreShortListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView genreName;

  @NonNull
  public final TextView imageIcon;

  @NonNull
  public final TextView itemsCounter;

  private ItemGenreShortListBinding(@NonNull LinearLayout rootView, @NonNull TextView genreName,
      @NonNull TextView imageIcon, @NonNull TextView itemsCounter) {
    this.rootView = rootView;
    this.genreName = genreName;
    this.imageIcon = imageIcon;
    this.itemsCounter = itemsCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreShortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreShortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_genre_short_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreShortListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.genreName;
      TextView genreName = ViewBindings.findChildViewById(rootView, id);
      if (genreName == null) {
        break missingId;
      }

      id = R.id.image_icon;
      // imageIcon is typed as TextView, so the layout element with this id must be a TextView or a
      // subclass, otherwise the assignment fails with ClassCastException.
      TextView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.items_counter;
      TextView itemsCounter = ViewBindings.findChildViewById(rootView, id);
      if (itemsCounter == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded, and the root must be a
      // LinearLayout for the cast to hold.
      return new ItemGenreShortListBinding((LinearLayout) rootView, genreName, imageIcon,
          itemsCounter);
    }
    // The numeric id is turned back into its readable name so the message identifies the view, for
    // example items_counter when only the counter is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
