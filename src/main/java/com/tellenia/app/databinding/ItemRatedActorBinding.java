/*
 * Holds typed references to an image and two texts inside one inflated list-item layout whose root
 * is a LinearLayoutCompat. Either inflate method inflates the layout and passes the root to bind,
 * which looks up the three children in order. bind returns a holder only when all three are found
 * and otherwise throws, naming the first missing id.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

public final class ItemRatedActorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView actorAva;

  @NonNull
  public final AppCompatTextView actorName;

  @NonNull
  public final AppCompatTextView actorRole;

  private ItemRatedActorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView actorAva, @NonNull AppCompatTextView actorName,
      @NonNull AppCompatTextView actorRole) {
    this.rootView = rootView;
    this.actorAva = actorAva;
    this.actorName = actorName;
    this.actorRole = actorRole;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatedActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatedActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the add below runs just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rated_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatedActorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actor_ava;
      ShapeableImageView actorAva = ViewBindings.findChildViewById(rootView, id);
      if (actorAva == null) {
        break missingId;
      }

      id = R.id.actor_name;
      AppCompatTextView actorName = ViewBindings.findChildViewById(rootView, id);
      if (actorName == null) {
        break missingId;
      }

      id = R.id.actor_role;
      AppCompatTextView actorRole = ViewBindings.findChildViewById(rootView, id);
      if (actorRole == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, unlike the ConstraintLayout roots of the other
      // item bindings, so a layout whose root changes type would throw ClassCastException here.
      return new ItemRatedActorBinding((LinearLayoutCompat) rootView, actorAva, actorName,
          actorRole);
    }
    // Example: if actor_role is absent, the first two lookups pass and id holds R.id.actor_role.
    // The message ends with its resource name in package:type/entry form, ending id/actor_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
