/*
 * Keeps one Facebook CallbackManager for the view model's lifetime and connects ShareDialog
 * results to it. The hosting screen must pass its activity results to onActivityResult, or no
 * share callback runs. A successful share is only logged and a cancel is ignored. A failure is
 * turned into an error ViewState, posted to the private state LiveData and recorded in
 * Crashlytics.
 */
package com.tellenia.app.facebook

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.toViewState
import com.tellenia.app.network.responses.CreateUserResponse
import com.tellenia.app.network.responses.toError
import com.tellenia.app.platform.left
import timber.log.Timber

class FacebookViewModel(app: Application) : BaseViewModel(app) {

    var callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Register before the dialog is shown, using the same callbackManager that onActivityResult
     * forwards to.
     */
    fun registerShareCallback(share: ShareDialog) {
        share.registerCallback(
            callbackManager,
            object : FacebookCallback<Sharer.Result> {
                override fun onSuccess(result: Sharer.Result) {
                    Timber.i("success")
                }

                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                    // Wraps the error as a left value before converting it, so the state holds the
                    // error branch.
                    _state.postValue(left(error.toError()).toViewState())
                    FirebaseCrashlytics.getInstance().recordException(error)
                }
            },
        )
    }

    private val _state = MutableLiveData<ViewState<CreateUserResponse>>()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the disposables inherited from BaseViewModel when the view model is destroyed.
        disposables.dispose()
    }
}
