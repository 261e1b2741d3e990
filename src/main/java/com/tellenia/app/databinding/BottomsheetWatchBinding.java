/*
 * Inflates the bottomsheet_watch layout and exposes its single TextView, watchRemove, with the
 * LinearLayout root. bind finds that view by id and returns the binding, or throws a
 * NullPointerException naming the id when it is absent.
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

public final class BottomsheetWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView watchRemove;

  private BottomsheetWatchBinding(@NonNull LinearLayout rootView, @NonNull TextView watchRemove) {
    this.rootView = rootView;
    this.watchRemove = watchRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_watch, parent, false);
    if (attachToParent) {
      // parent must be non-null here; it is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetWatchBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise id holds the first missing one.
    int id;
    missingId: {
      id = R.id.watch_remove;
      TextView watchRemove = ViewBindings.findChildViewById(rootView, id);
      if (watchRemove == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind was handed a different root type.
      return new BottomsheetWatchBinding((LinearLayout) rootView, watchRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
