/*
 * Exposes login state as a Flow of Booleans derived from the stored auth token stream.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.base.NoParamsObservableUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveIsUserLoggedInUseCase(
    private val localStorage: LocalStorage
): NoParamsObservableUseCase<Boolean>() {
    /**
     * Each token emission yields one Boolean: true for any non-null token, false for null.
     */
    override fun createObservable(params: Unit): Flow<Boolean> = localStorage.authTokenFlow.map { it != null }
}
