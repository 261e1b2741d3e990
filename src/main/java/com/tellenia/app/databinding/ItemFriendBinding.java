/*
 * Holds typed references to the item_friend layout: follow and unfollow buttons, a friend image, a
 * correlation progress bar, two name texts and an inner user_layout container. inflate creates the
 * layout and hands its root to bind, which looks up the seven children in order and builds the
 * binding only when all are found. The first null lookup stops the search and bind throws a
 * NullPointerException carrying that id's resource name.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;
import com.tellenia.app.view.RatersButton;

public final class ItemFriendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RatersButton btnFriendFollow;

    @NonNull
    public final RatersButton btnFriendUnfollow;

    @NonNull
    public final ShapeableImageView ivFriendImage;

    @NonNull
    public final ProgressBar pbCorrelation;

    @NonNull
    public final AppCompatTextView tvFirstAndLastName;

    @NonNull
    public final AppCompatTextView tvUserName;

    /**
     * A ConstraintLayout found under the root, separate from rootView though of the same type.
     */
    @NonNull
    public final ConstraintLayout userLayout;

    /**
     * Private; bind calls it only after every lookup returned non-null.
     */
    private ItemFriendBinding(@NonNull ConstraintLayout rootView,
            @NonNull RatersButton btnFriendFollow, @NonNull RatersButton btnFriendUnfollow,
            @NonNull ShapeableImageView ivFriendImage, @NonNull ProgressBar pbCorrelation,
            @NonNull AppCompatTextView tvFirstAndLastName, @NonNull AppCompatTextView tvUserName,
            @NonNull ConstraintLayout userLayout) {
        this.rootView = rootView;
        this.btnFriendFollow = btnFriendFollow;
        this.btnFriendUnfollow = btnFriendUnfollow;
        this.ivFriendImage = ivFriendImage;
        this.pbCorrelation = pbCorrelation;
        this.tvFirstAndLastName = tvFirstAndLastName;
        this.tvUserName = tvUserName;
        this.userLayout = userLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the view gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; the parent only supplies layout params and addView
        // below attaches on request, which throws if parent is null.
        View root = inflater.inflate(R.layout.item_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFriendBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        // id is set before each lookup, so a break leaves it at the failed id; with several
        // absent, the earliest here is named, btnFriendFollow first and user_layout last.
        missingId: {
            id = R.id.btnFriendFollow;
            RatersButton btnFriendFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFriendFollow == null) {
                break missingId;
            }

            id = R.id.btnFriendUnfollow;
            RatersButton btnFriendUnfollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFriendUnfollow == null) {
                break missingId;
            }

            id = R.id.ivFriendImage;
            ShapeableImageView ivFriendImage = ViewBindings.findChildViewById(rootView, id);
            if (ivFriendImage == null) {
                break missingId;
            }

            id = R.id.pbCorrelation;
            ProgressBar pbCorrelation = ViewBindings.findChildViewById(rootView, id);
            if (pbCorrelation == null) {
                break missingId;
            }

            id = R.id.tvFirstAndLastName;
            AppCompatTextView tvFirstAndLastName = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstAndLastName == null) {
                break missingId;
            }

            // The id is tvUserName with a capital N, unlike tvUsername in the other user item
            // layouts; the lookup needs this exact spelling.
            id = R.id.tvUserName;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.user_layout;
            ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
            if (userLayout == null) {
                break missingId;
            }

            // Reached only once all seven lookups succeeded; the root cast needs a
            // ConstraintLayout.
            return new ItemFriendBinding((ConstraintLayout) rootView, btnFriendFollow,
                    btnFriendUnfollow, ivFriendImage, pbCorrelation, tvFirstAndLastName,
                    tvUserName, userLayout);
        }
        // Gives for example "Missing required view with ID: com.tellenia.app:id/user_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
