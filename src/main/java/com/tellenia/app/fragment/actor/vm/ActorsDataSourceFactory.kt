/*
 * Supplies ActorMoviesDataSource instances to the paging library, each bound to whatever actorId
 * holds at the moment create() runs.
 */
package com.tellenia.app.fragment.actor.vm

import androidx.paging.DataSource
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.Movie

class ActorsDataSourceFactory(
    val api: RatersApi,
    private val locale: String,
    var moviesCountReceived: (Int) -> Unit = {}
) : DataSource.Factory<Int, Movie>() {
    // This is mutable and is set by the view model before each list is built; it stays 0 until
    // then.
    var actorId: Long = 0L
    override fun create(): DataSource<Int, Movie> {
        return ActorMoviesDataSource(api, actorId, locale, moviesCountReceived)
    }
}
