/*
 * Serves a paged list of reviews for one profile and handles to-watch, rating and rating-removal
 * actions for a movie. loadOwnReviews builds a paged LiveData of feed items for the given profile
 * id, or the signed-in user when none is given, and sets zeroPost when the first load comes back
 * empty. toWatch streams a loading state and then the mapped result into toWatchState through an
 * Rx subscription kept in disposables. rateIt and removeRating run use cases in viewModelScope,
 * and on success write the returned rated flag onto the Movie held in movie. ownReviewsList is
 * lateinit, so reading it before loadOwnReviews throws.
 */
package com.tellenia.app.fragment.profile.fragments.reviews.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.toViewState
import com.tellenia.app.fragment.profile.fragments.reviews.data.PostsRepo
import com.tellenia.app.fragment.profile.fragments.reviews.data.ReviewsDataSourceFactory
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.ToWatchResponse
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.rating.RateMovieUseCase
import com.tellenia.domain.usecase.rating.RemoveMovieRatingUseCase
import kotlinx.coroutines.launch
import kotlin.Pair

class FragmentReviewsViewModel(
    app: Application,
    private val repo: PostsRepo,
    private val ratersApi: RatersApi,
    val localStorage: LocalStorage,
    var id: Long?,
    private val rateMovieUseCase: RateMovieUseCase,
    private val removeMovieRatingUseCase: RemoveMovieRatingUseCase
) : BaseViewModel(app) {

    /**
     * Each loadOwnReviews call replaces this with a new LiveData, so observers of the previous
     * instance stop getting pages.
     */
    lateinit var ownReviewsList: LiveData<PagedList<FeedResponseData>>
    private lateinit var reviewsDataFactory: ReviewsDataSourceFactory

    private val _feedLiveData = MutableLiveData<ViewState<List<FeedResponseData>>>()
    private val _toWatchState = MutableLiveData<ViewState<Pair<Int, ToWatchResponse>>>()
    private val _ratedState = MutableLiveData<ViewState<Pair<Int, RatedResponse>>>()
    val movie: MutableLiveData<Movie> = MutableLiveData()

    val toWatchState: LiveData<ViewState<Pair<Int, ToWatchResponse>>>
        get() = _toWatchState

    val ratedState: LiveData<ViewState<Pair<Int, RatedResponse>>>
        get() = _ratedState

    var page = 1

    /**
     * Null means no empty-list decision has been made yet; the boundary callback posts true only
     * while the value is still null.
     */
    val zeroPost = MutableLiveData<Boolean>(null)

    fun loadOwnReviews() {
        // Falls back to the signed-in user when no profile id was given
        val userId = id ?: localStorage.user!!.id
        reviewsDataFactory = ReviewsDataSourceFactory(ratersApi, localStorage, userId)
        val pagedListConfig = basePagedListConfig
        ownReviewsList = LivePagedListBuilder(reviewsDataFactory, pagedListConfig)
            .setBoundaryCallback(object : PagedList.BoundaryCallback<FeedResponseData>() {
                // Paging calls this when the initial load returns no items, which is when the
                // empty state is shown.
                override fun onZeroItemsLoaded() {
                    super.onZeroItemsLoaded()
                    if (zeroPost.value == null) {
                        zeroPost.postValue(true)
                    }
                }
            })
            .setFetchExecutor(executor).build()
    }

    fun toWatch(movie: Movie, position: Int) {
        // startWith makes observers see loading before the result. Errors are only recorded and
        // never posted, so the state can stay at loading.
        disposables.add(
            repo.toWatchList(movie.id, position)
                .map { it.toViewState() }
                .startWith(ViewState.loading())
                .subscribe(
                    { _toWatchState.postValue(it) },
                    { FirebaseCrashlytics.getInstance().recordException(it) }
                )
        )
    }

    fun rateIt(
        description: String,
        rating: Double,
        movie: Movie,
        position: Int?,
        ratingContainsSpoilers: Boolean
    ) {
        viewModelScope.launch {
            // When no user is stored, the request is still sent with -1L as the user id.
            val result = rateMovieUseCase(
                RateMovieUseCase.Params(
                    userId = localStorage.user?.id ?: -1L,
                    description = description,
                    rating = rating,
                    movieId = movie.id,
                    ratingContainsSpoilers = ratingContainsSpoilers
                )
            )
            // This mutates the held Movie in place without setting movie again, so observers of
            // movie are not notified. If movie holds null, nothing changes.
            result.onSuccess { rateMoviteResult ->
                this@FragmentReviewsViewModel.movie.value?.rated_by_me = rateMoviteResult.ratedByMe
            }
            result.onFailure { FirebaseCrashlytics.getInstance().recordException(it) }
        }
    }

    fun removeRating() {
        viewModelScope.launch {
            val result =
                removeMovieRatingUseCase(
                    RemoveMovieRatingUseCase.Params(
                        movieId = movie.value?.id ?: -1L,
                        userId = localStorage.user?.id ?: -1L
                    )
                )
            result.onSuccess { removeMoviteResult ->
                this@FragmentReviewsViewModel.movie.value?.rated_by_me = removeMoviteResult.ratedByMe
            }
            result.onFailure { FirebaseCrashlytics.getInstance().recordException(it) }
        }
    }

    /**
     * Returns the raw constructor id, which is null when no profile id was given, not the
     * signed-in user's id that loadOwnReviews falls back to.
     */
    fun getAuthorUserId(): Long? = id
}
