/*
 * Provides a paged stream of popular users for the given user id, returning the repository's Flow
 * of PagingData with no transformation in this class.
 */
package com.tellenia.domain.usecase.user

import androidx.paging.PagingData
import com.tellenia.domain.model.user.PopularUser
import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.base.PagingUseCase
import kotlinx.coroutines.flow.Flow

class GetPopularUsersUseCase(private val userRepository: UserRepository) :
    PagingUseCase<GetPopularUsersUseCase.Params, PopularUser>() {
    override fun createObservable(params: Params): Flow<PagingData<PopularUser>> {
        return userRepository.getPopularUsers(params.userId)
    }

    data class Params(val userId: Long)
}
