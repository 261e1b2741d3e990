/*
 * Drives the first onboarding step: it exposes paged onboarding movies and paged search results,
 * rates movies, counts ratings, loads the user's status and records a skip. Construction starts
 * the onboarding movie load and a status fetch, and the paging flows come from the use cases' own
 * flows, so each invoke call feeds the matching flow. Rating outcomes go to one of two
 * SingleLiveEvent channels, chosen by whether the rating came from search, and each result carries
 * the list position. Wherever storage has no user id, -1 is sent instead.
 */
package com.tellenia.app.fragment.onboarding.stepOne

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.Status
import com.tellenia.app.base.ViewState
import com.tellenia.app.utils.AppEventsTracker
import com.tellenia.app.utils.SingleLiveEvent
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.exception.RatersException
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.movie.OnboardingMovie
import com.tellenia.domain.model.movie.RateMovieResult
import com.tellenia.domain.model.movie.SearchMovieItem
import com.tellenia.domain.model.user.status.UserStatus
import com.tellenia.domain.usecase.movie.GetOnboardingMoviesUseCase
import com.tellenia.domain.usecase.movie.SearchMoviesUseCase
import com.tellenia.domain.usecase.rating.RateMovieUseCase
import com.tellenia.domain.usecase.user.GetUserStatusUseCase
import com.tellenia.domain.usecase.user.SkipOnboardingUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StepOneViewModel(
    private val app: Application,
    private val getOnboardingMoviesUseCase: GetOnboardingMoviesUseCase,
    private val searchMoviesUseCase: SearchMoviesUseCase,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val rateMovieUseCase: RateMovieUseCase,
    private val skipOnboardingUseCase: SkipOnboardingUseCase,
    private val localStorage: LocalStorage,
    private val exceptionParser: ExceptionParser,
    private val appEventsTracker: AppEventsTracker
) : BaseViewModel(app) {
    val userStatus: MutableLiveData<UserStatus> = MutableLiveData()

    /**
     * Kotlin initializes in declaration order, so this block runs before the properties declared
     * below it, including _ratedMoviesCount, are assigned.
     */
    init {
        getOnboardingMoviesUseCase.invoke(
            GetOnboardingMoviesUseCase.Params(
                localStorage.userId ?: -1
            )
        )
        loadUserStatus()
    }

    private val _ratedMoviesCount = MutableLiveData<Int>()
    val ratedMoviesCount: LiveData<Int> = _ratedMoviesCount

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so collectors that resubscribe, for
     * example after a configuration change, reuse them instead of starting paging again.
     */
    val pagedMovieListFlow: Flow<PagingData<OnboardingMovie>> = getOnboardingMoviesUseCase.flow.cachedIn(viewModelScope)
    val searchMovieListFlow: Flow<PagingData<SearchMovieItem>> = searchMoviesUseCase.flow.cachedIn(viewModelScope)

    val query = MutableLiveData("")

    private val _ratedState = SingleLiveEvent<ViewState<Pair<Int, RateMovieResult>>>()
    val ratedState: LiveData<ViewState<Pair<Int, RateMovieResult>>> = _ratedState

    private val _ratedSearchState = SingleLiveEvent<ViewState<Pair<Int, RateMovieResult>>>()
    val ratedSearchState: LiveData<ViewState<Pair<Int, RateMovieResult>>> = _ratedSearchState

    private val _skipOnboardingStatus = MutableLiveData<Status>()
    val skipOnboardingStatus: LiveData<Status> = _skipOnboardingStatus

    fun searchMovies(query: String) {
        val userId = localStorage.userId ?: -1
        // Keeps only the language part of the locale, so "en-US" becomes "en". A locale without a
        // dash is kept whole, and a null locale becomes "en".
        val ln = localStorage.locale?.substringBefore("-") ?: "en"
        searchMoviesUseCase.invoke(
            SearchMoviesUseCase.Params(
                userId,
                query,
                ln
            )
        )
    }

    fun updateRatedMoviesCounter() {
        // A counter that was never set counts as 0, so the first call gives 1. Assigning value
        // rather than posting means this must be called on the main thread.
        _ratedMoviesCount.value = (_ratedMoviesCount.value ?: 0) + 1
    }

    fun rateMovie(
        description: String,
        rating: Double,
        movieId: Long,
        position: Int,
        ratingContainsSpoilers: Boolean,
        isFromSearch: Boolean = false
    ) {
        // viewModelScope runs on the main dispatcher. postValue is still used, so observers get
        // loading, then result or error, as separate deliveries.
        viewModelScope.launch {
            if (isFromSearch) {
                _ratedSearchState.postValue(ViewState.loading())
            } else {
                _ratedState.postValue(ViewState.loading())
            }

            val result = rateMovieUseCase.invoke(
                RateMovieUseCase.Params(
                    localStorage.userId ?: -1,
                    description,
                    rating,
                    movieId,
                    ratingContainsSpoilers
                )
            )

            // On success the position goes back with the result, so the screen can update the
            // exact row that was rated.
            if (result.isSuccess) {
                if (isFromSearch) {
                    _ratedSearchState.postValue(ViewState.result(Pair(position, result.getOrThrow())))
                } else {
                    _ratedState.postValue(ViewState.result(Pair(position, result.getOrThrow())))
                }
            }

            // A failure is turned into a RatersException by the parser. The condition here is
            // written negated, but it still sends the error to the same channel as the loading
            // state.
            result.exceptionOrNull()?.let {
                val raterException: RatersException = exceptionParser.parse(it)
                if (!isFromSearch) {
                    _ratedState.postValue(ViewState.error(raterException))
                } else {
                    _ratedSearchState.postValue(ViewState.error(raterException))
                }
            }
        }
    }

    fun skipOnboarding() {
        // The result of the skip request is not checked, so a failed request still leads to the
        // local flags, the events and Status.Success below.
        viewModelScope.launch {
            skipOnboardingUseCase.invoke(SkipOnboardingUseCase.Params(localStorage.userId ?: -1))
            // The onboarding is marked as skipped locally whatever the request result.
            withContext(Dispatchers.Main) {
                localStorage.userSkippedOnboarding = true
                localStorage.isOnboardingShown = true
                appEventsTracker.sendEvent("onboarding_skipped")
                appEventsTracker.sendAttributionEvent(
                    "af_tutorial_completion",
                    mapOf("af_onboarding_status" to "skipped")
                )
                _skipOnboardingStatus.postValue(Status.Success)
            }
        }
    }

    var selectedMovieRating = 0.0
    var movieAdapterPosition = 0
    var searchAdapterPosition = 0

    private fun loadUserStatus() {
        viewModelScope.launch {
            val result = getUserStatusUseCase.invoke(
                GetUserStatusUseCase.Params(localStorage.userId ?: -1)
            )

            // The counter starts at 0 only once the status loads. If the fetch fails, both the
            // counter and userStatus stay unset.
            if (result.isSuccess) {
                _ratedMoviesCount.value = 0
                userStatus.postValue(result.getOrThrow())
            }
        }
    }
}
