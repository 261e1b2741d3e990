/*
 * Holds typed references to the views of the item_correlated_users layout so callers can reach
 * them without repeated id lookups. Either inflate overload builds the layout and passes its root
 * to bind, which looks up eleven required children in a fixed order and builds the binding only if
 * each one is found. The first lookup that comes back null stops the search and makes bind throw a
 * NullPointerException naming that id. All fields are final and set once by the private
 * constructor, so a binding keeps pointing at the view tree it was made from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;
import com.tellenia.app.view.RatersButton;

public final class ItemCorrelatedUsersBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind gets it by casting the view it is given,
     * so a root that is not a ConstraintLayout fails with ClassCastException even after every
     * child lookup succeeds.
     */
    @NonNull
    private final ConstraintLayout rootView;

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
    public final AppCompatTextView tvFirstAndLastName;

    @NonNull
    public final TextView tvRatedCount;

    @NonNull
    public final TextView tvReviewCount;

    @NonNull
    public final AppCompatTextView tvUsername;

    private ItemCorrelatedUsersBinding(@NonNull ConstraintLayout rootView,
            @NonNull RatersButton btnFriendFollow, @NonNull RatersButton btnFriendUnfollow,
            @NonNull Guideline buttonGuide, @NonNull ShapeableImageView ivProfileImage,
            @NonNull ImageView ivRatedCount, @NonNull ImageView ivReviewCount,
            @NonNull ProgressBar pbCorrelation, @NonNull AppCompatTextView tvFirstAndLastName,
            @NonNull TextView tvRatedCount, @NonNull TextView tvReviewCount,
            @NonNull AppCompatTextView tvUsername) {
        this.rootView = rootView;
        this.btnFriendFollow = btnFriendFollow;
        this.btnFriendUnfollow = btnFriendUnfollow;
        this.buttonGuide = buttonGuide;
        this.ivProfileImage = ivProfileImage;
        this.ivRatedCount = ivRatedCount;
        this.ivReviewCount = ivReviewCount;
        this.pbCorrelation = pbCorrelation;
        this.tvFirstAndLastName = tvFirstAndLastName;
        this.tvRatedCount = tvRatedCount;
        this.tvReviewCount = tvReviewCount;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the new view gets no layout params from a parent and
     * stays detached until the caller adds it.
     */
    @NonNull
    public static ItemCorrelatedUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCorrelatedUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, even when attachToParent is true; the parent is still
        // passed so the inflater can build matching layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.item_correlated_users, parent, false);
        // With attachToParent true and a null parent, parent.addView throws NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the view is already in the
        // parent.
        return bind(root);
    }

    /**
     * Checks the ids in the order declared below, so when several are absent only the first one
     * reached is reported, btnFriendFollow before tvUsername.
     */
    @NonNull
    public static ItemCorrelatedUsersBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        // id is overwritten just before each lookup, so a break leaves it holding exactly the id
        // that came back null.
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

            // The resource id is button_guide while the field is buttonGuide; the lookup goes by
            // the id, so renaming it in the layout means changing this line too.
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
            AppCompatTextView tvFirstAndLastName = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstAndLastName == null) {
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
            AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            return new ItemCorrelatedUsersBinding((ConstraintLayout) rootView, btnFriendFollow,
                    btnFriendUnfollow, buttonGuide, ivProfileImage, ivRatedCount, ivReviewCount,
                    pbCorrelation, tvFirstAndLastName, tvRatedCount, tvReviewCount, tvUsername);
        }
        // Runs only after a break. The resource name has the package:type/entry form, giving for
        // example "Missing required view with ID: com.tellenia.app:id/tvUsername".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
