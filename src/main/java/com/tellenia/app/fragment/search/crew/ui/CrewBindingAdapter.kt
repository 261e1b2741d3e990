/*
 * Data-binding adapter that joins a role list into one string separated by "/ ", so ["A", "B"]
 * shows "A/ B"; a null list leaves the existing text untouched.
 */
package com.tellenia.app.fragment.search.crew.ui

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

@BindingAdapter("bindActorCharacter")
fun AppCompatTextView.bindActorText(roles: List<String>?) {
    if (roles != null) {
        val builder = StringBuilder()
        roles.forEach {
            if (builder.isEmpty()) {
                builder.append(it)
            } else {
                builder.append("/ ")
                    .append(it)
            }
        }

        text = builder.toString()
    }
}
