/*
 * Shows the user search header and list once that paged list gets items, and sets
 * peopleViewModel's zeroPeople flag to false.
 */
package com.tellenia.app.fragment.search

import androidx.paging.PagedList
import com.tellenia.app.platform.visible

/**
 * Слушатель изменения набора данных внутри [PagedList]
 */
internal class SearchUsersInsertedCallback(private val fragment: SearchFragment) :
    PagedList.Callback() {

    override fun onChanged(position: Int, count: Int) {
    }

    override fun onInserted(position: Int, count: Int) {
        // Guarded by isAdded so the binding is not touched after detach; inserts of zero items do
        // nothing.
        if (fragment.isAdded and (count > 0)) {
            fragment.viewBinding.searchUserRecycler.visible()
            fragment.viewBinding.searchUsers.visible()
            fragment.peopleViewModel.zeroPeople.value = false
        }
    }

    override fun onRemoved(position: Int, count: Int) {
    }
}
