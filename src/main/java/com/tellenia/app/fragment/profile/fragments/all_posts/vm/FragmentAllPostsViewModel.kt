/*
 * Backs a profile screen that lists one user's feed posts and handles rating and to-watch actions
 * on movies. loadOwnPostsList builds a paged LiveData of posts for either the given id or the
 * stored user's id, and flags an empty result through zeroPost. Each movie action runs an Rx chain
 * from AllPostsRepo that first emits a loading state, then maps each repo result to a ViewState;
 * to-watch and rating states are posted to their LiveData. Every subscription goes into
 * disposables, and errors are only recorded to Crashlytics.
 */
package com.tellenia.app.fragment.profile.fragments.all_posts.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.getResults
import com.tellenia.app.base.toViewState
import com.tellenia.app.fragment.profile.fragments.all_posts.data.AllPostsDataSourceFactory
import com.tellenia.app.fragment.profile.fragments.all_posts.data.AllPostsRepo
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.ToWatchResponse
import com.tellenia.domain.local.LocalStorage

class FragmentAllPostsViewModel(
    private val app: Application,
    private val repo: AllPostsRepo,
    private val ratersApi: RatersApi,
    val localStorage: LocalStorage,
    var id: Long?
) : BaseViewModel(app) {
    /**
     * Private mutable backing fields are exposed below only as read-only LiveData.
     */
    private val _feedLiveData = MutableLiveData<ViewState<List<FeedResponseData>>>()

    private val _toWatchState =
        MutableLiveData<ViewState<Pair<Int, ToWatchResponse>>>()

    private val _ratedState =
        MutableLiveData<ViewState<Pair<Int, RatedResponse>>>()

    val toWatchState: LiveData<ViewState<Pair<Int, ToWatchResponse>>> = _toWatchState

    val ratedState: LiveData<ViewState<Pair<Int, RatedResponse>>> = _ratedState

    val feedState: LiveData<ViewState<List<FeedResponseData>>> = _feedLiveData


    /**
     * removeRating reads this value with !!, so a Movie must be set here before it is called.
     */
    val movie: MutableLiveData<Movie> = MutableLiveData()

    var page = 1

    private lateinit var allPostsDataFactory: AllPostsDataSourceFactory
    /**
     * Stays uninitialized until loadOwnPostsList runs, and reading it earlier throws.
     */
    lateinit var ownPostsList: LiveData<PagedList<FeedResponseData>>


    //AllPosts
    fun loadOwnPostsList() {

        // A null id falls back to the stored user, which must exist or !! throws.
        val authorUserId = id ?: localStorage.user!!.id

        allPostsDataFactory = AllPostsDataSourceFactory(ratersApi, localStorage, authorUserId)

        // Each call assigns a new LiveData, so observers of an earlier instance get no posts from
        // the rebuilt list.
        ownPostsList =
            LivePagedListBuilder(allPostsDataFactory, basePagedListConfig)
                .setBoundaryCallback(
                    object :
                        PagedList.BoundaryCallback<FeedResponseData>() {
                        // The check means only a still-unset zeroPost is set to true, and a value
                        // already present is kept.
                        override fun onZeroItemsLoaded() {
                            super.onZeroItemsLoaded()
                            if (zeroPost.value == null) {
                                zeroPost.postValue(true)
                            }
                        }

                    }
                )
                .setFetchExecutor(executor)
                .build()
    }


    fun toWatch(movie: Movie, position: Int) {
        // Emitted states are posted to toWatchState, and failures go to Crashlytics.
        disposables.add(
            repo.toWatchList(movie.id, position)
                .map { it.toViewState() }
                .startWith(ViewState.loading())
                .subscribe({
                    _toWatchState.postValue(it)
                }, { throwable ->
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                })
        )
    }

    /**
     * Unlike toWatch, this takes a nullable position and passes it straight to the repo.
     */
    fun rateIt(description: String, rating: Double, movie: Movie, position: Int?,ratingContainsSpoilers:Boolean) {
        disposables.add(
            repo.rateIt(description, rating, movie.id, position,ratingContainsSpoilers)
                .map { it.toViewState() }
                .startWith(ViewState.loading())
                .subscribe({
                    // rated_by_me is changed on the passed Movie object, and the state is posted
                    // to ratedState.
                    it.getResults()?.let { results ->
                        movie.rated_by_me = results.second.rated_by_me
                    }
                    // Every state, including the initial loading one, is posted after the movie
                    // update.
                    _ratedState.postValue(it)
                }, { throwable ->
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                })
        )
    }

    /**
     * Emits no LiveData state and only changes the current movie object in place.
     */
    fun removeRating(position: Int?) {
        disposables.add(
            repo.removeRating(movie.value!!.id, position)
                .map { it.toViewState() }
                .startWith(ViewState.loading())
                .subscribe({
                    // Setting the field directly, without setting movie's value, does not notify
                    // observers of movie.
                    it.getResults()?.let { results ->
                        this.movie.value!!.rated_by_me = results.second.rated_by_me
                    }
                }, { throwable ->
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                })
        )
    }

    val refreshState = MutableLiveData<Boolean>()

    /**
     * Null means no empty-list result has been signalled yet.
     */
    val zeroPost = MutableLiveData<Boolean?>(null)
    /**
     * Returns id as given, which may be null, not the fallback user id used for loading.
     */
    fun getAuthorUserId(): Long? {
        return id
    }
}
