/*
 * Binds the item_actor layout, which holds an avatar image and two text views under a
 * ConstraintLayout root. It looks up the same three ids as ItemActorSearchBinding but inflates a
 * different layout. inflate builds the view and calls bind. bind resolves actor_ava, actor_name
 * and actor_role in that order and stores them with the root, throwing on the first one that is
 * absent.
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

public final class ItemActorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView actorAva;

  @NonNull
  public final AppCompatTextView actorName;

  @NonNull
  public final AppCompatTextView actorRole;

  private ItemActorBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that, for example, a list container can supply layout params
    // while it still decides when to add the row itself.
    View root = inflater.inflate(R.layout.item_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorBinding bind(@NonNull View rootView) {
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

      // Reached only when all three lookups returned views. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new ItemActorBinding((ConstraintLayout) rootView, actorAva, actorName, actorRole);
    }
    // id is the last value assigned before the break, so it names exactly the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
