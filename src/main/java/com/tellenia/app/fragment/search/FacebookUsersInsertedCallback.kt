/*
 * Shows the Facebook users header and list once that paged list gets items, and sets
 * peopleViewModel's zeroFbFriend flag to false.
 */
package com.tellenia.app.fragment.search

import androidx.paging.PagedList
import com.tellenia.app.platform.visible

/**
 * Слушатель изменения набора данных внутри [PagedList]
 */
internal class FacebookUsersInsertedCallback(private val fragment: SearchFragment) :
    PagedList.Callback() {

    override fun onChanged(position: Int, count: Int) {
    }

    override fun onInserted(position: Int, count: Int) {
        // Runs only while the fragment is added, so the binding is not touched after detach;
        // zero-count inserts are ignored.
        if (fragment.isAdded and (count > 0)) {
            fragment.viewBinding.facebookUsers.visible()
            fragment.viewBinding.facebookUsersRecycler.visible()
            fragment.peopleViewModel.zeroFbFriend.value = false
        }
    }

    override fun onRemoved(position: Int, count: Int) {
    }
}
