/*
 * Holds the filter and sort state for a movie search screen and turns it into paged queries by
 * genre or by collection. Callers set the public filter fields and the sorting type first, then
 * call getMoviesByGenre or getMoviesByCollection. Those methods read the fields at call time and
 * pass them to a use case. Pages are collected from the two cached flows rather than returned. The
 * genre list for the filter is requested once, on construction, and is exposed through genreState
 * as either a result or a parsed error.
 */
package com.tellenia.app.fragment.movie_search.vm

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
import com.tellenia.app.network.responses.SearchTypes
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.SortingType
import com.tellenia.domain.model.genre.SearchGenre
import com.tellenia.domain.model.movie.Movie
import com.tellenia.domain.usecase.genre.GetSearchGenresUseCase
import com.tellenia.domain.usecase.movie.GetMoviesByCollectionUseCase
import com.tellenia.domain.usecase.movie.GetMoviesByGenreUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MovieSearchViewModel(
    private val getMoviesByGenreUseCase: GetMoviesByGenreUseCase,
    private val getMoviesByCollectionUseCase: GetMoviesByCollectionUseCase,
    private val getSearchGenresUseCase: GetSearchGenresUseCase,
    private val localStorage: LocalStorage,
    private val exceptionParser: ExceptionParser,
    app: Application
) : BaseViewModel(app) {
    /**
     * Only the collection query sends this; the genre query takes its genre id as an argument
     * instead.
     */
    var genreString: String? = null
    var minTime: String? = null
    var maxTime: String? = null
    var firstDecade: String? = null
    var lastDecade: String? = null
    /**
     * Holds the ids of the chosen genres; when genres load, each genre is marked selected only if
     * its id is in this set.
     */
    var selectedGenres = hashSetOf<Int>()
    /**
     * Both ALL and an unset value are sent to the queries as a null type filter.
     */
    val selectedTypes = MutableLiveData<SearchTypes>()
    var selectedSortingType = SortingType.MOST_POPULAR_FIRST
    /**
     * The eight sort options all start unselected, including MOST_POPULAR_FIRST, even though it is
     * the default in selectedSortingType.
     */
    val sortingOrderItems = ArrayList<SortingOrderItem>().apply {
        add(
            SortingOrderItem(
                R.string.SortingType_FromAtoZ,
                SortingType.FROM_A_TO_Z,
                false
            )
        )
        add(
            SortingOrderItem(
                R.string.SortingType_FromZtoA,
                SortingType.FROM_Z_TO_A,
                false
            )
        )
        add(
            SortingOrderItem(
                R.string.SortingType_MostPopularFirst,
                SortingType.MOST_POPULAR_FIRST,
                false
            )
        )
        add(
            SortingOrderItem(
                R.string.SortingType_LessPopularFirst,
                SortingType.LESS_POPULAR_FIRST,
                false
            )
        )
        add(SortingOrderItem(R.string.SortingType_Newest, SortingType.NEWEST, false))
        add(SortingOrderItem(R.string.SortingType_Oldest, SortingType.OLDEST, false))
        add(
            SortingOrderItem(
                R.string.SortingType_HighestRating,
                SortingType.HIGHEST_RATING,
                false
            )
        )
        add(SortingOrderItem(R.string.SortingType_MostRated, SortingType.MOST_RATED, false))
    }

    private val _genreState = MutableLiveData<ViewState<List<SearchGenre>>>()
    val genreState: LiveData<ViewState<List<SearchGenre>>> = _genreState

    /**
     * cachedIn keeps loaded pages alive in viewModelScope, so a collector that subscribes again
     * receives them without a new load.
     */
    val moviesByGenreFlow: Flow<PagingData<Movie>> =
        getMoviesByGenreUseCase.flow.cachedIn(viewModelScope)
    val moviesByCollectionFlow: Flow<PagingData<Movie>> =
        getMoviesByCollectionUseCase.flow.cachedIn(viewModelScope)


    /**
     * Runs on construction, so the genre request is already under way before any view observes
     * genreState.
     */
    init {
        getSearchGenres()
    }

    fun getMoviesByGenre(genreId: Long) {
        viewModelScope.launch {
            // A missing user falls back to id -1. The locale is cut to its language part, so
            // "pt-BR" becomes "pt", and "en" is used when the locale is unset.
            getMoviesByGenreUseCase(
                GetMoviesByGenreUseCase.Params(
                    localStorage.user?.id ?: -1L,
                    genreId,
                    firstDecade,
                    lastDecade,
                    minTime,
                    maxTime,
                    if (selectedTypes.value != SearchTypes.ALL) selectedTypes.value?.type else null,
                    selectedSortingType,
                    localStorage.locale?.substringBefore("-") ?: "en"
                )
            )
        }
    }

    fun getMoviesByCollection(collectionId: Long) {
        viewModelScope.launch {
            getMoviesByCollectionUseCase(
                GetMoviesByCollectionUseCase.Params(
                    localStorage.user?.id ?: -1L,
                    collectionId,
                    genreString,
                    firstDecade,
                    lastDecade,
                    minTime,
                    maxTime,
                    if (selectedTypes.value != SearchTypes.ALL) selectedTypes.value?.type else null,
                    selectedSortingType,
                    localStorage.locale?.substringBefore("-") ?: "en"

                )
            )
        }
    }


    /**
     * Only stores the value and starts no query, so the new order applies from the next
     * getMoviesBy call.
     */
    fun updateSelectedSortingType(sortingType: SortingType) {
        selectedSortingType = sortingType
    }

    private fun getSearchGenres() {
        viewModelScope.launch {
            // Unlike the movie queries, this sends the full locale string rather than only the
            // part before the dash.
            getSearchGenresUseCase(GetSearchGenresUseCase.Params(localStorage.locale ?: "en")).onSuccess {
                // Restore the selection state of previously chosen genres
                if (selectedGenres.isNotEmpty()) {
                    it.forEach { genre ->
                        genre.isSelected = selectedGenres.contains(genre.id)
                    }
                }
                // The list is posted as a result even when it is empty; only a failure produces
                // the error state.
                _genreState.postValue(ViewState.result(it))
            }.onFailure { throwable ->
                exceptionParser.parse(throwable).let { parsedException ->
                    _genreState.postValue(ViewState.error(parsedException))
                }
            }
        }
    }
}
