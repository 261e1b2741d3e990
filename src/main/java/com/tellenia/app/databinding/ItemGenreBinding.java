/*
 * Wraps the item_genre layout, whose root is itself the only AppCompatTextView, so getRoot and
 * tvGenre return the same object. The inflate overloads build the view tree and pass it to bind,
 * which only checks for null and casts the root.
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

public final class ItemGenreBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvGenre;

  private ItemGenreBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvGenre) {
    this.rootView = rootView;
    this.tvGenre = tvGenre;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than parent, so bind
    // receives the text view itself.
    View root = inflater.inflate(R.layout.item_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView fails this cast with ClassCastException.
    AppCompatTextView tvGenre = (AppCompatTextView) rootView;

    return new ItemGenreBinding((AppCompatTextView) rootView, tvGenre);
  }
}
