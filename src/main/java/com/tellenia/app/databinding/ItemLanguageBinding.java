/*
 * Binds the item_language row, a LinearLayout root containing one AppCompatTextView with id
 * language. inflate creates the tree and passes it to bind, which finds that child or throws a
 * NullPointerException naming its id.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView language;

  private ItemLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView language) {
    this.rootView = rootView;
    this.language = language;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    // attachToParent true requires a non-null parent, and addView then places the new row after
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // There is only one required child, so any break leaves id equal to R.id.language.
    missingId: {
      id = R.id.language;
      AppCompatTextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the child
      // was already found.
      return new ItemLanguageBinding((LinearLayout) rootView, language);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
