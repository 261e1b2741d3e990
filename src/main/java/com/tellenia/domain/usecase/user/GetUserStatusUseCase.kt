/*
 * Fetches a user's current UserStatus from UserStatusLevelsRepository by id. It returns the
 * repository's value unchanged.
 */
package com.tellenia.domain.usecase.user

import com.tellenia.domain.model.user.status.UserStatus
import com.tellenia.domain.repository.user.UserStatusLevelsRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class GetUserStatusUseCase(private val userStatusLevelsRepository: UserStatusLevelsRepository) :
    BaseUseCase<GetUserStatusUseCase.Params, UserStatus>() {

    override suspend fun execute(params: Params): UserStatus {
        return userStatusLevelsRepository.getUserStatus(params.userId)
    }

    data class Params(val userId: Long)
}
