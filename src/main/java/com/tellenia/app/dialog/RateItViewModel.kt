/*
 * Loads the current user's own rating for a movie and keeps unsent rating text per movie in
 * memory. getMyRating runs the API call on the IO dispatcher and posts the first result to rating
 * or any thrown error to error. Drafts live in a map keyed by movie id for as long as the view
 * model does.
 */
package com.tellenia.app.dialog

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.MyRating
import com.tellenia.app.utils.SingleLiveEvent
import com.tellenia.domain.local.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RateItViewModel(
    app: Application, private val api: RatersApi, private val localStorage: LocalStorage
) : BaseViewModel(app) {

    val rating = SingleLiveEvent<MyRating>()
    val error = SingleLiveEvent<Throwable>()

    fun getMyRating(movieId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val movies = api.getOwnReview(movieId = movieId, userId = localStorage.userId)
                // A null data list or an empty one throws here, and the catch posts that to error.
                rating.postValue(movies.data!![0])
            } catch (ex: Throwable) {
                error.postValue(ex)
            }
        }
    }

    val ratingDraftsCache = mutableMapOf<Long, String>()

    fun saveRatingDraft(movieId: Long, ratingDraft: String) {
        // A new draft for the same movie id replaces the earlier one.
        ratingDraftsCache[movieId] = ratingDraft
    }

    fun getMovieDraft(movieId: Long): String? {
        return ratingDraftsCache[movieId]
    }

    fun clearDraftsCache() {
        this.ratingDraftsCache.clear()
    }

}
