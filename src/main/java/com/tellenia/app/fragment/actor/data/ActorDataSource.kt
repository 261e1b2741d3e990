/*
 * Contract for loading an actor's details by id and language as a Flow.
 */
package com.tellenia.app.fragment.actor.data

import com.tellenia.app.network.responses.ActorSearch

import kotlinx.coroutines.flow.Flow

interface ActorDataSource {
    suspend fun getActorInfo(id: Long, lang: String): Flow<ActorSearch>
}
