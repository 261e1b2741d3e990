/*
 * Inflates FragmentMovieBinding with the given inflater and container; when attachToRoot is false,
 * the container only supplies layout parameters and the view is not added to it.
 */
package com.tellenia.app.fragment.movie.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tellenia.app.databinding.FragmentMovieBinding

private object MovieBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMovieBinding  by ({ inflater, container, attachToRoot ->
    FragmentMovieBinding.inflate(
        inflater,
        container,
        attachToRoot
    )
})
