/*
 * Binds the item_genre_explore layout, where one AppCompatTextView is both the root and
 * tvGenreName. Both inflate overloads end in bind, which can also take an existing view whose root
 * is that text view type.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tellenia.app.R;

public final class ItemGenreExploreBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvGenreName;

  private ItemGenreExploreBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvGenreName) {
    this.rootView = rootView;
    this.tvGenreName = tvGenreName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_genre_explore, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must pass a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreExploreBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check raises a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tvGenreName = (AppCompatTextView) rootView;

    return new ItemGenreExploreBinding((AppCompatTextView) rootView, tvGenreName);
  }
}
