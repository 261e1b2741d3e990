/*
 * Removes a follow link between two users by passing both ids from Params to the user repository
 * and returning its FollowUserResult unchanged.
 */
package com.tellenia.domain.usecase.user

import com.tellenia.domain.model.user.FollowUserResult
import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class UnFollowUserUseCase(
    private val userRepository: UserRepository
) : BaseUseCase<UnFollowUserUseCase.Params, FollowUserResult>() {

    /**
     * userId must go first and friendId second to match the repository call.
     */
    override suspend fun execute(params: Params): FollowUserResult =
        userRepository.unFollow(params.userId, params.friendId)

    data class Params(
        val userId: Long,
        val friendId: Long
    )
}
