/*
 * Holds typed references to the views of the item_facebook_users layout, a CardView root with
 * twelve required children including a progress percentage text. inflate creates the layout and
 * passes its root to bind, which looks up each child by id in declaration order and builds the
 * binding only when all twelve are found. The first null lookup ends the search, and bind throws a
 * NullPointerException carrying that id's resource name. Fields are final and assigned once in the
 * private constructor.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;
import com.tellenia.app.view.RatersButton;

public final class ItemFacebookUsersBinding implements ViewBinding {
    /**
     * Returned by getRoot; obtained by casting the view given to bind, so the layout's root must
     * be a CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RatersButton btnFriendFollow;

    @NonNull
    public final RatersButton btnFriendUnfollow;

    @NonNull
    public final Guideline buttonGuide;

    @NonNull
    public final ShapeableImageView ivProfileImage;

    @NonNull
    public final ImageView ivRatedCount;

    @NonNull
    public final ImageView ivReviewCount;

    @NonNull
    public final ProgressBar pbCorrelation;

    @NonNull
    public final TextView tvFirstAndLastName;

    /**
     * Unlike ItemCorrelatedUsersBinding, this layout also requires tvProgressPercent, and its name
     * texts are plain TextView rather than AppCompatTextView.
     */
    @NonNull
    public final TextView tvProgressPercent;

    @NonNull
    public final TextView tvRatedCount;

    @NonNull
    public final TextView tvReviewCount;

    @NonNull
    public final TextView tvUsername;

    /**
     * Only bind calls this, after all twelve lookups returned non-null, so every field holds a
     * real view.
     */
    private ItemFacebookUsersBinding(@NonNull CardView rootView,
            @NonNull RatersButton btnFriendFollow, @NonNull RatersButton btnFriendUnfollow,
            @NonNull Guideline buttonGuide, @NonNull ShapeableImageView ivProfileImage,
            @NonNull ImageView ivRatedCount, @NonNull ImageView ivReviewCount,
            @NonNull ProgressBar pbCorrelation, @NonNull TextView tvFirstAndLastName,
            @NonNull TextView tvProgressPercent, @NonNull TextView tvRatedCount,
            @NonNull TextView tvReviewCount, @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.btnFriendFollow = btnFriendFollow;
        this.btnFriendUnfollow = btnFriendUnfollow;
        this.buttonGuide = buttonGuide;
        this.ivProfileImage = ivProfileImage;
        this.ivRatedCount = ivRatedCount;
        this.ivReviewCount = ivReviewCount;
        this.pbCorrelation = pbCorrelation;
        this.tvFirstAndLastName = tvFirstAndLastName;
        this.tvProgressPercent = tvProgressPercent;
        this.tvRatedCount = tvRatedCount;
        this.tvReviewCount = tvReviewCount;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFacebookUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the view is built without layout params from a parent and
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFacebookUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent is passed only so layout params match it, and the
        // optional addView below does the attaching, throwing if attachToParent is true and parent
        // is null.
        View root = inflater.inflate(R.layout.item_facebook_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the view already sits in the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ItemFacebookUsersBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        // id is set just before each lookup, so a break leaves it holding the id that came back
        // null; with several absent, the earliest in this order is reported.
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

            id = R.id.button_guide;
            Guideline buttonGuide = ViewBindings.findChildViewById(rootView, id);
            if (buttonGuide == null) {
                break missingId;
            }

            id = R.id.ivProfileImage;
            ShapeableImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileImage == null) {
                break missingId;
            }

            id = R.id.ivRatedCount;
            ImageView ivRatedCount = ViewBindings.findChildViewById(rootView, id);
            if (ivRatedCount == null) {
                break missingId;
            }

            id = R.id.ivReviewCount;
            ImageView ivReviewCount = ViewBindings.findChildViewById(rootView, id);
            if (ivReviewCount == null) {
                break missingId;
            }

            id = R.id.pbCorrelation;
            ProgressBar pbCorrelation = ViewBindings.findChildViewById(rootView, id);
            if (pbCorrelation == null) {
                break missingId;
            }

            id = R.id.tvFirstAndLastName;
            TextView tvFirstAndLastName = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstAndLastName == null) {
                break missingId;
            }

            // Checked between the name and count texts, so a layout lacking both tvProgressPercent
            // and tvRatedCount reports tvProgressPercent.
            id = R.id.tvProgressPercent;
            TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressPercent == null) {
                break missingId;
            }

            id = R.id.tvRatedCount;
            TextView tvRatedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRatedCount == null) {
                break missingId;
            }

            id = R.id.tvReviewCount;
            TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewCount == null) {
                break missingId;
            }

            id = R.id.tvUsername;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the cast still fails with
            // ClassCastException if the root is not a CardView.
            return new ItemFacebookUsersBinding((CardView) rootView, btnFriendFollow,
                    btnFriendUnfollow, buttonGuide, ivProfileImage, ivRatedCount, ivReviewCount,
                    pbCorrelation, tvFirstAndLastName, tvProgressPercent, tvRatedCount,
                    tvReviewCount, tvUsername);
        }
        // Gives for example "Missing required view with ID: com.tellenia.app:id/tvProgressPercent".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no partly filled binding ever reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
