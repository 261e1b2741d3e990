/*
 * Exposes a paged Flow of UserInfo for a movie's watch list and a user, built by the watch list
 * repository. createObservable only builds the Flow, and pages load as it is collected.
 */
package com.tellenia.domain.usecase.watchlist

import androidx.paging.PagingData
import com.tellenia.domain.model.user.UserInfo
import com.tellenia.domain.repository.watchlist.WatchListRepository
import com.tellenia.domain.usecase.base.PagingUseCase
import kotlinx.coroutines.flow.Flow

class GetWatchListUsersPagedUseCase(
    private val watchListRepository: WatchListRepository
) : PagingUseCase<GetWatchListUsersPagedUseCase.Params, UserInfo>() {

    /**
     * As in the other watch list cases, movieId is passed before userId.
     */
    override fun createObservable(params: Params): Flow<PagingData<UserInfo>> =
        watchListRepository.getWatchListUsersPaged(params.movieId, params.userId)

    data class Params(
        val userId: Long,
        val movieId: Long
    )
}
