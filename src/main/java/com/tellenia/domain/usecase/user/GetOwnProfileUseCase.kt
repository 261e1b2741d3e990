/*
 * Fetches the caller's own profile as a RatersUser; with no params, execute ignores its Unit
 * argument and simply delegates to the repository.
 */
package com.tellenia.domain.usecase.user

import com.tellenia.domain.model.user.RatersUser
import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.base.NoParamsUseCase

class GetOwnProfileUseCase(private val userRepository: UserRepository) :
    NoParamsUseCase<RatersUser>() {
    override suspend fun execute(params: Unit): RatersUser {
        return userRepository.getOwnProfile()
    }
}
