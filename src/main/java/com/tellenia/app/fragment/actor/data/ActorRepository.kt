/*
 * Fetches actor details in the stored locale, or in "en" when no locale is stored.
 */
package com.tellenia.app.fragment.actor.data

import com.tellenia.domain.local.LocalStorage

class ActorRepository(private val localStorage: LocalStorage, private val remote: ActorDataSource) {

    suspend fun getActorInfo(id: Long) = remote.getActorInfo(id, localStorage.locale ?: "en")

}
