/*
 * Blocks one user on behalf of another by passing both ids to the user repository; as a
 * completable use case, execute returns no value.
 */
package com.tellenia.domain.usecase.user

import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.base.CompletableUseCase

class BlockUserUseCase(private val userRepository: UserRepository) :
    CompletableUseCase<BlockUserUseCase.Params>() {

    override suspend fun execute(params: Params) {
        userRepository.blockUser(params.userId, params.blockedUserId)
    }

    data class Params(val userId: Long, val blockedUserId: Long)
}
