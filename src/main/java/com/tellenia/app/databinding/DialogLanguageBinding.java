/*
 * Inflates dialog_language and binds its single language_recycler RecyclerView beneath a
 * ConstraintLayout root. Both inflate overloads end in bind, which throws a NullPointerException
 * when that view is not found and otherwise casts the root to ConstraintLayout.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languageRecycler;

  private DialogLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageRecycler) {
    this.rootView = rootView;
    this.languageRecycler = languageRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is the inflated layout even when a
    // parent is given; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.language_recycler;
      RecyclerView languageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languageRecycler == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the recycler
      // was found.
      return new DialogLanguageBinding((ConstraintLayout) rootView, languageRecycler);
    }
    // With a single lookup this always names language_recycler: Missing required view with ID:
    // com.tellenia.app:id/language_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
