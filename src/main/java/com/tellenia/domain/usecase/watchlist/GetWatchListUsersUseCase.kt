/*
 * Supplies a Flow of the whole unpaged UserInfo list for a movie's watch list and a user, taken
 * straight from the watch list repository through the SubjectUseCase base.
 */
package com.tellenia.domain.usecase.watchlist

import com.tellenia.domain.model.user.UserInfo
import com.tellenia.domain.repository.watchlist.WatchListRepository
import com.tellenia.domain.usecase.base.SubjectUseCase
import kotlinx.coroutines.flow.Flow

class GetWatchListUsersUseCase(
    private val watchListRepository: WatchListRepository
) : SubjectUseCase<GetWatchListUsersUseCase.Params, List<UserInfo>>() {

    /**
     * The repository takes movieId first and userId second, the reverse of the Params field order.
     */
    override fun createObservable(params: Params): Flow<List<UserInfo>> =
        watchListRepository.getWatchListUsers(params.movieId, params.userId)

    data class Params(
        val userId: Long,
        val movieId: Long
    )
}
