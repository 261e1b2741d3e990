/*
 * Backs the movie search screen. Each change to query rebuilds a paged movie list from the shared
 * factory ds. Separate calls load movie collections and genres for the stored locale's language.
 * zeroMovies reports an empty search through the boundary callback. Genres follow the same
 * result-or-error ViewState path as GenresViewModel.
 */
package com.tellenia.app.fragment.search.movie.vm

import android.app.Application
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.cachedIn
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.fragment.search.movie.data.SearchMoviesPagedFactory
import com.tellenia.app.network.responses.Movie
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.genre.MovieGenre
import com.tellenia.domain.usecase.collection.GetMovieCollectionsUseCase
import com.tellenia.domain.usecase.genre.GetMovieGenresUseCase
import kotlinx.coroutines.launch

class SearchMoviesViewModel(
    val app: Application,
    private val ds: SearchMoviesPagedFactory,
    private val getMovieCollectionsUseCase: GetMovieCollectionsUseCase,
    private val getMovieGenresUseCase: GetMovieGenresUseCase,
    private val localStorage: LocalStorage,
    private val exceptionParser: ExceptionParser
) : BaseViewModel(app) {

    private val inputMethodManager = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    val query = MutableLiveData("")
    val zeroMovies = MutableLiveData<Boolean>()
    /**
     * Because ds is reused, the name and lang written into it persist across queries. An empty
     * query keeps the previous name, and having no input subtype keeps the previous lang.
     */
    var movieList = query.switchMap {
        if (!it.isNullOrEmpty()) ds.name = it
        inputMethodManager.currentInputMethodSubtype?.let {
            ds.lang = it.languageTag
        }
        LivePagedListBuilder(
            ds, basePagedListConfig
        ).setBoundaryCallback(object : PagedList.BoundaryCallback<Movie>() {
            // Runs when the first load of a built list returns no items. Only true is ever posted
            // here.
            override fun onZeroItemsLoaded() {
                super.onZeroItemsLoaded()
                zeroMovies.postValue(true)
            }
        }).setFetchExecutor(executor).build()
    }

    /**
     * Sends the locale's language part, or "en" when no locale is stored. The call's return value
     * is not used.
     */
    fun getMovieCollections() {
        getMovieCollectionsUseCase(
            GetMovieCollectionsUseCase.Params(
                (localStorage.locale ?: "en").substringBefore("-")
            )
        )
    }

    /**
     * Read from the use case during construction; cachedIn keeps loaded pages in viewModelScope so
     * later collectors reuse them.
     */
    val pagedCollectionsListFlow = getMovieCollectionsUseCase.flow
        .cachedIn(viewModelScope)

    private val _genreShortListState = MutableLiveData<ViewState<List<MovieGenre>>>()
    val genreShortListState: LiveData<ViewState<List<MovieGenre>>> = _genreShortListState

    fun getGenresShortList() {
        viewModelScope.launch {
            getMovieGenresUseCase(
                GetMovieGenresUseCase.Params(
                    (localStorage.locale ?: "en").substringBefore("-"),
                )
            ).onSuccess {
                _genreShortListState.postValue(
                    ViewState.result(
                        it
                    )
                )
            }.onFailure { throwable ->
                FirebaseCrashlytics.getInstance().recordException(throwable)
                // The error is recorded to Crashlytics and then mapped by exceptionParser before
                // it is posted.
                _genreShortListState.postValue(
                    ViewState.error(
                        exceptionParser.parse(
                            throwable
                        )
                    )
                )
            }
        }
    }
}
