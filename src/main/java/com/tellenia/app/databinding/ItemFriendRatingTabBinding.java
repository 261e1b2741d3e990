/*
 * Binds the item_friend_rating_tab layout, a ConstraintLayout root holding one required text view
 * exposed as text. inflate creates the layout and passes its root to bind, which looks the view up
 * by id and throws a NullPointerException naming the id if it is absent.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class ItemFriendRatingTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView text;

    private ItemFriendRatingTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFriendRatingTabBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach leave the view detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFriendRatingTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand only when attachToParent is true; a true flag
        // with a null parent throws at addView, before bind runs.
        View root = inflater.inflate(R.layout.item_friend_rating_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFriendRatingTabBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root, otherwise it throws ClassCastException.
            return new ItemFriendRatingTabBinding((ConstraintLayout) rootView, text);
        }
        // Reached only when text is absent, giving "Missing required view with ID:
        // com.tellenia.app:id/text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
