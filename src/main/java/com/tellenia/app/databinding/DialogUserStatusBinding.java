/*
 * Binds the dialog_user_status layout, a MaterialCardView root with btnOk, rvUserStatus,
 * subtitle_text and title_text, to typed final fields. inflate builds and optionally attaches the
 * layout. bind then looks up the four ids in order and either constructs the binding or throws for
 * the first id not found.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;

public final class DialogUserStatusBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts the given view to MaterialCardView, so another
   * root class fails with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RecyclerView rvUserStatus;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after all four lookups return non-null.
   */
  private DialogUserStatusBinding(@NonNull MaterialCardView rootView, @NonNull TextView btnOk,
      @NonNull RecyclerView rvUserStatus, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rvUserStatus = rvUserStatus;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params without attaching. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_user_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserStatusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // A null lookup breaks past the return with id still on that lookup. If title_text is missing,
    // the first three lookups succeed and the message names title_text.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rvUserStatus;
      RecyclerView rvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvUserStatus == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogUserStatusBinding((MaterialCardView) rootView, btnOk, rvUserStatus,
          subtitleText, titleText);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
