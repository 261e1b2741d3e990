/*
 * Binds the item_empty_profile layout: a ConstraintLayout root with a card view and an image view,
 * exposed as cardview and imageview. inflate creates the layout and passes its root to bind, which
 * looks up the card first and the image second and builds the binding only when both are found.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;

public final class ItemEmptyProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final AppCompatImageView imageview;

    private ItemEmptyProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardview, @NonNull AppCompatImageView imageview) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.imageview = imageview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand only when attachToParent is true; a true flag
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_empty_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyProfileBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that was not
        // found.
        missingId: {
            id = R.id.cardview;
            MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }

            id = R.id.imageview;
            AppCompatImageView imageview = ViewBindings.findChildViewById(rootView, id);
            if (imageview == null) {
                break missingId;
            }

            return new ItemEmptyProfileBinding((ConstraintLayout) rootView, cardview, imageview);
        }
        // Only reached after a break; if both views are absent the message names cardview, since
        // it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
