/*
 * Removes a block for a user through UserRepository. It passes both ids in order: the acting user
 * first, then the blocked user.
 */
package com.tellenia.domain.usecase.user

import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.base.CompletableUseCase

class UnBlockUserUseCase(private val userRepository: UserRepository) :
    CompletableUseCase<UnBlockUserUseCase.Params>() {

    override suspend fun execute(params: Params) {
        userRepository.unBlockUser(params.userId, params.blockedUserId)
    }

    data class Params(val userId: Long, val blockedUserId: Long)
}
