/*
 * Backs MainActivity with work on the user's session. It exposes the login-state flow and invokes
 * the login-observation use case when the view model is created. It also launches status-level
 * syncing and country updates in viewModelScope, so the coroutines end when the view model is
 * cleared.
 */
package com.tellenia.app.activity.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.ObserveIsUserLoggedInUseCase
import com.tellenia.domain.usecase.user.GetUserStatusLevelsUseCase
import com.tellenia.domain.usecase.user.UpdateUserCountryUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MainActivityViewModel(
    application: Application,
    private val getUserStatusLevelsUseCase: GetUserStatusLevelsUseCase,
    private val observeIsUserLoggedInUseCase: ObserveIsUserLoggedInUseCase,
    private val updateUserCountryUseCase: UpdateUserCountryUseCase,
    private val localStorage: LocalStorage,
) : BaseViewModel(application) {

    /**
     * The activity collects this flow, which is taken directly from the use case.
     */
    val isUserLoggedInFlow: Flow<Boolean> = observeIsUserLoggedInUseCase.flow

    init {
        viewModelScope.launch {
            observeIsUserLoggedInUseCase()
        }
    }

    fun syncUserStatusLevels() {
        viewModelScope.launch {
            val user = localStorage.user
            // The sync is skipped when no user is stored. If a user is stored but userId is null,
            // -1 is sent as the id.
            if (user != null) {
                getUserStatusLevelsUseCase(GetUserStatusLevelsUseCase.Params(localStorage.userId ?: -1, true))
            }
        }
    }

    fun updateUserCountry(countryCode: String) {
        viewModelScope.launch {
            // The country code is passed through unchanged, and the result of the use case is not
            // read here.
            updateUserCountryUseCase(
                UpdateUserCountryUseCase.Params(countryCode)
            )
        }
    }
}
