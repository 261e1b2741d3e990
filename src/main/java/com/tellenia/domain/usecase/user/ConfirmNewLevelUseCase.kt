/*
 * Marks a user's new status level as seen: the repository confirmation runs first, then the user
 * cached in local storage has its isNewLevel flag cleared.
 */
package com.tellenia.domain.usecase.user

import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.repository.user.UserStatusLevelsRepository
import com.tellenia.domain.usecase.base.CompletableUseCase

class ConfirmNewLevelUseCase(
    private val userStatusLevelsRepository: UserStatusLevelsRepository,
    private val localStorage: LocalStorage
) :
    CompletableUseCase<ConfirmNewLevelUseCase.Params>() {
    override suspend fun execute(params: Params) {
        // If this call throws, the following lines do not run, so the local flag is left
        // unchanged.
        userStatusLevelsRepository.confirmNewLevel(params.userId)
        // With no stored user, null is stored. A null userLevel stays null.
        val user = localStorage.user?.let { it.copy(userLevel = it.userLevel?.copy(isNewLevel = false)) }
        localStorage.user = user
    }

    data class Params(val userId: Long)
}
