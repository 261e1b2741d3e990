/*
 * Supplies the paging library with WatchListDataSource instances, each built from the shared
 * admin, local storage and the current authorId.
 */
package com.tellenia.app.fragment.profile.fragments.watchlist.data

import androidx.paging.DataSource
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.domain.local.LocalStorage

class WatchListDataSourceFactory(val admin: RatersAdmin, val localStorage: LocalStorage) :
    DataSource.Factory<Int, FeedResponseData>() {
    /**
     * Read at each create call, so a change reaches only sources created afterwards.
     */
    var authorId: Long? = null

    override fun create(): DataSource<Int, FeedResponseData> =
        WatchListDataSource(admin, localStorage, authorId)
}
