/*
 * Gives the paging library a new ReviewsDataSource on each create call, all built from the same
 * api, storage and id given to the factory.
 */
package com.tellenia.app.fragment.profile.fragments.reviews.data

import androidx.paging.DataSource
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.domain.local.LocalStorage

class ReviewsDataSourceFactory(
    private val api: RatersApi,
    private val localStorage: LocalStorage,
    val id: Long
) : DataSource.Factory<Int, FeedResponseData>() {
    override fun create(): DataSource<Int, FeedResponseData> {
        return ReviewsDataSource(api, localStorage, id)
    }

}
