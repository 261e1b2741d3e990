/*
 * Supplies a paged stream of a user's Facebook friends: createObservable returns the repository's
 * Flow of PagingData directly, with no mapping or filtering in this class.
 */
package com.tellenia.domain.usecase.user

import androidx.paging.PagingData
import com.tellenia.domain.model.user.FacebookUser
import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.base.PagingUseCase
import kotlinx.coroutines.flow.Flow

class GetFacebookFriendsUseCase(private val userRepository: UserRepository) :
    PagingUseCase<GetFacebookFriendsUseCase.Params, FacebookUser>() {
    override fun createObservable(params: Params): Flow<PagingData<FacebookUser>> {
        return userRepository.getFacebookFriends(params.userId)
    }

    data class Params(val userId: Long)
}
