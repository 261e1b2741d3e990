/*
 * Holds the actor screen's state: the actor details from ActorRepository and a paged list of the
 * actor's movies. Both depend on selectedActorId, which getActorInfo reads and therefore must be
 * set first. Each new id makes actorMovie switch to a fresh LivePagedList built from the shared
 * factory. The movie count arrives through the factory callback into moviesCount, and zeroMovies
 * becomes true when a list loads no items at all.
 */
package com.tellenia.app.fragment.actor.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.fragment.actor.data.ActorRepository
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.ActorSearch
import com.tellenia.app.network.responses.Movie
import com.tellenia.domain.local.LocalStorage
import kotlinx.coroutines.launch

class ActorViewModel(
    private val repo: ActorRepository,
    app: Application,
    private val api: RatersApi,
    private val localStorage: LocalStorage
) : BaseViewModel(app) {
    val actor = MutableLiveData<ActorSearch>()
    val selectedActorId = MutableLiveData<Long>()
    val zeroMovies = MutableLiveData<Boolean>(null)
    val moviesCount = MutableLiveData<Int>()

    fun getActorInfo() {
        viewModelScope.launch {
            // The !! means getActorInfo throws if it is called before selectedActorId has a value.
            repo.getActorInfo(selectedActorId.value!!).collect {
                actor.postValue(it)
            }
        }
    }

    /**
     * One factory serves every actor id, and the locale falls back to "en" when none is stored.
     */
    private val ds = ActorsDataSourceFactory(api, localStorage.locale ?: "en") {
        moviesCount.postValue(it)
    }

    val actorMovie: LiveData<PagedList<Movie>> = selectedActorId.switchMap {
        // The id must be set on the factory before building, because create() reads it when the
        // paging library asks for a data source.
        ds.actorId = it
        LivePagedListBuilder(ds, basePagedListConfig).setBoundaryCallback(object : PagedList.BoundaryCallback<Movie>() {
            override fun onZeroItemsLoaded() {
                super.onZeroItemsLoaded()
                // The null check lets zeroMovies flip only once; later empty lists do not post
                // again after the value is set.
                if (zeroMovies.value == null) zeroMovies.postValue(true)
            }
        }).setFetchExecutor(executor).build()
    }
}
