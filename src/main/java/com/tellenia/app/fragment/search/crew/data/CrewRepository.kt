/*
 * Loads the promoted crew for the user's language and turns every failure into an empty list. An
 * unsuccessful response returns empty directly, while a thrown error is first reported to
 * Crashlytics.
 */
package com.tellenia.app.fragment.search.crew.data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.ActorSearch
import com.tellenia.domain.local.LocalStorage

class CrewRepository(private val api: RatersApi, private val localStorage: LocalStorage) {

    suspend fun getPromoteCrew(): MutableList<ActorSearch> {
        try {
            val locale = (localStorage.locale)
            // Keeps the part before the first hyphen, so "pt-BR" becomes "pt"; no stored locale
            // gives "en".
            var originallanguage = locale?.substringBefore("-") ?: "en"
          val responseSearch = api.getPromoteCrew(originallanguage)
            if (responseSearch.isSuccessful) {
                val dataActorSearch = responseSearch.body()!!
               return dataActorSearch.data.toMutableList()
            }
            return emptyList<ActorSearch>().toMutableList()
        }catch (e:Throwable){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return emptyList<ActorSearch>().toMutableList()
    }
}
