/*
 * Runs three movie actions for the timeline: adding to the to-watch list, rating, and removing a
 * rating, each as a repository stream. Each stream is mapped to a ViewState and starts with a
 * loading state. Its subscription goes into the disposables from BaseViewModel, and errors are
 * recorded to Crashlytics. To-watch and rating results are posted to toWatchState and ratedState.
 * Rating and removal also copy rated_by_me from the result into the Movie held in movie, so movie
 * must be set before those calls.
 */
package com.tellenia.app.fragment.timeline.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.getResults
import com.tellenia.app.base.toViewState
import com.tellenia.app.fragment.timeline.data.FeedDataSourceFactory
import com.tellenia.app.fragment.timeline.data.TimeLineRepo
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.ToWatchResponse

class FragmentTimelineViewModel(
    private val app: Application,
    private val repo: TimeLineRepo,
    private val feedDataSourceFactory: FeedDataSourceFactory
) : BaseViewModel(app) {

    private val _feedLiveData = MutableLiveData<ViewState<List<FeedResponseData>>>()
    val feedState: LiveData<ViewState<List<FeedResponseData>>>
        get() = _feedLiveData

    private val _toWatchState = MutableLiveData<ViewState<Pair<Int, ToWatchResponse>>>()
    val toWatchState: LiveData<ViewState<Pair<Int, ToWatchResponse>>>
        get() = _toWatchState

    private val _ratedState = MutableLiveData<ViewState<Pair<Int, RatedResponse>>>()
    val ratedState: LiveData<ViewState<Pair<Int, RatedResponse>>>
        get() = _ratedState

    /**
     * Holds the movie that rateIt and removeRating update in place; removeRating also reads the
     * movie id from it.
     */
    val movie = MutableLiveData<Movie>()

    var page = 1

    val refreshState = MutableLiveData<Boolean>()

    /**
     * Uses postValue, so emissions from any thread reach observers; observers see loading first,
     * then each mapped response.
     */
    fun toWatch(movie: Movie, position: Int) {
        val disposables = this.disposables
        val flowable = repo.toWatchList(movie.id, position)
            .map { it.toViewState() }
            .startWith(ViewState.loading())
        disposables.add(
            flowable.subscribe(
                { _toWatchState.postValue(it) },
                { FirebaseCrashlytics.getInstance().recordException(it) })
        )
    }

    fun rateIt(
        description: String,
        rating: Double,
        movie: Movie,
        position: Int?,
        ratingContainsSpoilers: Boolean
    ) {
        val disposables = this.disposables
        val flowable =
            repo.rateIt(description, rating, movie.id, position, ratingContainsSpoilers)
                .map { it.toViewState() }
                .startWith(ViewState.loading())
        disposables.add(
            flowable.subscribe(
                { rateResponse ->
                    _ratedState.postValue(rateResponse)
                    // The block runs only when getResults yields a value for this state; a loading
                    // state passes over it.
                    getResults(rateResponse)?.let {
                        // Changes the Movie object in place without posting a new value to movie,
                        // so movie's observers are not notified; the !! throws if movie was never
                        // set.
                        this.movie.value!!.rated_by_me = it.second.rated_by_me
                    }
                },
                { FirebaseCrashlytics.getInstance().recordException(it) })
        )
    }

    /**
     * Takes the id from movie rather than from a parameter, and posts nothing to ratedState: its
     * only visible effect is updating rated_by_me.
     */
    fun removeRating(position: Int?) {
        val disposables = this.disposables
        val flowable =
            repo.removeRating(movie.value!!.id, position)
                .map { it.toViewState() }
                .startWith(ViewState.loading())
        disposables.add(
            flowable.subscribe(
                {
                    getResults(it)?.let { rateResponse ->
                        movie.value!!.rated_by_me = rateResponse.second.rated_by_me
                    }
                },
                { FirebaseCrashlytics.getInstance().recordException(it) })
        )
    }
}
