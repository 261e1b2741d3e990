/*
 * Shows the actors subtitle and list once the actors paged list gets items, and sets the crew
 * model's zeroCrew flag to false.
 */
package com.tellenia.app.fragment.search

import androidx.paging.PagedList
import com.tellenia.app.platform.visible

/**
 * Слушатель изменения набора данных внутри [PagedList]
 */
internal class ActorsInsertedCallback(private val fragment: SearchFragment) :
    PagedList.Callback() {

    override fun onChanged(position: Int, count: Int) {
    }

    override fun onInserted(position: Int, count: Int) {
        // isAdded keeps the binding untouched after detach; an insert of zero items changes
        // nothing, and changes or removals never hide the section again.
        if (fragment.isAdded and (count > 0)) {
            fragment.viewBinding.actorsSubtitle.visible()
            fragment.viewBinding.actorsRecycler.visible()
            fragment.crewModel.zeroCrew.value = false
        }
    }

    override fun onRemoved(position: Int, count: Int) {
    }
}
