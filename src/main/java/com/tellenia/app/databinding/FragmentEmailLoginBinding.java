/*
 * Binds the fragment_email_login layout, a FrameLayout root with one ComposeView child. inflate
 * builds the tree and passes its root to bind, which returns the binding when the ComposeView is
 * found and otherwise throws with that id's resource name.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class FragmentEmailLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentEmailLoginBinding(@NonNull final FrameLayout rootView,
      @NonNull final ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; the addView below does the attaching
    // and then needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailLoginBinding bind(@NonNull final View rootView) {
    // With a single child to check, id can be final and no labeled block is needed; the one null
    // test decides between returning and throwing.
    final int id = R.id.composeView;
    final ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
    if (composeView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentEmailLoginBinding((FrameLayout) rootView, composeView);
  }
}
