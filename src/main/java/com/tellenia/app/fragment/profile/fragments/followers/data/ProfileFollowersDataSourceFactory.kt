/*
 * Builds a new ProfileFollowersDataSource on each create() call, copying the current admin,
 * storage, authorId and name into it. Changing authorId or name affects only sources created
 * afterwards, so a caller sets them first and then needs a fresh source.
 */
package com.tellenia.app.fragment.profile.fragments.followers.data

import androidx.paging.DataSource

import com.tellenia.app.network.RatersAdmin
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.RatersUser

class ProfileFollowersDataSourceFactory(
    val admin: RatersAdmin,
    val localStorage: LocalStorage,
) : DataSource.Factory<Int, RatersUser>() {

    var authorId: Long? = null
    var name: String? = null

    override fun create(): DataSource<Int, RatersUser> = ProfileFollowersDataSource(
        ratersApi = admin,
        localStorage = localStorage,
        authorId = authorId,
        name = name
    )
}
