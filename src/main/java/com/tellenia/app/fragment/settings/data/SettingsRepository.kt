/*
 * Wraps each remote settings call so success comes out as Right and any stream error becomes a
 * single Left, built by toError, instead of a failed Flowable. Only updateUserInfo goes further:
 * on Right it rewrites the cached user's personal url and bio before passing the result on.
 * getUser reads that same cached user and maps it for the presentation layer.
 */
package com.tellenia.app.fragment.settings.data

import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.network.requests.EditUserProfileRequest
import com.tellenia.app.network.requests.UpdateCountryRequest
import com.tellenia.app.network.requests.UpdateNotificationSettingsRequest
import com.tellenia.app.network.requests.UpdateUserInfoRequest
import com.tellenia.app.network.responses.EmptyUserResponse
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.network.responses.toError
import com.tellenia.app.platform.left
import com.tellenia.app.platform.right
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.domain.exception.RatersException
import com.tellenia.domain.local.LocalStorage
import io.reactivex.Flowable

class SettingsRepository(private val localStorage: LocalStorage, private val remote: SettingsDataSource) {

    fun updateUserProfile(
        profileUpdateRequest: EditUserProfileRequest
    ): Flowable<Either<RatersException, EmptyUserResponse>> {
        // onErrorReturn catches whatever the remote call throws, so subscribers get the error as a
        // Left value and then a normal completion, not an onError.
        return remote.updateUserProfile(profileUpdateRequest)
            .map { right(it) }
            .onErrorReturn {
                it.printStackTrace()
                left(it.toError())
            }
    }

    fun updateUserCountryAndLanguage(
        request: UpdateCountryRequest
    ): Flowable<Either<RatersException, EmptyUserResponse>> {
        return remote.updateCountryAndLanguage(request)
            .map { right(it) }
            .onErrorReturn {
                it.printStackTrace()
                left(it.toError())
            }
    }

    fun updateUserInfo(
        request: UpdateUserInfoRequest
    ): Flowable<Either<RatersException, EmptyUserResponse>> {
        // flatMap works on the already wrapped result, so errors have become Left before it runs
        // and the cache is touched only on Right.
        return remote.updateUserInfo(request)
            .map { right(it) }
            .onErrorReturn {
                it.printStackTrace()
                left(it.toError())
            }
            .flatMap { results ->
                when (results) {
                    is Either.Right -> {
                        // Keep the cached user in sync with the saved personal url and bio
                        localStorage.user = localStorage.user?.copy(
                            personalUrl = request.personal_url,
                            bio = request.bio
                        )
                        // If no user was cached, the copy is skipped, the cache stays null and the
                        // logged text is "null".
                        FirebaseCrashlytics.getInstance().log(localStorage.user.toString())
                        Flowable.just(results)
                    }
                    is Either.Left -> {
                        // A failed update passes through unchanged and leaves the cached user as
                        // it was.
                        Flowable.just(results)
                    }
                }
            }

    }

    fun updateUserNotificationSettings(
        request: UpdateNotificationSettingsRequest
    ): Flowable<Either<RatersException, EmptyUserResponse>> {
        return remote.updateNotificationSettings(request)
            .map { right(it) }
            .onErrorReturn {
                it.printStackTrace()
                left(it.toError())
            }
    }

    /**
     * Returns null when no user is cached; otherwise it maps the stored user again on each call.
     */
    fun getUser(): RatersUserModel? {
        return localStorage.user?.let { PresentationMappers.mapToRatersUserModel(it) }
    }
}
