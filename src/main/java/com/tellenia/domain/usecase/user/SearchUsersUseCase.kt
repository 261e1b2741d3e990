/*
 * Exposes a paging flow of users matching a query for the given user. It forwards the id and the
 * untouched query string to UserRepository.searchUser.
 */
package com.tellenia.domain.usecase.user

import androidx.paging.PagingData
import com.tellenia.domain.model.user.SearchedUser
import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.base.PagingUseCase
import kotlinx.coroutines.flow.Flow

class SearchUsersUseCase(private val userRepository: UserRepository) :
    PagingUseCase<SearchUsersUseCase.Params, SearchedUser>() {
    override fun createObservable(params: Params): Flow<PagingData<SearchedUser>> {
        return userRepository.searchUser(params.userId, params.query)
    }

    data class Params(val userId: Long, val query: String)
}
