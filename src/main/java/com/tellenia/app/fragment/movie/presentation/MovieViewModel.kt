/*
 * Backs the movie detail screen: it loads a movie, its outside rating, the friends' and others'
 * ratings, its discussions and its watch-list users, and runs the user's actions on that movie.
 * Older actions go through RxJava chains on the repository, which emit a loading state before the
 * result, and are held in the base class's disposables. Newer actions call use cases inside
 * viewModelScope and map success or failure to ViewState values. Each result is posted to its own
 * LiveData, often paired with a list position so the UI can update that item. The cached movie is
 * read by several actions, and rating or watch-list changes edit that object directly.
 */
package com.tellenia.app.fragment.movie.presentation

import android.app.Application
import android.content.Intent
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.results
import com.tellenia.app.base.toViewState
import com.tellenia.app.fragment.movie.data.MovieRepo
import com.tellenia.app.fragment.timeline.data.FeedDataSourceFactory
import com.tellenia.app.model.MovieDetailsViewState
import com.tellenia.app.model.MovieRatingType
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.LikeResponse
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.OMDBResponse
import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.utils.AppBarStateChangeListener
import com.tellenia.app.utils.AppEventsTracker
import com.tellenia.app.utils.SingleLiveEvent
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.movie.RateMovieResult
import com.tellenia.domain.model.movie.StartDiscussionResult
import com.tellenia.domain.model.movie.UpdateWatchListResult
import com.tellenia.domain.model.rating.LikeMovieRatingResult
import com.tellenia.domain.usecase.discussions.GetMovieDiscussionsUseCase
import com.tellenia.domain.usecase.discussions.StartMovieDiscussionUseCase
import com.tellenia.domain.usecase.rating.GetFriendsMovieRatingsUseCase
import com.tellenia.domain.usecase.rating.GetOtherMovieRatingsUseCase
import com.tellenia.domain.usecase.rating.LikeMovieRatingUseCase
import com.tellenia.domain.usecase.rating.RateMovieUseCase
import com.tellenia.domain.usecase.rating.RemoveMovieRatingUseCase
import com.tellenia.domain.usecase.watchlist.AddOrRemoveFromWatchListUseCase
import com.tellenia.domain.usecase.watchlist.GetWatchListUsersUseCase

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import timber.log.Timber

class MovieViewModel(
    private val app: Application,
    private val repo: MovieRepo,
    private val localStorage: LocalStorage,
    private val ratersApi: RatersApi,
    private val ratersAdmin: RatersAdmin,
    private val rateMovieUseCase: RateMovieUseCase,
    private val removeMovieRating: RemoveMovieRatingUseCase,
    private val likeMovieRatingUseCase: LikeMovieRatingUseCase,
    private val addOrRemoveFromWatchListUseCase: AddOrRemoveFromWatchListUseCase,
    private val statDiscussionUseCase: StartMovieDiscussionUseCase,
    private val getFriendsMovieRatingsUseCase: GetFriendsMovieRatingsUseCase,
    private val getOtherMovieRatingsUseCase: GetOtherMovieRatingsUseCase,
    private val getMovieDiscussionsUseCase: GetMovieDiscussionsUseCase,
    private val getWatchListUsersUseCase: GetWatchListUsersUseCase,
    private val exceptionParser: ExceptionParser,
    private val appEventsTracker: AppEventsTracker
) : BaseViewModel(app) {

    /**
     * Holds the last loaded movie; getMovie posts it here, and ratingState, ignoreMovie and the
     * rating and watch-list actions read or edit it.
     */
    val movie: MutableLiveData<Movie> = MutableLiveData()
    private val _ignoreState = SingleLiveEvent<ViewState<ResponseBody>>()
    private val _ratedState = SingleLiveEvent<ViewState<Pair<Int, RateMovieResult>>>()
    private val _startedDiscussionState = SingleLiveEvent<ViewState<Pair<Int, StartDiscussionResult>>>()
    private val _toWatchState = SingleLiveEvent<ViewState<Pair<Int, UpdateWatchListResult>>>()
    private val _movieState = MutableLiveData<ViewState<Movie>>()
    private val _likeRatingState =
        SingleLiveEvent<ViewState<Pair<Int, LikeMovieRatingResult>>>() // UI state (non-rxJava)
    val likeRatingState: LiveData<ViewState<Pair<Int, LikeMovieRatingResult>>> = _likeRatingState
    private val _likeFriendRatingState =
        SingleLiveEvent<ViewState<Pair<Int, LikeMovieRatingResult>>>() // UI state (non-rxJava)
    val likeFriendRatingState: LiveData<ViewState<Pair<Int, LikeMovieRatingResult>>> = _likeFriendRatingState
    private val _likeDiscussionState =
        SingleLiveEvent<ViewState<Pair<Int, LikeMovieRatingResult>>>() // UI state (non-rxJava)
    val likeDiscussionState: LiveData<ViewState<Pair<Int, LikeMovieRatingResult>>> = _likeDiscussionState
    val movieScreenToolbarState = SingleLiveEvent<AppBarStateChangeListener.State>()
    val feed = MutableLiveData<FeedResponseData>()
    private val movieToWatchList = MutableLiveData<List<RatersUserModel>?>(null)

    val ignoreState: LiveData<ViewState<ResponseBody>>
        get() = _ignoreState
    val ratedState: LiveData<ViewState<Pair<Int, RateMovieResult>>>
        get() = _ratedState
    val startedDiscussionState: LiveData<ViewState<Pair<Int, StartDiscussionResult>>>
        get() = _startedDiscussionState
    val toWatchState: LiveData<ViewState<Pair<Int, UpdateWatchListResult>>>
        get() = _toWatchState
    val movieState: LiveData<ViewState<Movie>>
        get() = _movieState

    /**
     * Each new movie value swaps in a fresh liveData block on Dispatchers.IO, so only the latest
     * movie's lookup feeds observers.
     */
    val ratingState: LiveData<OMDBResponse> = movie.switchMap { movie ->
        liveData(context = Dispatchers.IO) {
            // When the movie has no imdb_id the block ends without emitting, so observers get
            // nothing for that movie.
            val imdbId = movie.imdb_id ?: return@liveData
            try {
                val rating = repo.getRating(imdbId)
                emit(rating)
            } catch (e: Throwable) {
                Timber.d(e)
                // Any failure is logged and turned into an OMDBResponse built from null, so the
                // screen still gets a value.
                emit(OMDBResponse(null))
            }
        }
    }

    /**
     * Shared by the share callback below and onActivityResult; both must use this same instance
     * for share results to arrive.
     */
    var callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Success is only logged, cancel is ignored, and errors are sent to Crashlytics; nothing is
     * posted to the UI.
     */
    fun registerShareCallback(share: ShareDialog) {
        share.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                Timber.i("success")
            }

            override fun onCancel() {

            }

            override fun onError(error: FacebookException) {
                FirebaseCrashlytics.getInstance().recordException(error)
            }

        })
    }


    /**
     * Plain mutable fields the screen reads and writes; this class only gives their starting
     * values.
     */
    var exploreAdapterPosition = 0
    var timeLinePosition = 0
    var page = 1
    val zeroExplore = MutableLiveData<Boolean?>(null)
    private val feedDataFactory = FeedDataSourceFactory(ratersAdmin, localStorage)
    /**
     * Built once, when the view model is created. Pages come from FeedDataSourceFactory and are
     * fetched on executor.
     */
    var feedList: LiveData<PagedList<FeedResponseData>> = LivePagedListBuilder(feedDataFactory, basePagedListConfig)
        .setFetchExecutor(executor)
        .build()

    /**
     * combine waits until each of the four flows has emitted at least once, so until then
     * subscribers see MovieDetailsViewState.empty. WhileSubscribed(5000L) keeps the upstream
     * collection alive for 5 seconds after the last collector leaves, so a quick configuration
     * change does not restart it.
     */
    val state: StateFlow<MovieDetailsViewState> = combine(
        getFriendsMovieRatingsUseCase.flow,
        getOtherMovieRatingsUseCase.flow,
        getMovieDiscussionsUseCase.flow,
        getWatchListUsersUseCase.flow
    ) { friendsRatings, otherRatings, discussions, watch ->
        MovieDetailsViewState(
            friendsRatings,
            otherRatings,
            discussions,
            watch
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        MovieDetailsViewState.empty
    )

    /**
     * Starts all four loads whose flows make up state; with no stored user the id -1 is sent, and
     * with no stored locale the language is "en".
     */
    fun loadMovieDetails(movieId: Long) {
        val userId = localStorage.user?.id ?: -1L
        val language = localStorage.locale ?: "en"
        getFriendsMovieRatingsUseCase.invoke(
            GetFriendsMovieRatingsUseCase.Params(userId, movieId, language)
        )
        getOtherMovieRatingsUseCase.invoke(
            GetOtherMovieRatingsUseCase.Params(userId, movieId, language)
        )
        getMovieDiscussionsUseCase.invoke(
            GetMovieDiscussionsUseCase.Params(userId, movieId, language)
        )
        // The watch-list query takes no language, unlike the other three.
        getWatchListUsersUseCase.invoke(
            GetWatchListUsersUseCase.Params(userId, movieId)
        )
    }

    private val _likeStatus = MutableLiveData<ViewState<LikeResponse>>()
    val likeStatus: LiveData<ViewState<LikeResponse>>
        get() = _likeStatus
    private val _rateStatus = MutableLiveData<ViewState<Pair<Int, RatedResponse>>>()
    val rateStatus: LiveData<ViewState<Pair<Int, RatedResponse>>>
        get() = _rateStatus

    /**
     * Does nothing when feed has no value. Observers of likeStatus first get loading, then the
     * result on the main thread.
     */
    fun like() {
        feed.value?.let { feed ->
            disposables.add(
                repo.like(feed)
                    .map { it.toViewState() }
                    .startWith(ViewState.loading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The feed item is changed in place, so lists already holding this object
                        // show the new like count and flag.
                        it.results?.let {
                            feed.likes = it.likes.toInt()
                            feed.liked = it.liked
                        }
                        _likeStatus.postValue(it)
                    }, {
                        FirebaseCrashlytics.getInstance().recordException(it)
                    })

            )
        }
    }


    /**
     * The check is true when no movie is cached, when the cached movie has another id, or when its
     * description is still null; in either branch a fresh fetch is made and posted.
     */
    fun getMovie(id: Long) {
        if (movie.value == null || movie.value?.id != id || movie.value?.description == null) {
            disposables.add(
                repo.getMovie(id)
                    .map { it.toViewState() }
                    .startWith(ViewState.loading())
                    .subscribe({
                        // postValue is used because this chain has no observeOn, so the callback
                        // may run off the main thread.
                        it.results?.let { movie: Movie ->
                            movie.ratings?.let { ratings ->
                                try {
                                    // map runs over every rating before take, so one rating with a
                                    // null user throws and the catch posts an empty list; with
                                    // eight ratings that all have users, the first five users are
                                    // kept.
                                    this@MovieViewModel.movieToWatchList.postValue(ratings.map { it.user!! }
                                        .take(5))
                                } catch (e: Throwable) {
                                    this@MovieViewModel.movieToWatchList.postValue(emptyList())

                                }
                            }
                            this@MovieViewModel.movie.postValue(movie)

                        }
                        // Gets the loading state first and then the result, whether or not results
                        // held a movie.
                        _movieState.postValue(it)
                    }, {
                        FirebaseCrashlytics.getInstance().recordException(it)
                    })

            )
        } else {
            disposables.add(
                repo.getMovie(id)
                    .map { it.toViewState() }
                    .startWith(ViewState.loading())
                    .subscribe({
                        it.results?.let { movie: Movie ->
                            movie.ratings?.let { ratings ->
                                try {
                                    this@MovieViewModel.movieToWatchList.postValue(ratings.map { it.user!! }
                                        .take(5))
                                } catch (e: Throwable) {
                                    this@MovieViewModel.movieToWatchList.postValue(emptyList())
                                }
                            }
                            this@MovieViewModel.movie.postValue(movie)

                        }
                        _movieState.postValue(it)
                    }, {
                        FirebaseCrashlytics.getInstance().recordException(it)
                    })

            )
        }
    }


    /**
     * position defaults to 0 and is only echoed back in the result so the UI can find the item.
     */
    fun toWatchList(movieId: Long, position: Int = 0) {
        viewModelScope.launch {
            addOrRemoveFromWatchListUseCase
                .invoke(
                    AddOrRemoveFromWatchListUseCase.Params(
                        localStorage.user?.id ?: -1,
                        movieId
                    )
                ).onSuccess {
                    appEventsTracker.sendAttributionEvent("af_add_to_wishlist", emptyMap())
                    // The cached movie is edited in place without setValue, so observers of movie
                    // are not notified; the UI learns of the change through toWatchState.
                    movie.value?.in_my_watch_list = it.inMyWatchList
                    // Adding to the watch list clears the rated flag; rateIt does the reverse, so
                    // the two flags are not both true on the cached movie after either action.
                    if (movie.value?.in_my_watch_list == true) {
                        movie.value?.rated_by_me = false
                    }
                    _toWatchState.postValue(ViewState.result(position to it))
                }.onFailure {
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
        }
    }


    /**
     * Each count is optional and passed through as given; the reply body is only logged, and
     * errors are recorded and printed.
     */
    fun updatePromotedMovieClickCount(
        movieId: Long,
        view: Int? = null,
        click: Int? = null,
        promoterClick: Int? = null
    ) {
        disposables.add(
            repo.updatePromotedMovieClickCount(movieId, view, click, promoterClick)
                .map { it.toViewState() }
                .startWith(ViewState.loading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.results?.let {
                        // string() reads the response body, which can be read only once.
                        Log.d("APP_LOG", "updated click promotion ${it.string()}")
                    }
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    it.printStackTrace()
                })
        )

    }

    /**
     * ratedState gets loading before the call, then either the position paired with the result or
     * the parsed error.
     */
    fun rateIt(
        description: String,
        rating: Double,
        movieId: Long,
        position: Int,
        ratingContainsSpoilers: Boolean
    ) {
        viewModelScope.launch {
            _ratedState.postValue(ViewState.loading())
            rateMovieUseCase.invoke(
                RateMovieUseCase.Params(
                    localStorage.user?.id ?: -1,
                    description,
                    rating,
                    movieId,
                    ratingContainsSpoilers
                )
            ).onSuccess {
                // Mirrors toWatchList: a rated movie is taken off the cached watch-list flag,
                // again without notifying observers of movie.
                movie.value?.rated_by_me = it.ratedByMe
                if (movie.value?.rated_by_me == true) {
                    movie.value?.in_my_watch_list = false
                }
                _ratedState.postValue(ViewState.result(position to it))
            }.onFailure {
                _ratedState.postValue(ViewState.error(exceptionParser.parse(it)))
            }
        }
    }


    /**
     * Only movie.id is sent; failures are both recorded in Crashlytics and posted to the UI as a
     * parsed error.
     */
    fun startDiscussion(
        description: String,
        movie: Movie,
        position: Int,
        containsSpoilers: Boolean
    ) {
        viewModelScope.launch {
            statDiscussionUseCase
                .invoke(
                    StartMovieDiscussionUseCase.Params(
                        localStorage.user?.id ?: -1,
                        description,
                        movie.id,
                        containsSpoilers

                    )
                ).onSuccess {
                    _startedDiscussionState.postValue(ViewState.result(position to it))
                }.onFailure {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    _startedDiscussionState.postValue(ViewState.error(exceptionParser.parse(it)))
                }
        }
    }


    /**
     * Shares ratedState with rateIt, so the screen handles adding and removing a rating through
     * one observer; position defaults to -1 here.
     */
    fun removeRating(movie: Movie, position: Int = -1) {
        viewModelScope.launch {
            removeMovieRating.invoke(
                RemoveMovieRatingUseCase.Params(
                    movie.id,
                    localStorage.user?.id ?: -1
                )
            )
                .onSuccess {
                    // The qualified name is needed because the parameter named movie hides the
                    // movie LiveData field.
                    this@MovieViewModel.movie.value?.rated_by_me = it.ratedByMe
                    if (this@MovieViewModel.movie.value?.rated_by_me == true) {
                        this@MovieViewModel.movie.value?.in_my_watch_list = false
                    }
                    _ratedState.postValue(ViewState.result(position to it))
                }.onFailure {
                    _ratedState.postValue(ViewState.error(exceptionParser.parse(it)))
                    it.printStackTrace()
                }
        }

    }

    /**
     * Posts idle so the last rating result held in ratedState is replaced by a neutral state when
     * the screen pauses.
     */
    fun onPause() {
        _ratedState.postValue(ViewState.idle())
    }


    /**
     * Returns without a request when no movie is loaded yet; otherwise ignoreState gets loading
     * and then the result.
     */
    fun ignoreMovie() {
        val id = movie.value?.id ?: return

        disposables.add(
            repo.ignoreMovie(id)
                .map { it.toViewState() }
                .startWith(ViewState.loading())
                .subscribe({
                    _ignoreState.postValue(it)
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                })

        )
    }

    /**
     * postValue lets the app bar listener report from any thread.
     */
    fun updateToolBarState(newState: AppBarStateChangeListener.State) {
        movieScreenToolbarState.postValue(newState)
    }

    /**
     * Runs on Dispatchers.IO, hence postValue. type picks which of the three like states gets the
     * outcome: for DISCUSSION at position 3, likeDiscussionState receives the result paired with
     * 3, and the other two states are untouched.
     */
    fun likeMovieRating(ratingId: Long, position: Int, type: MovieRatingType) {
        viewModelScope.launch(Dispatchers.IO) {
            likeMovieRatingUseCase.invoke(
                LikeMovieRatingUseCase.Params(
                    localStorage.user?.id ?: -1,
                    ratingId,
                )
            ).onSuccess {
                when (type) {
                    MovieRatingType.FRIENDS_RATING -> _likeFriendRatingState.postValue(ViewState.result(position to it))
                    MovieRatingType.OTHERS_RATING -> _likeRatingState.postValue(ViewState.result(position to it))
                    MovieRatingType.DISCUSSION -> _likeDiscussionState.postValue(ViewState.result(position to it))
                }
            }.onFailure {
                // Failures follow the same routing by type, each carrying the parsed error.
                when (type) {
                    MovieRatingType.FRIENDS_RATING -> _likeFriendRatingState.postValue(
                        ViewState.error(
                            exceptionParser.parse(it)
                        )
                    )

                    MovieRatingType.OTHERS_RATING -> _likeRatingState.postValue(
                        ViewState.error(
                            exceptionParser.parse(it)
                        )
                    )

                    MovieRatingType.DISCUSSION -> _likeDiscussionState.postValue(
                        ViewState.error(
                            exceptionParser.parse(it)
                        )
                    )

                }
            }
        }

    }

    /**
     * Must be forwarded from the hosting screen's activity result so the share dialog's result
     * reaches the callback registered in registerShareCallback.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }


}
