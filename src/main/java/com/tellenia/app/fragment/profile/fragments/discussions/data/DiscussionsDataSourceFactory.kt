/*
 * Builds a new DiscussionsDataSource on each create call with the same api, storage and id, so
 * every refresh pages the same discussions.
 */
package com.tellenia.app.fragment.profile.fragments.discussions.data

import androidx.paging.DataSource
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.domain.local.LocalStorage

class DiscussionsDataSourceFactory(private val api: RatersApi, private val localStorage: LocalStorage, val id: Long) : DataSource.Factory<Int, FeedResponseData>() {
    override fun create(): DataSource<Int, FeedResponseData> = DiscussionsDataSource(api, localStorage, id)
}
