/*
 * Loads actor details from RatersApi as a cold Flow that emits a single ActorSearch.
 */
package com.tellenia.app.fragment.actor.data

import com.tellenia.app.network.RatersApi
import com.tellenia.app.platform.schedulers.BaseSchedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ActorDataSourceImpl(private val api: RatersApi, private val schedulers: BaseSchedulers) :
    ActorDataSource {

    /**
     * Only the text before the first hyphen is sent, so "en-US" becomes "en" and "en" stays as it
     * is; flowOn runs the request on the IO dispatcher.
     */
    override suspend fun getActorInfo(id: Long, lang: String) =
        flow { emit(api.getActorInfo(id, lang.substringBefore("-")).data) }.flowOn(Dispatchers.IO)

}
