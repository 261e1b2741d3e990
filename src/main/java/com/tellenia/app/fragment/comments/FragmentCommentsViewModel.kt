/*
 * Holds the comments screen's state and turns repository streams into ViewState values for it.
 * Each action (load, send, update, remove) subscribes to a repository call, emits a loading state
 * first, adds the subscription to the inherited disposables, and posts what arrives into LiveData
 * the screen observes. The actions may run in any order, and each writes to its own LiveData
 * field. editedCommentId is shared state: every emission of sending or updating resets it to -1.
 */
package com.tellenia.app.fragment.comments

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.getResults
import com.tellenia.app.base.toViewState
import com.tellenia.app.network.errors.RatersEmptyError
import com.tellenia.app.network.responses.CommentResponse
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.RemoveCommentResult
import com.tellenia.app.utils.SingleLiveEvent
import com.tellenia.domain.exception.RatersException
import com.tellenia.domain.local.LocalStorage
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class FragmentCommentsViewModel(
    application: Application,
    private val repo: CommentRepository,
    private val localStorage: LocalStorage
) : BaseViewModel(application) {



    private val _commentListState = MutableLiveData<ViewState<FeedResponseData?>>()
    val comment = MutableLiveData<FeedResponseData?>()

    private val _commentsState = MutableLiveData<ViewState<RemoveCommentResult>>()

    private val _layoutChangeState = SingleLiveEvent<ViewState<String>>()
    val layoutChangeState: LiveData<ViewState<String>> = _layoutChangeState

    val commentListState: LiveData<ViewState<FeedResponseData?>>
        get() = _commentListState

    val commentsState: LiveData<ViewState<RemoveCommentResult>>
        get() = _commentsState

    val sendCommentState: MutableLiveData<ViewState<CommentResponse>> = SingleLiveEvent()
    val updateCommentState: MutableLiveData<ViewState<CommentResponse>> = SingleLiveEvent()
    fun getComments(id: Long, type: String?) {
        // A null type falls back to "rating"; startWith makes a loading state the first emission.
        disposables.add(repo.getComment(id, type ?: "rating")
            .map { it.toViewState() }
            .startWith(ViewState.loading())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val response = it.getResults()
                // Each emission, the leading loading state included, is re-wrapped as a result
                // holding the converted data, so observers of commentListState never see a Loading
                // value.
                _commentListState.postValue(ViewState.result(response?.convertToFeedResponseData()))
            }, {
                // Failures are only logged, so commentListState keeps its previous value.
                Timber.d(it)
                it.printStackTrace()
            }))
    }


    var commentPosition = 0
    fun sendComment(movie: FeedResponseData, comment: String) {
        // There is no observeOn here, so the callback may run off the main thread, and postValue
        // is used because it works from any thread. Both the loading state and the answer are
        // posted, and each of them resets editedCommentId to -1.
        disposables.add(repo.sendComment(movie, comment)
            .map { it.toViewState() }
            .startWith(ViewState.loading())
            .subscribe { resp ->
                editedCommentId = -1
                sendCommentState.postValue(resp)
            })
    }


    fun updateComment(movie: FeedResponseData, comment: String, commendId: Long) {
        // Same flow as sendComment, but it posts to updateCommentState; commendId is the id passed
        // on to the repository for the edited comment.
        disposables.add(repo.updateComment(movie, comment, commendId)
            .map { it.toViewState() }
            .startWith(ViewState.loading())
            .subscribe { resp ->
                editedCommentId = -1
                updateCommentState.postValue(resp)
            })
    }


    fun cancelComment() {

    }



    /**
     * Every answer is posted as a result carrying commentId. A 204 (EmptyResult) or a
     * RatersEmptyError counts as removed, anything else as not removed.
     */
    fun removeComment(commentId: Long) {
        disposables.add(repo.removeComment(commentId)
            .map { it.toViewState() }
            .startWith(ViewState.loading())
            .subscribe({
                // The loading state is no answer yet; a 204 means the comment was removed
                if (it is ViewState.Loading) return@subscribe
                if ((it as? ViewState.Error)?._error is RatersException.EmptyResult) {
                    _commentsState.postValue(ViewState.result(RemoveCommentResult(commentId, true)))
                } else {
                    _commentsState.postValue(ViewState.result(RemoveCommentResult(commentId, false)))
                }
            }, {
                // Failures of the stream itself arrive here rather than as Error states. Each one
                // is also reported to Crashlytics, including a RatersEmptyError that counts as
                // removed.
                if (it is RatersEmptyError) {
                    _commentsState.postValue(ViewState.result(RemoveCommentResult(commentId, true)))

                } else {
                    _commentsState.postValue(ViewState.result(RemoveCommentResult(commentId, false)))

                }

                FirebaseCrashlytics.getInstance().recordException(it)
            }))
    }

    /**
     * Reset to -1 by every emission of sendComment and updateComment.
     */
    var editedCommentId: Long = -1

    fun checkPermissionsToRemoveComment(commentedUserId: Long): Boolean {
        val user = localStorage.user


        // Returns false when no user is stored; otherwise returns true only if the stored user's
        // id equals commentedUserId.
        return user != null && localStorage.user?.id == commentedUserId
    }



    fun disableSpoilersActiveFlag() {
        // Reads and sets value directly, so it must run on the main thread, as LiveData.setValue
        // requires. It does nothing before the first state arrives; otherwise it stores a copy of
        // the current data with spoilers_active false and the rest unchanged.
        commentListState.value?.let { state ->
            _commentListState.value = ViewState.result(state.getResults()?.copy(spoilers_active = false))
        }
    }

    fun onLayoutStateChanged(viewState: ViewState<String>) {
        // postValue lets any thread pass layout changes to observers of layoutChangeState.
        _layoutChangeState.postValue(viewState)
    }
}
