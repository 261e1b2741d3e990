/*
 * Holds the data for a genre screen: the genre list loaded for the device language, and the sort
 * order the user picked. getGenresShortList runs the genre use case in viewModelScope and posts
 * either the list or a parsed error into genreShortListState. The chosen SortingType is kept
 * separately and starts at A to Z.
 */
package com.tellenia.app.fragment.search.movie.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.R
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.model.SortingOrderItem
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.SortingType
import com.tellenia.domain.model.genre.MovieGenre
import com.tellenia.domain.usecase.genre.GetMovieGenresUseCase
import kotlinx.coroutines.launch

class GenresViewModel(
    val app: Application,
    private val getMovieGenresUseCase: GetMovieGenresUseCase,
    private val localStorage: LocalStorage,
    private val exceptionParser: ExceptionParser
) : BaseViewModel(app) {

    /**
     * Stays empty until getGenresShortList finishes; postValue lets the coroutine publish its
     * result from any thread.
     */
    private val _genreShortListState = MutableLiveData<ViewState<List<MovieGenre>>>()
    val genreShortListState: LiveData<ViewState<List<MovieGenre>>> = _genreShortListState

    private val _selectedSortingType = MutableLiveData(SortingType.FROM_A_TO_Z)
    val selectedSortingType: LiveData<SortingType> = _selectedSortingType

    /**
     * postValue hands the value to the main thread later, so an observer sees only the last of
     * several rapid updates.
     */
    fun updateSelectedSortingType(sortingType: SortingType) {
        _selectedSortingType.postValue(sortingType)
    }

    /**
     * All four entries are built with the flag false, and nothing here keeps them in step with
     * selectedSortingType.
     */
    val sortingOrderItems = arrayListOf(
        SortingOrderItem(R.string.SortingType_FromAtoZ, SortingType.FROM_A_TO_Z, false),
        SortingOrderItem(R.string.SortingType_FromZtoA, SortingType.FROM_Z_TO_A, false),
        SortingOrderItem(R.string.SortingType_WithFewestFilms, SortingType.WITH_FEWEST_FILMS, false),
        SortingOrderItem(R.string.SortingType_WithMostFilms, SortingType.WITH_MOST_FILMS, false),
    )

    fun getGenresShortList() {
        viewModelScope.launch {
            // Only the language part of the stored locale is sent, so "pt-BR" becomes "pt"; a null
            // locale falls back to "en".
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
                // The failure is logged to Crashlytics first, then exceptionParser turns it into
                // the error value.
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
