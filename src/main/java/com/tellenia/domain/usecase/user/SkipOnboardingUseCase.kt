/*
 * Marks onboarding as skipped for a user through UserRepository. Like any CompletableUseCase, it
 * produces no value.
 */
package com.tellenia.domain.usecase.user

import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.base.CompletableUseCase

class SkipOnboardingUseCase(private val userRepository: UserRepository) :
    CompletableUseCase<SkipOnboardingUseCase.Params>() {

    override suspend fun execute(params: Params) {
        userRepository.skipOnboarding(params.userId)
    }

    data class Params(val userId: Long)
}
