/*
 * Holds the state of the genre explore screen: the genres for the stored locale, the user's filter
 * choices, and a paged movie stream. Genres load once at construction and reach genreState as a
 * result or an error. getExploreMovies only starts a load, and its pages arrive through
 * exploreMovieListFlow.
 */
package com.tellenia.app.fragment.explore.genre.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.network.responses.SearchTypes
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.exception.RatersException
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.genre.SearchGenre
import com.tellenia.domain.model.movie.Movie
import com.tellenia.domain.usecase.genre.GetSearchGenresUseCase
import com.tellenia.domain.usecase.movie.GetExploreMoviesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class GenreViewModel(
    app: Application,
    private val getExploreMoviesUseCase: GetExploreMoviesUseCase,
    private val getSearchGenresUseCase: GetSearchGenresUseCase,
    private val localStorage: LocalStorage,
    private val exceptionParser: ExceptionParser,
) : BaseViewModel(app) {

    private val _genreState = MutableLiveData<ViewState<List<SearchGenre>>>()
    val genreState: LiveData<ViewState<List<SearchGenre>>> get() = _genreState

    var genreString: String? = null
    /**
     * Genre ids the user chose; getSearchGenres uses them to mark the matching genres as selected.
     */
    var selectedGenres: HashSet<Int> = HashSet()
    /**
     * The decade and time bounds are only stored here; getExploreMovies takes its bounds as
     * arguments instead.
     */
    var firstDecade: String? = null
    var lastDecade: String? = null
    var minTime: String? = null
    var maxTime: String? = null
    var allTypes: Boolean = false
    val selectedTypes = MutableLiveData<SearchTypes>()

    /** Ids of the movies ignored here; their cards are filtered out of the loaded pages. */
    val ignoredMovieIds = MutableStateFlow(setOf<Long>())

    /**
     * cachedIn comes before combine, so a new ignored set only re-runs the filter over the cached
     * pages; adding id 42, for example, drops that card without reloading the other pages.
     */
    val exploreMovieListFlow: Flow<PagingData<Movie>> = getExploreMoviesUseCase
        .flow.cachedIn(viewModelScope)
        .combine(ignoredMovieIds) { movies, ignored -> movies.filter { it.id !in ignored } }

    init {
        selectedGenres = HashSet()
        // Starts at ALL so the type filter has a value before the user picks one.
        selectedTypes.value = SearchTypes.ALL
        getSearchGenres()
    }

    fun getExploreMovies(
        userId: Long,
        genreId: String?,
        usersIds: String?,
        minYear: String?,
        maxYear: String?,
        minTime: String?,
        maxTime: String?,
        type: String?,
        langCode: String
    ) {
        // The call's result is not kept; the pages it loads come out of the use case's flow behind
        // exploreMovieListFlow.
        viewModelScope.launch() {
            getExploreMoviesUseCase(
                GetExploreMoviesUseCase.Params(
                    userId,
                    genreId,
                    usersIds,
                    minYear,
                    maxYear,
                    minTime,
                    maxTime,
                    type,
                    langCode
                )
            )
        }
    }

    private fun getSearchGenres() {
        viewModelScope.launch {
            // Uses "en" when no locale is stored.
            getSearchGenresUseCase.invoke(GetSearchGenresUseCase.Params(localStorage.locale ?: "en"))
                .onSuccess { genres ->
                    if (selectedGenres.isNotEmpty()) {
                        // map only sets isSelected on each genre in place, and its returned list
                        // is dropped; with selectedGenres {3, 7}, genre 3 is marked selected and
                        // genre 5 is not.
                        genres.map {
                            it.isSelected = selectedGenres.contains(it.id)
                        }
                    }
                    _genreState.postValue(ViewState.result(genres))
                }
                .onFailure { error ->
                    _genreState.postValue(
                        ViewState.error(
                            exceptionParser.parse(error) as RatersException
                        )
                    )
                }
        }
    }

}
