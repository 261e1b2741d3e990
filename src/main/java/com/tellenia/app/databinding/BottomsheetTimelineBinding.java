/*
 * Inflates the bottomsheet_timeline layout, a LinearLayout with eight TextViews, and exposes each
 * as a public final field alongside getRoot. Instances come only from inflate or bind: inflate
 * creates the view tree and passes its root to bind. bind looks up the eight ids in field order
 * and constructs the binding once all are found. If any is absent, it throws a
 * NullPointerException naming the first missing id instead of returning a partly filled binding.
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

public final class BottomsheetTimelineBinding implements ViewBinding {
  /**
   * Stored with its concrete type so getRoot can return LinearLayout, narrowing ViewBinding's View
   * return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomEditRate;

  @NonNull
  public final TextView bottomRate;

  @NonNull
  public final TextView bottomRateRemove;

  @NonNull
  public final TextView bottomReport;

  @NonNull
  public final TextView bottomShareFeed;

  @NonNull
  public final TextView bottomShareMovie;

  @NonNull
  public final TextView bottomTowatch;

  @NonNull
  public final TextView bottomTowatchRemove;

  private BottomsheetTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomEditRate, @NonNull TextView bottomRate,
      @NonNull TextView bottomRateRemove, @NonNull TextView bottomReport,
      @NonNull TextView bottomShareFeed, @NonNull TextView bottomShareMovie,
      @NonNull TextView bottomTowatch, @NonNull TextView bottomTowatchRemove) {
    this.rootView = rootView;
    this.bottomEditRate = bottomEditRate;
    this.bottomRate = bottomRate;
    this.bottomRateRemove = bottomRateRemove;
    this.bottomReport = bottomReport;
    this.bottomShareFeed = bottomShareFeed;
    this.bottomShareMovie = bottomShareMovie;
    this.bottomTowatch = bottomTowatch;
    this.bottomTowatchRemove = bottomTowatchRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater derive layout params from it but still
    // return the layout root, which bind must receive.
    View root = inflater.inflate(R.layout.bottomsheet_timeline, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTimelineBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise id holds the first missing one.
    int id;
    missingId: {
      // Each step sets id before the search, so a break leaves id on the failing view; with
      // bottom_edit_rate present and bottom_rate missing, the message names bottom_rate.
      id = R.id.bottom_edit_rate;
      TextView bottomEditRate = ViewBindings.findChildViewById(rootView, id);
      if (bottomEditRate == null) {
        break missingId;
      }

      id = R.id.bottom_rate;
      TextView bottomRate = ViewBindings.findChildViewById(rootView, id);
      if (bottomRate == null) {
        break missingId;
      }

      id = R.id.bottom_rate_remove;
      TextView bottomRateRemove = ViewBindings.findChildViewById(rootView, id);
      if (bottomRateRemove == null) {
        break missingId;
      }

      id = R.id.bottom_report;
      TextView bottomReport = ViewBindings.findChildViewById(rootView, id);
      if (bottomReport == null) {
        break missingId;
      }

      id = R.id.bottom_share_feed;
      TextView bottomShareFeed = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareFeed == null) {
        break missingId;
      }

      id = R.id.bottom_share_movie;
      TextView bottomShareMovie = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareMovie == null) {
        break missingId;
      }

      id = R.id.bottom_towatch;
      TextView bottomTowatch = ViewBindings.findChildViewById(rootView, id);
      if (bottomTowatch == null) {
        break missingId;
      }

      // Last of the eight checks; passing it means every field below is non-null.
      id = R.id.bottom_towatch_remove;
      TextView bottomTowatchRemove = ViewBindings.findChildViewById(rootView, id);
      if (bottomTowatchRemove == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-LinearLayout root.
      return new BottomsheetTimelineBinding((LinearLayout) rootView, bottomEditRate, bottomRate,
          bottomRateRemove, bottomReport, bottomShareFeed, bottomShareMovie, bottomTowatch,
          bottomTowatchRemove);
    }
    // Resolving the name needs the root's Resources. The message reads "Missing required view with
    // ID: " plus a name like com.tellenia.app:id/bottom_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
