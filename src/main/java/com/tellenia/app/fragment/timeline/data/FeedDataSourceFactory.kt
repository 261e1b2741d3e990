/*
 * Creates a new FeedDataSource from the held RatersAdmin and LocalStorage each time the Paging
 * library asks for a data source.
 */
package com.tellenia.app.fragment.timeline.data

import androidx.paging.DataSource
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.domain.local.LocalStorage

class FeedDataSourceFactory(private val adminApi: RatersAdmin, private val localStorage: LocalStorage) :
    DataSource.Factory<Int, FeedResponseData>() {
    override fun create(): DataSource<Int, FeedResponseData> = FeedDataSource(adminApi, localStorage)
}
