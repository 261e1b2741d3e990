/*
 * Wraps the spoilers_present_view layout. Bind takes the ConstraintLayout root as the parent
 * container, then resolves the logo and two text views by id. Inflate builds the tree from the
 * resource and passes its root to bind. A missing child stops binding with a NullPointerException
 * naming its id.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class SpoilersPresentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout as rootView, exposed publicly under its layout id.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final ImageView spoilersLogo;

  @NonNull
  public final TextView spoilersOpenDesc;

  @NonNull
  public final TextView spoilersWarning;

  private SpoilersPresentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentContainer, @NonNull ImageView spoilersLogo,
      @NonNull TextView spoilersOpenDesc, @NonNull TextView spoilersWarning) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
    this.spoilersLogo = spoilersLogo;
    this.spoilersOpenDesc = spoilersOpenDesc;
    this.spoilersWarning = spoilersWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpoilersPresentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpoilersPresentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and bind gets the layout's
    // root.
    View root = inflater.inflate(R.layout.spoilers_present_view, parent, false);
    // A true attachToParent requires a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpoilersPresentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked. The root cannot be found as its own child,
      // which is why it is taken directly.
      ConstraintLayout parentContainer = (ConstraintLayout) rootView;

      // id is set before each search, so a break names the first absent view. For example, with
      // spoilersLogo present and spoilersOpenDesc absent, the message names spoilersOpenDesc and
      // spoilersWarning is not searched.
      id = R.id.spoilersLogo;
      ImageView spoilersLogo = ViewBindings.findChildViewById(rootView, id);
      if (spoilersLogo == null) {
        break missingId;
      }

      id = R.id.spoilersOpenDesc;
      TextView spoilersOpenDesc = ViewBindings.findChildViewById(rootView, id);
      if (spoilersOpenDesc == null) {
        break missingId;
      }

      id = R.id.spoilersWarning;
      TextView spoilersWarning = ViewBindings.findChildViewById(rootView, id);
      if (spoilersWarning == null) {
        break missingId;
      }

      // rootView and parentContainer are passed as the same object.
      return new SpoilersPresentViewBinding((ConstraintLayout) rootView, parentContainer,
          spoilersLogo, spoilersOpenDesc, spoilersWarning);
    }
    // Only a break reaches this point; the id left by the failing step becomes the resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
