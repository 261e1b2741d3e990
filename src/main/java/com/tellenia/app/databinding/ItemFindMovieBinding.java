/*
 * Binds the item_find_movie layout: a ConstraintLayout root holding a card, a header text, an
 * inner image container, the image itself and a release date text. inflate creates the layout and
 * passes its root to bind, which looks up these five children by id in that order and builds the
 * binding only if all are found; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;

public final class ItemFindMovieBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final AppCompatTextView headerText;

    /**
     * A ConstraintLayout found under the root and distinct from rootView; both share a type, so
     * only the id tells them apart.
     */
    @NonNull
    public final ConstraintLayout imageContainer;

    @NonNull
    public final AppCompatImageView imageview;

    @NonNull
    public final AppCompatTextView releaseDate;

    private ItemFindMovieBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardview, @NonNull AppCompatTextView headerText,
            @NonNull ConstraintLayout imageContainer, @NonNull AppCompatImageView imageview,
            @NonNull AppCompatTextView releaseDate) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.headerText = headerText;
        this.imageContainer = imageContainer;
        this.imageview = imageview;
        this.releaseDate = releaseDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFindMovieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFindMovieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the parent only shapes layout params, and the addView below
        // attaches when asked, throwing on a null parent.
        View root = inflater.inflate(R.layout.item_find_movie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFindMovieBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        // id is reassigned before every lookup, so a break carries out the id that failed.
        missingId: {
            id = R.id.cardview;
            MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }

            // The resource ids header_text and release_date use underscores while the fields are
            // headerText and releaseDate; the lookups go by the ids.
            id = R.id.header_text;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.imageContainer;
            ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.imageview;
            AppCompatImageView imageview = ViewBindings.findChildViewById(rootView, id);
            if (imageview == null) {
                break missingId;
            }

            id = R.id.release_date;
            AppCompatTextView releaseDate = ViewBindings.findChildViewById(rootView, id);
            if (releaseDate == null) {
                break missingId;
            }

            // Only the root is cast; if it is not a ConstraintLayout this throws
            // ClassCastException even though all five children were found.
            return new ItemFindMovieBinding((ConstraintLayout) rootView, cardview, headerText,
                    imageContainer, imageview, releaseDate);
        }
        // id still holds the failed lookup, for example giving "Missing required view with ID:
        // com.tellenia.app:id/release_date".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
