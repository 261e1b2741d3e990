package com.tellenia.domain.usecase.user

import com.tellenia.domain.model.user.RatersUser
import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class GetUserDetailsByNameUseCase(private val userRepository: UserRepository) :
    BaseUseCase<GetUserDetailsByNameUseCase.Params, RatersUser>() {

    override suspend fun execute(params: Params): RatersUser {
        // getUsersByTagName asks for an exact match; with no match first() throws, so the
        // caller gets a failure.
        return userRepository.getUsersByTagName(params.userName).first()
    }

    data class Params(val userName: String)
}
