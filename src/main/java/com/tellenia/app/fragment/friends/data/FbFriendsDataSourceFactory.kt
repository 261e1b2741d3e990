/*
 * Supplies the paging library with friend-list data sources built from the admin, the storage and
 * the current query.
 */
package com.tellenia.app.fragment.friends.data

import androidx.paging.DataSource
import com.tellenia.app.network.RatersAdmin
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.RatersUser

class FbFriendsDataSourceFactory(
    val admin: RatersAdmin,
    val localStorage: LocalStorage
) : DataSource.Factory<Int, RatersUser>() {

    /**
     * Only create() reads this, so a changed query affects only sources created after the change.
     */
    var query: String? = null

    override fun create(): DataSource<Int, RatersUser> {
        return FeedDataSource(admin, localStorage, query)
    }

}
