/*
 * Opens the rate-it dialog for the movie currently held in the view model, with the fragment as
 * its click callback.
 */
package com.tellenia.app.fragment.movie.ui

import com.tellenia.app.dialog.OnRateItClick
import com.tellenia.app.dialog.RateItDialog

private class MovieRateItAction(private val fragment: MovieFragment) : () -> Unit {
    override fun invoke() {
        // Nothing is shown while the movie value is null, and the cast throws if the fragment does
        // not implement OnRateItClick.
        fragment.viewModel.movie.value?.let { movie ->
            RateItDialog().showDialog(
                fragment.childFragmentManager,
                movie,
                fragment as OnRateItClick,
                null,
            )
        }
    }

}
