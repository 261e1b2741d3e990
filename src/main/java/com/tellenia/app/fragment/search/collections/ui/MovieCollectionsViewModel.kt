/*
 * Backs a movie-collections search screen by loading the available collection filters into a
 * ViewState LiveData and exposing a paged flow of collections. Collection requests are made by
 * invoking the collections use case with parameters. Results come back through that use case's own
 * flow rather than through the invoke call. Filter and sorting choices are stored by the update
 * methods and only apply on the next getMovieCollections call. Both loads start as soon as the
 * view model is created.
 */
package com.tellenia.app.fragment.search.collections.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.tellenia.app.R
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.model.SortingOrderItem
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.SortingType
import com.tellenia.domain.model.collection.MovieCollection
import com.tellenia.domain.model.collection.MovieCollectionFilter
import com.tellenia.domain.usecase.collection.GetMovieCollectionFiltersUseCase
import com.tellenia.domain.usecase.collection.GetMovieCollectionsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MovieCollectionsViewModel(
    private val getMovieCollectionsUseCase: GetMovieCollectionsUseCase,
    private val getMovieCollectionFiltersUseCase: GetMovieCollectionFiltersUseCase,
    private val exceptionParser: ExceptionParser,
    private val localStorage: LocalStorage,
    val app: Application
) : BaseViewModel(app) {

    private val _collectionFilters = MutableLiveData<ViewState<List<MovieCollectionFilter>>>()
    val collectionFilters: LiveData<ViewState<List<MovieCollectionFilter>>> get() = _collectionFilters

    /**
     * cachedIn(viewModelScope) keeps already loaded pages for new collectors until the view model
     * is cleared, so each request's output appears here and not in the caller.
     */
    val pagedCollectionsListFlow: Flow<PagingData<MovieCollection>> =
        getMovieCollectionsUseCase.flow.cachedIn(viewModelScope)

    /**
     * Filter keys replaced by updateSelectedFilters and joined with commas when collections are
     * requested.
     */
    var selectedFilters: HashSet<String> = hashSetOf()

    var selectedSortingType: SortingType = SortingType.FROM_A_TO_Z

    /**
     * Every entry pairs a string resource with a SortingType, and the third argument is false for
     * all six.
     */
    val sortingOrderItems = arrayListOf(
        SortingOrderItem(
            R.string.SortingType_FromAtoZ,
            SortingType.FROM_A_TO_Z,
            false
        ),
        SortingOrderItem(
            R.string.SortingType_FromZtoA,
            SortingType.FROM_Z_TO_A,
            false
        ),
        SortingOrderItem(
            R.string.SortingType_WithFewestFilms,
            SortingType.WITH_FEWEST_FILMS,
            false
        ),
        SortingOrderItem(
            R.string.SortingType_WithMostFilms,
            SortingType.WITH_MOST_FILMS,
            false
        ),
        SortingOrderItem(
            R.string.SortingType_MostPopularFirst,
            SortingType.MOST_POPULAR_FIRST,
            false
        ),
        SortingOrderItem(
            R.string.SortingType_LessPopularFirst,
            SortingType.LESS_POPULAR_FIRST,
            false
        )
    )

    /**
     * Holds the latest text passed to searchCollections and starts empty.
     */
    val query = MutableLiveData<String>("")

    init {
        // Collections are requested before filters, but each call only launches a coroutine, so
        // neither waits for the other.
        getMovieCollections()

        getMovieCollectionFilters()
    }



    fun getMovieCollections() {
        viewModelScope.launch {
            // For the set {"a", "b"} the joined result is "a,b", and an empty set gives "".
            // HashSet iteration order is not fixed, so key order may vary.
            val stringBuilder = StringBuilder().clear()
            selectedFilters.forEach {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append("," + it)
                } else {
                    stringBuilder.append(it)
                }
            }

            // The language is the locale text before "-", so "en-US" becomes "en", and a null
            // locale falls back to "en".
            getMovieCollectionsUseCase.invoke(
                GetMovieCollectionsUseCase.Params(
                    langCode = localStorage.locale?.substringBefore("-") ?: "en",
                    filtersString = stringBuilder.toString(),
                    sortingType = selectedSortingType
                )
            )
        }
    }

    fun getMovieCollectionFilters() {
        viewModelScope.launch {
            getMovieCollectionFiltersUseCase.invoke(
                GetMovieCollectionFiltersUseCase.Params(
                    langCode = localStorage.locale?.substringBefore("-") ?: "en"
                )
            ).apply {
                // postValue can be called from any thread and delivers the value to observers on
                // the main thread.
                this.onSuccess {
                    _collectionFilters.postValue(
                        ViewState.result(it)
                    )
                }

                this.onFailure {
                    // Failures are turned into an error state through exceptionParser instead of
                    // being thrown.
                    _collectionFilters.postValue(
                        ViewState.error(
                            exceptionParser.parse(it)
                        )
                    )
                }
            }
        }
    }

    fun searchCollections(newQuery: String) {
        // Assigning value directly means this must be called on the main thread.
        query.value = newQuery
        viewModelScope.launch {
            // Only langCode and query are passed, so filtersString and sortingType take the Params
            // defaults instead of the current selections.
            getMovieCollectionsUseCase.invoke(
                GetMovieCollectionsUseCase.Params(
                    langCode = localStorage.locale?.substringBefore("-") ?: "en",
                    query = newQuery
                )
            )
        }
    }

    fun updateSelectedFilters(selectedFilterKeys: HashSet<String>) {
        // Clearing and refilling keeps the same set instance and copies the caller's keys. This
        // does not trigger a reload.
        selectedFilters.clear()
        selectedFilters.addAll(selectedFilterKeys)
    }

    fun updateSelectedSortingType(sortingType: SortingType) {
        // Takes effect only on the next getMovieCollections call.
        selectedSortingType = sortingType
    }
}
