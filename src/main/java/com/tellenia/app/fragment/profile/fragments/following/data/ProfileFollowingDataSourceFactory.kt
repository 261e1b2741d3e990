/*
 * Builds a new ProfileFollowingDataSource on each create call with the current authorId and name,
 * so a change to either takes effect only on the next create.
 */
package com.tellenia.app.fragment.profile.fragments.following.data

import androidx.paging.DataSource
import com.tellenia.app.network.RatersAdmin
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.RatersUser

class ProfileFollowingDataSourceFactory(
    val admin: RatersAdmin,
    val localStorage: LocalStorage
) : DataSource.Factory<Int, RatersUser>() {

    var authorId: Long?=null
    var name:String?=null
    override fun create(): DataSource<Int, RatersUser> {
        return ProfileFollowingDataSource(admin, localStorage, authorId,name)
    }

}
