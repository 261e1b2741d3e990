/*
 * Serves a movie's discussion list and handles likes on its entries. movieDiscussionsFlow is read
 * from the paging use case's flow property, while getMovieDiscussions calls that same use case
 * with the user id, movie id and locale. likeMovieDiscussion runs the like use case on the IO
 * dispatcher and posts either the result or a parsed error to likeDiscussionState.
 */
package com.tellenia.app.fragment.movieDiscussionsList

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.utils.SingleLiveEvent
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.rating.LikeMovieRatingResult
import com.tellenia.domain.model.rating.Rating
import com.tellenia.domain.usecase.discussions.GetMovieDiscussionsPagedUseCase
import com.tellenia.domain.usecase.rating.LikeMovieRatingUseCase
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MovieDiscussionsViewModel(
    app:Application,
    private val getMovieDiscussionsPagedUseCase: GetMovieDiscussionsPagedUseCase,
    private val likeMovieRatingUseCase: LikeMovieRatingUseCase,
    private val exceptionParser: ExceptionParser,
    private val localStorage: LocalStorage,
    ):BaseViewModel(app) {

   /**
    * cachedIn scopes the paged data to viewModelScope, so a collector that subscribes again, such
    * as after a configuration change, gets the pages already loaded instead of a fresh load.
    */
   val movieDiscussionsFlow: Flow<PagingData<Rating>> =getMovieDiscussionsPagedUseCase.flow.cachedIn(viewModelScope)

    /**
     * The Int in the pair is the list position passed to likeMovieDiscussion, so the observer can
     * tell which row the result belongs to.
     */
    private val _likeDiscussionState: MutableLiveData<ViewState<Pair<Int,LikeMovieRatingResult>>> = SingleLiveEvent()
    val likeDiscussionState: LiveData<ViewState<Pair<Int,LikeMovieRatingResult>>> = _likeDiscussionState


    fun getMovieDiscussions(movieId:Long) {
       viewModelScope.launch {
           // When no user is stored the id falls back to -1, and a missing locale falls back to
           // "en".
           getMovieDiscussionsPagedUseCase.invoke(
               GetMovieDiscussionsPagedUseCase.Params(
                   localStorage.user?.id?:-1,
                   movieId,
                   localStorage.locale?:"en"
               )
           )
       }
    }

    fun likeMovieDiscussion(discussionId:Long,position:Int) {
        // The block runs off the main thread, which is why both outcomes use postValue; setValue
        // may only be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            likeMovieRatingUseCase(
                LikeMovieRatingUseCase.Params(
                    localStorage.user?.id?:-1,
                    discussionId
                )
            ).onSuccess {
                _likeDiscussionState.postValue(ViewState.result(position to it))
            }.onFailure {
                // Failures are turned into an error state through exceptionParser.parse instead of
                // being rethrown, so the observer receives them like a result.
                _likeDiscussionState.postValue(ViewState.error(exceptionParser.parse(it)))
            }

        }
    }

}
