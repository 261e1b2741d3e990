/*
 * Exposes two paged streams of a movie's ratings, one for friends and one for other users, plus an
 * action for liking a rating. getMovieRatings picks the use case that matches the rating type and
 * calls it with the movie id, the stored user id and the stored locale. Both paged flows are
 * cached in the ViewModel scope. A like runs off the main thread and posts either the result,
 * paired with the list position, or a parsed error to likeRatingState.
 */
package com.tellenia.app.fragment.movieRatingsList

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.utils.SingleLiveEvent
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.MovieRatingType
import com.tellenia.domain.model.rating.LikeMovieRatingResult
import com.tellenia.domain.model.rating.Rating
import com.tellenia.domain.usecase.rating.GetFriendMovieRatingsPagedUseCase
import com.tellenia.domain.usecase.rating.GetOtherUsersRatingsPagedUseCase
import com.tellenia.domain.usecase.rating.LikeMovieRatingUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

class MovieRatingsListViewModel(
        app: Application,
        private val getFriendMovieRatingsPagedUseCase: GetFriendMovieRatingsPagedUseCase,
        private val getOtherUsersRatingsPagedUseCase: GetOtherUsersRatingsPagedUseCase,
        private val likeMovieRatingUseCase: LikeMovieRatingUseCase,
        private val exceptionParser: ExceptionParser,
        private val localStorage: LocalStorage
) : BaseViewModel(app) {

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a collector that restarts, for example
     * after a configuration change, gets the cached data instead of a fresh load.
     */
    val friendsMovieRatingsFlow: Flow<PagingData<Rating>> = getFriendMovieRatingsPagedUseCase.flow.cachedIn(viewModelScope)

    val otherUsersMovieRatingsFlow: Flow<PagingData<Rating>> = getOtherUsersRatingsPagedUseCase.flow.cachedIn(viewModelScope)

    /**
     * The Int in the Pair is the list position passed to likeMovieRating, so the UI knows which
     * row to update.
     */
    private val _likeRatingState = SingleLiveEvent<ViewState<Pair<Int, LikeMovieRatingResult>>>()
    val likeRatingState: LiveData<ViewState<Pair<Int, LikeMovieRatingResult>>> = _likeRatingState

    fun getMovieRatings(movieId: Long, type: MovieRatingType){
        when(type){
            MovieRatingType.ONLY_FRIENDS -> getFriendsMovieRatings(movieId)
            MovieRatingType.OTHER_USERS -> getOtherUsersMovieRatings(movieId)
            // UNKNOWN only logs, and no use case is called.
            MovieRatingType.UNKNOWN -> Timber.d("Received unknown movie rating type")
            else -> {}
        }
    }

    private fun getFriendsMovieRatings(movieId: Long){
        viewModelScope.launch {
            // A missing user becomes userId -1, and a missing locale becomes "en".
            getFriendMovieRatingsPagedUseCase(GetFriendMovieRatingsPagedUseCase.Params(
                userId = localStorage.user?.id ?: -1,
                movieId = movieId,
                lang = localStorage.locale ?: "en"
            ))
        }
    }

    private fun getOtherUsersMovieRatings(movieId: Long){
        viewModelScope.launch {
            getOtherUsersRatingsPagedUseCase(GetOtherUsersRatingsPagedUseCase.Params(
                userId = localStorage.user?.id ?: -1,
                movieId = movieId,
                lang = localStorage.locale ?: "en"
            ))
        }
    }

    fun likeMovieRating(ratingId: Long, position: Int){
        // The coroutine runs on Dispatchers.IO, so the results below must use postValue, since
        // setValue is only allowed on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result = likeMovieRatingUseCase(LikeMovieRatingUseCase.Params(
                userId = localStorage.user?.id ?: -1,
                ratingId = ratingId
            ))

            result.onSuccess {
                _likeRatingState.postValue(ViewState.result(Pair(position, it)))
            }

            result.onFailure {
                _likeRatingState.postValue(ViewState.error(exceptionParser.parse(it)))
            }
        }
    }
}
