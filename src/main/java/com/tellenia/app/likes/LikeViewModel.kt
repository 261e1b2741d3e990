/*
 * Sends like requests through LikeRepo and exposes their progress to the UI as ViewState LiveData.
 * Each method subscribes to a repo stream, maps each response to a ViewState, emits a loading
 * state first, posts the results, and keeps the subscription in disposables. Errors go to
 * Crashlytics and are not posted. Comment likes report on commentLikeStatus, and all other likes
 * report on likeStatus.
 */
package com.tellenia.app.likes

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.results
import com.tellenia.app.base.toViewState
import com.tellenia.app.network.responses.CommentResponse
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.LikeResponse
import com.tellenia.app.network.responses.Rating

class LikeViewModel(app: Application, private val repo: LikeRepo) : BaseViewModel(app) {
    private val _likeStatus = MutableLiveData<ViewState<LikeResponse>>()
    /**
     * Kept separate from _likeStatus so comment-like progress reaches only observers of
     * commentLikeStatus.
     */
    private val _commentLikeStatus = MutableLiveData<ViewState<LikeResponse>>()

    val likeStatus: LiveData<ViewState<LikeResponse>>
        get() = _likeStatus

    val commentLikeStatus: LiveData<ViewState<LikeResponse>>
        get() = _commentLikeStatus

    val rating = MutableLiveData<Rating>()
    val comment = MutableLiveData<CommentResponse>()

    var commentPosition = 0
    var ratingPosition = 0

    fun like(movie: FeedResponseData) {
        val subs = repo.like(movie)
            .map { it.toViewState() }
            .startWith(ViewState.loading())
            .subscribe({
                _likeStatus.postValue(it)
            }, {
                // Nothing is posted on failure, so observers keep whatever state they last
                // received, possibly loading.
                FirebaseCrashlytics.getInstance().recordException(it)
            })
        disposables.add(subs)
    }

    fun like(id: Long, type: String) {
        val subs = repo.like(id, type)
            .map { it.toViewState() }
            .startWith(ViewState.loading())
            .subscribe({
                _likeStatus.postValue(it)
            }, {
                FirebaseCrashlytics.getInstance().recordException(it)
            })
        disposables.add(subs)
    }

    fun likeRating(id: Long) {
        val subs = repo.like(id, "rating")
            .map { it.toViewState() }
            .startWith(ViewState.loading())
            .subscribe({
                // results is read only when present, so the leading loading state skips this
                // block. The held Rating is changed in place; rating itself is not re-posted.
                it.results?.let { likeRes ->
                    rating.value?.liked = likeRes.liked
                }
                // Rating likes share likeStatus with post likes.
                _likeStatus.postValue(it)
            }, {
                FirebaseCrashlytics.getInstance().recordException(it)
            })
        disposables.add(subs)
    }

    fun likeComment(id: Long) {
        val subs = repo.like(id, "comment")
            .map { it.toViewState() }
            .startWith(ViewState.loading())
            .subscribe({
                // The held comment's liked flag is updated in place from the response before the
                // state is posted.
                it.results?.let { likeRes ->
                    comment.value?.liked = likeRes.liked
                }
                _commentLikeStatus.postValue(it)
            }, {
                FirebaseCrashlytics.getInstance().recordException(it)
            })
        disposables.add(subs)
    }
}
