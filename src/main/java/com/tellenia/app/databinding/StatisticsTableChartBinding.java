/*
 * Gives callers typed access to the icon, progress bar, title and value views of the
 * statistics_table_chart layout, so they need no repeated id lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind can also wrap a tree inflated elsewhere: it looks up
 * each required child by id and throws as soon as one is absent. Once built the holder never
 * changes, and getRoot returns the ConstraintLayout that bind received.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class StatisticsTableChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private StatisticsTableChartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView icon,
      @NonNull ProgressBar progress, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.progress = progress;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsTableChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsTableChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the new layout itself rather than the
    // parent, while the parent, if given, still supplies its layout params; attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.statistics_table_chart, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // single-argument overload avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsTableChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast without a check, so bind only works on a tree whose root is a
      // ConstraintLayout; any other root type throws ClassCastException here, after all four
      // lookups have succeeded.
      return new StatisticsTableChartBinding((ConstraintLayout) rootView, icon, progress, title,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
