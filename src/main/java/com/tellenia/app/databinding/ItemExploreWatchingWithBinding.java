/*
 * Binds the item_explore_watching_with layout, whose root is itself the single ShapeableImageView,
 * so no child lookup is needed. inflate creates the view and hands it to bind, which casts it and
 * stores it twice, once as the root and once as ivWatchWithAvatar.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

public final class ItemExploreWatchingWithBinding implements ViewBinding {
    @NonNull
    private final ShapeableImageView rootView;

    /**
     * Same object as rootView; bind passes the one cast view to both parameters.
     */
    @NonNull
    public final ShapeableImageView ivWatchWithAvatar;

    private ItemExploreWatchingWithBinding(@NonNull ShapeableImageView rootView,
            @NonNull ShapeableImageView ivWatchWithAvatar) {
        this.rootView = rootView;
        this.ivWatchWithAvatar = ivWatchWithAvatar;
    }

    @Override
    @NonNull
    public ShapeableImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreWatchingWithBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExploreWatchingWithBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_explore_watching_with, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreWatchingWithBinding bind(@NonNull View rootView) {
        // An explicit null check, since there is no id lookup that would otherwise fail; a view
        // that is not a ShapeableImageView throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ShapeableImageView ivWatchWithAvatar = (ShapeableImageView) rootView;

        return new ItemExploreWatchingWithBinding((ShapeableImageView) rootView, ivWatchWithAvatar);
}
}
