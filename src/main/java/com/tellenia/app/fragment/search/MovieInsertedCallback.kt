/*
 * Shows the movie list and its subtitle once the movies paged list gets items, and sets
 * collectionModel's zeroMovies flag to false.
 */
package com.tellenia.app.fragment.search

import androidx.paging.PagedList
import com.tellenia.app.platform.visible

/**
 * Слушатель изменения набора данных внутри [PagedList]
 */
internal class MovieInsertedCallback(private val fragment: SearchFragment) :
    PagedList.Callback() {

    override fun onChanged(position: Int, count: Int) {
    }

    override fun onInserted(position: Int, count: Int) {
        // Both the added check and a positive count are needed; changes and removals never hide
        // the section again.
        if (fragment.isAdded and (count > 0)) {
            fragment.viewBinding.movieRecycler.visible()
            fragment.viewBinding.movieSubtitle.visible()
            fragment.collectionModel.zeroMovies.value = false
        }
    }

    override fun onRemoved(position: Int, count: Int) {
    }
}
