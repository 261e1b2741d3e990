/*
 * Binds the item_country layout, a LinearLayout root holding one required text view that callers
 * reach as the language field. inflate builds the layout and hands the root to bind, which looks
 * up that view by id and throws a NullPointerException naming the id if it is absent.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class ItemCountryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView language;

    private ItemCountryBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView language) {
        this.rootView = rootView;
        this.language = language;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; the parent only supplies layout params, and attaching happens
        // below when asked, which throws if parent is null.
        View root = inflater.inflate(R.layout.item_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.language;
            AppCompatTextView language = ViewBindings.findChildViewById(rootView, id);
            if (language == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout, otherwise it throws
            // ClassCastException.
            return new ItemCountryBinding((LinearLayout) rootView, language);
        }
        // Reached only when language is absent, giving for example "Missing required view with ID:
        // com.tellenia.app:id/language".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
