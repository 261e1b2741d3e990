/*
 * Declares watch-list access: one suspend call that adds a movie to a user's watch list or removes
 * it, and the users on a movie's watch list as either a paged flow or a full-list flow.
 */
package com.tellenia.domain.repository.watchlist

import androidx.paging.PagingData
import com.tellenia.domain.model.movie.UpdateWatchListResult
import com.tellenia.domain.model.user.UserInfo
import kotlinx.coroutines.flow.Flow

interface WatchListRepository {

    suspend fun addOrRemoveFromWatchList(
        movieId: Long,
        userId: Long
    ): UpdateWatchListResult

    fun getWatchListUsersPaged(
        movieId: Long,
        userId: Long
    ): Flow<PagingData<UserInfo>>

    fun getWatchListUsers(
        movieId: Long,
        userId: Long
    ): Flow<List<UserInfo>>
}
