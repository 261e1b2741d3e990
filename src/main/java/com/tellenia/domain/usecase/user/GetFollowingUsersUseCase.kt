/*
 * Provides a paged list of followed users by returning the repository's Flow of PagingData
 * unchanged.
 */
package com.tellenia.domain.usecase.user

import androidx.paging.PagingData
import com.tellenia.domain.model.user.SearchedUser
import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.base.PagingUseCase
import kotlinx.coroutines.flow.Flow

class GetFollowingUsersUseCase(private val userRepository: UserRepository) :
    PagingUseCase<GetFollowingUsersUseCase.Params, SearchedUser>() {
    override fun createObservable(params: Params): Flow<PagingData<SearchedUser>> {
        return userRepository.getFollowingUsers(params.userId, params.authorId)
    }

    /**
     * authorId is nullable and is passed through as is, so what a null selects is decided by the
     * repository, not here.
     */
    data class Params(val userId: Long, val authorId: Long?)
}
