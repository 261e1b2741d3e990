/*
 * Binds the eight required children of the dialog_start_discussion layout, under a
 * MaterialCardView root, to typed final fields. inflate inflates the layout, attaches it when
 * asked, and delegates to bind. bind searches for each child by id in a fixed order and reaches
 * the private constructor only if all eight are found. A missing child ends bind with a
 * NullPointerException naming that id, and no binding is returned.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;
import com.tellenia.app.view.SwitchButton;

public final class DialogStartDiscussionBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot as a MaterialCardView. bind casts the passed view
   * to that class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView autoComplete;

  /**
   * Typed as a plain EditText here, while the comment_edittext id in the rate-movie onboarding
   * layout is bound as AppCompatEditText. Each binding casts to its own layout's view class.
   */
  @NonNull
  public final EditText commentEdittext;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final SwitchButton ratingSwitch;

  @NonNull
  public final SwitchButton spoilersSwitch;

  @NonNull
  public final AppCompatTextView startDiscussionButton;

  @NonNull
  public final ShapeableImageView userImage;

  /**
   * Private, so bind, after its eight null checks, is the only place a binding is created.
   */
  private DialogStartDiscussionBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView autoComplete, @NonNull EditText commentEdittext,
      @NonNull View divider2, @NonNull View divider3, @NonNull SwitchButton ratingSwitch,
      @NonNull SwitchButton spoilersSwitch, @NonNull AppCompatTextView startDiscussionButton,
      @NonNull ShapeableImageView userImage) {
    this.rootView = rootView;
    this.autoComplete = autoComplete;
    this.commentEdittext = commentEdittext;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ratingSwitch = ratingSwitch;
    this.spoilersSwitch = spoilersSwitch;
    this.startDiscussionButton = startDiscussionButton;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the inflater builds layout params for it without adding the
    // view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_start_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so a missing child throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogStartDiscussionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is updated before every lookup, so a break leaves it on the failing one. If
    // spoilers_switch is missing, autoComplete, comment_edittext, divider2, divider3 and
    // rating_switch are found, the sixth lookup breaks, and the message names spoilers_switch.
    // Later ids such as userImage are not checked.
    missingId: {
      id = R.id.autoComplete;
      RecyclerView autoComplete = ViewBindings.findChildViewById(rootView, id);
      if (autoComplete == null) {
        break missingId;
      }

      id = R.id.comment_edittext;
      EditText commentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentEdittext == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.rating_switch;
      SwitchButton ratingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ratingSwitch == null) {
        break missingId;
      }

      id = R.id.spoilers_switch;
      SwitchButton spoilersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (spoilersSwitch == null) {
        break missingId;
      }

      id = R.id.startDiscussionButton;
      AppCompatTextView startDiscussionButton = ViewBindings.findChildViewById(rootView, id);
      if (startDiscussionButton == null) {
        break missingId;
      }

      id = R.id.userImage;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      return new DialogStartDiscussionBinding((MaterialCardView) rootView, autoComplete,
          commentEdittext, divider2, divider3, ratingSwitch, spoilersSwitch, startDiscussionButton,
          userImage);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
