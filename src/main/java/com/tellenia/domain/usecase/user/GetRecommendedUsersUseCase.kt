/*
 * Exposes recommended users for one user as a paging flow. createObservable only forwards the id
 * to UserRepository, so loading, paging and errors all depend on the Flow it returns.
 */
package com.tellenia.domain.usecase.user

import androidx.paging.PagingData
import com.tellenia.domain.model.user.PopularUser
import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.base.PagingUseCase
import kotlinx.coroutines.flow.Flow

class GetRecommendedUsersUseCase(private val userRepository: UserRepository) :
    PagingUseCase<GetRecommendedUsersUseCase.Params, PopularUser>() {
    override fun createObservable(params: Params): Flow<PagingData<PopularUser>> {
        return userRepository.getRecommendedUsers(params.userId)
    }

    data class Params(val userId: Long)
}
