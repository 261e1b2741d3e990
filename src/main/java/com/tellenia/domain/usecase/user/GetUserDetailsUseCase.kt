/*
 * Fetches one user's RatersUser details by id from UserRepository. The result and any failure from
 * the repository pass through unchanged.
 */
package com.tellenia.domain.usecase.user

import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.RatersUser
import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class GetUserDetailsUseCase(
    private val userRepository: UserRepository,
    private val localStorage: LocalStorage
) : BaseUseCase<GetUserDetailsUseCase.Params, RatersUser>() {

    override suspend fun execute(params: Params): RatersUser {
        return userRepository.getUserDetails(params.id)
    }

    data class Params(val id: Long)
}
