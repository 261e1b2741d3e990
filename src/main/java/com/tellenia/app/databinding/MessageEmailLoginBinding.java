/*
 * Wraps the message_email_login layout, which exposes no child views. Bind only checks the root
 * and casts it to ConstraintLayout, and inflate supplies it with a freshly inflated tree.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tellenia.app.R;

public final class MessageEmailLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MessageEmailLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.message_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEmailLoginBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would stop a null root, because casting null succeeds in
    // Java. This check rejects it with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-ConstraintLayout root throws ClassCastException here.
    return new MessageEmailLoginBinding((ConstraintLayout) rootView);
  }
}
