/*
 * Binds the item_actor_search layout, looking up the same actor_ava, actor_name and actor_role ids
 * that ItemActorBinding uses, but inside a different layout. inflate creates the root and passes
 * it to bind. bind resolves the three views in order and builds the binding only if all three
 * exist.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

public final class ItemActorSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView actorAva;

  @NonNull
  public final AppCompatTextView actorName;

  @NonNull
  public final AppCompatTextView actorRole;

  private ItemActorSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView actorAva, @NonNull AppCompatTextView actorName,
      @NonNull AppCompatTextView actorRole) {
    this.rootView = rootView;
    this.actorAva = actorAva;
    this.actorName = actorName;
    this.actorRole = actorRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only contributes layout params, then attaches manually if
    // requested. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_actor_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the actor_ava lookup fails, bind stops here and the later two ids are never searched.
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

      // Requires the inflated root to be a ConstraintLayout, otherwise the cast throws.
      return new ItemActorSearchBinding((ConstraintLayout) rootView, actorAva, actorName,
          actorRole);
    }
    // The message names whichever id the labelled block broke out on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
