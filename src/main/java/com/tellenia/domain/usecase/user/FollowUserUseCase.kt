/*
 * Makes one user follow another by passing both ids to the user repository and returning its
 * FollowUserResult.
 */
package com.tellenia.domain.usecase.user

import com.tellenia.domain.model.user.FollowUserResult
import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class FollowUserUseCase(private val userRepository: UserRepository) :
    BaseUseCase<FollowUserUseCase.Params, FollowUserResult>() {
    override suspend fun execute(params: Params): FollowUserResult {
        return userRepository.follow(params.userId, params.friendId)
    }

    /**
     * Both ids are Long and are passed in declaration order, so swapping them compiles silently.
     */
    data class Params(val userId: Long, val friendId: Long)
}
