/*
 * Supplies a new LikesDataSource for the same feed item each time paging asks for one, passing the
 * api, storage, item id and type through unchanged.
 */
package com.tellenia.app.fragment.likes.data

import androidx.paging.DataSource

import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.domain.local.LocalStorage

class LikesDataSourceFactory(
    val admin: RatersApi,
    val localStorage: LocalStorage,
    val feedId : Long,
    val type : String
) : DataSource.Factory<Int, RatersUserModel>() {

    override fun create(): DataSource<Int, RatersUserModel>
        = LikesDataSource(admin, localStorage, feedId, type)
}
