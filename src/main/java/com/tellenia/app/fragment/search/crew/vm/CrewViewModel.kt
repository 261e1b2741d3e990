/*
 * Runs a paged crew search plus a one-off list of promoted crew. One CrewDataSourceFactory holds
 * the current query and language. Results reload either when query changes or when searchCrew
 * invalidates the active source. An empty first load posts true to zeroCrew. Promoted crew is
 * fetched once, when the view model is created, on viewModelScope.
 */
package com.tellenia.app.fragment.search.crew.vm

import android.app.Application
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.fragment.search.crew.data.CrewDataSourceFactory
import com.tellenia.app.fragment.search.crew.data.CrewRepository
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.ActorSearch
import com.tellenia.domain.local.LocalStorage
import kotlinx.coroutines.launch

class CrewViewModel(
    val app: Application,
    api: RatersApi,
    private val repo: CrewRepository,
    private val localStorage: LocalStorage,
) : BaseViewModel(app) {
    private val inputMethodManager =
        app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val query = MutableLiveData("")
    val zeroCrew = MutableLiveData<Boolean>()
    private val crewDataSource = CrewDataSourceFactory(api, localStorage)

    /**
     * Each new query value builds a fresh paged list from the same factory; a null or empty query
     * leaves the factory's previous query in place.
     */
    val crewList: LiveData<PagedList<ActorSearch>> = query.switchMap {
        if (!it.isNullOrEmpty()){
            crewDataSource.query = it
        }
        // Search in the language of the active keyboard, if one is known
        val language = inputMethodManager.currentInputMethodSubtype?.languageTag
        if (language != null) {
            crewDataSource.lang = language
        }
        LivePagedListBuilder(crewDataSource, basePagedListConfig)
            .setBoundaryCallback(object : PagedList.BoundaryCallback<ActorSearch>() {
                // Fires only when the initial load yields no items.
                override fun onZeroItemsLoaded() {
                    super.onZeroItemsLoaded()
                    zeroCrew.postValue(true)
                }
            })
            .setFetchExecutor(executor)
            .build()
    }

    val promoteList = MutableLiveData<List<ActorSearch>>()

    init {
        getPromoteCrew()
    }

    private fun getPromoteCrew() {
        viewModelScope.launch {
            promoteList.postValue(repo.getPromoteCrew())
        }
    }

    /**
     * Changes the shared factory instead of query, then invalidates the current source so paging
     * rebuilds it with the new name and lang; passing the same name again does nothing, even if
     * lang differs.
     */
    fun searchCrew(name: String, lang: String) {
        if (crewDataSource.query != name) {
            crewDataSource.query = name
            crewDataSource.lang = lang
            crewList.value?.dataSource?.invalidate()
        }
    }
}
