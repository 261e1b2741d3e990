/*
 * Gives the paging library a new RatelistSource each time it asks for one, passing in admin,
 * localStorage and the current authorId.
 */
package com.tellenia.app.fragment.profile.fragments.ratelist.data

import androidx.paging.DataSource
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.domain.local.LocalStorage

class RateListDataSourceFactory(
    val admin: RatersAdmin,
    val localStorage: LocalStorage
) :
    DataSource.Factory<Int, FeedResponseData>() {
    /**
     * authorId is read only inside create, so changing it affects the next source created and not
     * one that already exists. A null value is passed on unchanged.
     */
    var authorId: Long? = null


    override fun create(): DataSource<Int, FeedResponseData> =
        RatelistSource(admin, localStorage, authorId)
}
