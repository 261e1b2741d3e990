/*
 * Backs the settings screen. It loads the current user from the repository when created, then
 * sends country and language, website and bio, notification and profile edits through RxJava
 * streams whose results are pushed into LiveData. Each update stream emits a loading state first
 * and then the mapped server result. A non-null result posts SUCCESS to the update-status event,
 * while a stream error posts ERROR and records the exception with Crashlytics. Username checks run
 * as a cancellable coroutine on the IO dispatcher, and logout clears local storage only when the
 * session call fails.
 */
package com.tellenia.app.fragment.settings.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.getResults
import com.tellenia.app.base.toViewState
import com.tellenia.app.fragment.settings.data.SettingsRepository
import com.tellenia.app.model.LanguageModel
import com.tellenia.app.network.requests.EditUserProfileRequest
import com.tellenia.app.network.requests.UpdateCountryRequest
import com.tellenia.app.network.requests.UpdateNotificationSettingsRequest
import com.tellenia.app.network.requests.UpdateUserInfoRequest
import com.tellenia.app.network.responses.CountryModel
import com.tellenia.app.network.responses.EmptyUserResponse
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.network.responses.SettingsUpdateStatus
import com.tellenia.app.network.responses.UsernameCheckStatus
import com.tellenia.app.utils.SingleLiveEvent
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.CheckUsernameUseCase
import com.tellenia.domain.usecase.auth.LogOutSessionUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettingsViewModel(
    app: Application,
    private val repo: SettingsRepository,
    private val checkUsernameUseCase: CheckUsernameUseCase,
    private val exceptionParser: ExceptionParser,
    private val logOutSessionUseCase: LogOutSessionUseCase,
    val localStorage: LocalStorage
) : BaseViewModel(app) {

    /**
     * Receives every ViewState from the country, info and profile updates, including the leading
     * loading state; notification updates never post here.
     */
    private val _userState: MutableLiveData<ViewState<EmptyUserResponse>> = MutableLiveData()
    val userState: LiveData<ViewState<EmptyUserResponse>> = _userState

    /**
     * Public and mutable. Because init uses postValue, the value is set only once the main thread
     * runs the posted task. Until then the update methods that force-unwrap its id throw before
     * any request is built.
     */
    val user = MutableLiveData<RatersUserModel>()

    /**
     * Exposed only as read-only LiveData. Every update method writes to it, and the same status
     * values are shared across all of them.
     */
    private val _updateStatus = SingleLiveEvent<SettingsUpdateStatus>()
    val updateStatus: LiveData<SettingsUpdateStatus> = _updateStatus

    /**
     * Starts as null and changes only through updateSelectedLanguage. The country holder below
     * follows the same rule through updateSelectedCountry.
     */
    private val _selectedLanguage = MutableLiveData<LanguageModel>(null)
    val selectedLanguage: LiveData<LanguageModel> = _selectedLanguage

    private val _selectedCountry = MutableLiveData<CountryModel>(null)
    val selectedCountry: LiveData<CountryModel> = _selectedCountry

    init {
        user.postValue(repo.getUser())
    }

    fun updateSelectedCountry(country: CountryModel) {
        _selectedCountry.postValue(country)
    }

    fun updateSelectedLanguage(languageModel: LanguageModel?) {
        _selectedLanguage.postValue(languageModel)
    }

    fun updateUserCountry(
        userId: Long,
        countryCode: String?,
        language: String,
    ) {
        // The subscription is kept in the disposables owned by BaseViewModel. The request carries
        // the caller's userId instead of the id from user.
        disposables.add(
            repo.updateUserCountryAndLanguage(
                UpdateCountryRequest(
                    userId,
                    countryCode,
                    language
                )
            )
                .map { it.toViewState() }
                .startWith(ViewState.loading())
                .subscribe({
                    _userState.postValue(it)
                    // The startWith loading state also reaches this block. SUCCESS is posted only
                    // when getResults yields a non-null value, so an emission without a result
                    // updates userState and nothing else.
                    val response = it.getResults()
                    if (response != null) {
                        _updateStatus.postValue(SettingsUpdateStatus.SUCCESS)
                    }
                }, { e ->
                    _updateStatus.postValue(SettingsUpdateStatus.ERROR)
                    // On error, userState keeps whatever it last received, often the loading
                    // state, and only updateStatus reports the failure.
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                })
        )
    }

    fun updateUserInfo(website: String?, biography: String?) {
        disposables.add(
            repo.updateUserInfo(
                UpdateUserInfoRequest(
                    user.value?.id!!,
                    website,
                    biography
                )
            )
                .map { it.toViewState() }
                .startWith(ViewState.loading())
                .subscribe({
                    _userState.postValue(it)
                    val response = it.getResults()
                    if (response != null) {
                        // The cast assumes user still holds a model when the response arrives. The
                        // copy keeps every other field, so only personalUrl and bio change in the
                        // observed user.
                        val currentUser = user.value as RatersUserModel
                        user.postValue(
                            currentUser.copy(
                                personalUrl = website,
                                bio = biography
                            )
                        )
                        // keep the locally stored user in sync with the server
                        localStorage.user?.let {
                            localStorage.user = it.copy(personalUrl = website, bio = biography)
                        }
                        _updateStatus.postValue(SettingsUpdateStatus.SUCCESS)
                    }
                }, { e ->
                    _updateStatus.postValue(SettingsUpdateStatus.ERROR)
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                })
        )
    }

    fun updateUserNotificationSettings(notificationEnabled: Int) {
        // The notification flag is sent as the Int given. The cached user and userState are left
        // unchanged, so observers learn the outcome only through updateStatus.
        disposables.add(
            repo.updateUserNotificationSettings(
                UpdateNotificationSettingsRequest(
                    user.value?.id!!,
                    notificationEnabled
                )
            )
                .map { it.toViewState() }
                .startWith(ViewState.loading())
                .subscribe({
                    val response = it.getResults()
                    if (response != null) {
                        _updateStatus.postValue(SettingsUpdateStatus.SUCCESS)
                    }
                }, { e ->
                    _updateStatus.postValue(SettingsUpdateStatus.ERROR)
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                })
        )
    }

    fun updateUserProfile(
        name: String,
        userName: String?,
        surname: String?,
        userEmail: String?
    ) {
        disposables.add(
            repo.updateUserProfile(
                EditUserProfileRequest(
                    user.value?.id!!,
                    name,
                    userName!!,
                    surname,
                    user.value?.image,
                    userEmail
                )
            )
                .map { it.toViewState() }
                .startWith(ViewState.loading())
                .subscribe({
                    _userState.postValue(it)
                    val response = it.getResults()
                    if (response != null) {
                        // Name, username, surname and email come from the arguments, but image
                        // comes from the server response. For example, if the server returns a new
                        // image URL, the cached user shows that URL instead of the one that was
                        // sent. Unlike updateUserInfo, localStorage.user is not updated here.
                        val currentUser = user.value as RatersUserModel
                        user.postValue(
                            currentUser.copy(
                                username = userName,
                                firstName = name,
                                lastName = surname,
                                email = userEmail,
                                image = response.image
                            )
                        )
                        _updateStatus.postValue(SettingsUpdateStatus.SUCCESS)
                    }
                }, { e ->
                    _updateStatus.postValue(SettingsUpdateStatus.ERROR)
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                })
        )
    }

    private var checkUsernameJob: Job? = null

    private val _usernameCheckStatus = SingleLiveEvent<UsernameCheckStatus>()
    val usernameCheckStatus: LiveData<UsernameCheckStatus> = _usernameCheckStatus

    fun checkUsername(userName: String?) {
        // Cancelling the earlier job stops a check that has not yet posted, so a slower check for
        // an older name cannot report after a newer check has started.
        checkUsernameJob?.cancel()
        checkUsernameJob = viewModelScope.launch(Dispatchers.IO) {
            // A null name is sent as an empty string. postValue is used because this block runs on
            // the IO dispatcher.
            checkUsernameUseCase(CheckUsernameUseCase.Params(userName.orEmpty()))
                .also { result ->
                    if (result.isSuccess) {
                        val checkUsernameData = result.getOrThrow()
                        if (!checkUsernameData.isError)
                            _usernameCheckStatus.postValue(UsernameCheckStatus.Verified)
                        else
                            _usernameCheckStatus.postValue(UsernameCheckStatus.Error(checkUsernameData.message))
                    }
                }
                .onFailure {
                    // Thrown failures go through parseAuthError. The fixed fallback text is used
                    // only when no remoteMessage is parsed.
                    _usernameCheckStatus.postValue(
                        UsernameCheckStatus.Error(
                            exceptionParser.parseAuthError(
                                it
                            ).remoteMessage ?: "Something went wrong"
                        )
                    )
                }
        }
    }

    fun logout() {
        // Runs on the view model's default dispatcher. When the logout call succeeds, nothing else
        // happens here. Only a failure triggers the local logout as a fallback.
        viewModelScope.launch {
            logOutSessionUseCase().onFailure {
                localStorage.logout()
            }
        }
    }
}
