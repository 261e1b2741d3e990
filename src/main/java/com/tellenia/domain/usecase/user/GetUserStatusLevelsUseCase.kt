/*
 * Fetches the status levels for a user from UserStatusLevelsRepository. Params.forceUpdate is
 * passed through and defaults to false, so callers must set it explicitly to ask the repository
 * for an update.
 */
package com.tellenia.domain.usecase.user

import com.tellenia.domain.model.user.status.UserStatusLevel
import com.tellenia.domain.repository.user.UserStatusLevelsRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class GetUserStatusLevelsUseCase(private val userStatusLevelsRepository: UserStatusLevelsRepository) :
    BaseUseCase<GetUserStatusLevelsUseCase.Params, List<UserStatusLevel>>() {

    override suspend fun execute(params: Params): List<UserStatusLevel> {
        return userStatusLevelsRepository.getUserStatusLevels(params.userId, params.forceUpdate)
    }

    data class Params(val userId: Long, val forceUpdate: Boolean = false)
}
