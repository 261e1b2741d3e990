/*
 * Provides watch-list operations for a movie. The admin API toggles whether a user has the movie
 * on their watch list, and the regular API lists the users who have it, either as a single flow
 * emission or as paged data. The toggle reports failure by throwing with the server's message.
 * Both listings map each returned user through mapToUserInfo.
 */
package com.tellenia.data.repository.watchlist

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.tellenia.data.api.WatchListApi
import com.tellenia.data.api.WatchListApiAdmin
import com.tellenia.data.mappers.Mappers.mapToUpdateWatchListResult
import com.tellenia.data.mappers.Mappers.mapToUserInfo
import com.tellenia.domain.exception.RatersException
import com.tellenia.domain.model.movie.UpdateWatchListResult
import com.tellenia.domain.model.user.UserInfo
import com.tellenia.domain.repository.watchlist.WatchListRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WatchListRepositoryImpl(
    private val watchListApiAdmin: WatchListApiAdmin,
    private val watchListApi: WatchListApi
) : WatchListRepository {
    override suspend fun addOrRemoveFromWatchList(movieId: Long, userId: Long): UpdateWatchListResult {
        val response = watchListApiAdmin.toWatchList(movieId, userId)
        // A false result flag means the server refused the change, so its message is thrown as
        // RatersException.Message.
        if (response.result) {
            return mapToUpdateWatchListResult(response.data)
        } else {
            throw RatersException.Message(response.message)
        }
    }

    override fun getWatchListUsers(movieId: Long, userId: Long): Flow<List<UserInfo>> {
        // The request runs again on each collection and emits the whole list once.
        return flow {
            val response = watchListApi.getToWatchListUsers(userId, movieId)
            val users = response.data.map { mapToUserInfo(it) }
            emit(users)
        }
    }

    override fun getWatchListUsersPaged(movieId: Long, userId: Long): Flow<PagingData<UserInfo>> {
        // Each new paging generation gets a fresh data source, with 20 items per page.
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { WatchListUsersDataSource(watchListApi, userId, movieId) }
        ).flow
    }
}
