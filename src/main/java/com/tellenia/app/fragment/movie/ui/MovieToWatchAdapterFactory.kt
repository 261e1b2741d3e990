/*
 * Builds a new MovieToWatchAdapter on each call, wired to the empty item-click handler.
 */
package com.tellenia.app.fragment.movie.ui

import com.tellenia.app.fragment.movie.MovieToWatchAdapter

internal object MovieToWatchAdapterFactory : () -> MovieToWatchAdapter by ({
    MovieToWatchAdapter(onItemClickListener = MovieToWatchAdapterCallback)
})
