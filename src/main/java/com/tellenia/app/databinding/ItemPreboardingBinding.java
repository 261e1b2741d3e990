/*
 * Binds the item_preboarding layout, a LinearLayout root holding an ImageView and a TextView
 * title. inflate creates the tree and passes it to bind, which finds both children by id, image
 * first, and throws naming the first missing one.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class ItemPreboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPreboardingImage;

  @NonNull
  public final TextView tvTitle;

  private ItemPreboardingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPreboardingImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPreboardingImage = ivPreboardingImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated LinearLayout, and attaching is left
    // to the addView call below.
    View root = inflater.inflate(R.layout.item_preboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreboardingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // If both children are missing, only ivPreboardingImage is reported, because the break happens
    // before tvTitle is searched.
    missingId: {
      id = R.id.ivPreboardingImage;
      ImageView ivPreboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreboardingImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Otherwise a ClassCastException is thrown,
      // not the missing-view exception.
      return new ItemPreboardingBinding((LinearLayout) rootView, ivPreboardingImage, tvTitle);
    }
    // On failure the numeric id is converted back to its resource name, so the message identifies
    // ivPreboardingImage or tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
