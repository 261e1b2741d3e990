/*
 * Creates a new AllPostsDataSource from the same api, storage and id on every create call, so each
 * data source Paging asks for starts its own paging from the first page.
 */
package com.tellenia.app.fragment.profile.fragments.all_posts.data

import androidx.paging.DataSource
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.domain.local.LocalStorage

class AllPostsDataSourceFactory(
        private val api: RatersApi,
        private val localStorage: LocalStorage,
        val id: Long
) : DataSource.Factory<Int, FeedResponseData>() {

    override fun create(): DataSource<Int, FeedResponseData> {
        return AllPostsDataSource(api,localStorage, id)
    }
}
