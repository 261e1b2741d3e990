/*
 * Creates a fresh PeopleDataSourceFactory on every create call and passes it the current name. Set
 * name before invalidating the current source, because each source keeps the value it was built
 * with.
 */
package com.tellenia.app.fragment.search.people.data

import androidx.paging.DataSource

import com.tellenia.app.network.RatersAdmin
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.RatersUser

class PeopleDataSourceFactoryImpl(
    val admin: RatersAdmin,
    val localStorage: LocalStorage
) :
    DataSource.Factory<Int, RatersUser>() {

    var name: String? = null
    var authorId: Long? = null
    override fun create(): DataSource<Int, RatersUser> {
        return PeopleDataSourceFactory(admin, localStorage, name)
    }
}
