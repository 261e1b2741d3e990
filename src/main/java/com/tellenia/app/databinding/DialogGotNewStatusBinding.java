/*
 * Inflates dialog_got_new_status and binds its five named descendants, including a ComposeView and
 * a KonfettiView, into public final fields over a private MaterialCardView root. Both inflate
 * overloads route through bind, which resolves IDs in the order btnOk, composeView, konfettiView,
 * tvSubTitle, tvTitle and throws a NullPointerException naming the first one absent. An instance
 * therefore exists only with all five views found and the root cast to MaterialCardView.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class DialogGotNewStatusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this private constructor, after all five lookups succeeded.
   */
  private DialogGotNewStatusBinding(@NonNull MaterialCardView rootView, @NonNull TextView btnOk,
      @NonNull ComposeView composeView, @NonNull KonfettiView konfettiView,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.composeView = composeView;
    this.konfettiView = konfettiView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGotNewStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGotNewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns this card rather than the parent;
    // attaching, if asked, is done by the next step.
    View root = inflater.inflate(R.layout.dialog_got_new_status, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGotNewStatusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.composeView;
      // Assigning to the ComposeView local casts the result, so a different view class under this
      // ID throws ClassCastException instead of being reported as missing.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to MaterialCardView only here, after every child was found, so a wrong
      // root class fails with ClassCastException at this point.
      return new DialogGotNewStatusBinding((MaterialCardView) rootView, btnOk, composeView,
          konfettiView, tvSubTitle, tvTitle);
    }
    // Names the first missing view in lookup order. For example, an absent tvTitle gives: Missing
    // required view with ID: com.tellenia.app:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
