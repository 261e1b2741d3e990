/*
 * Passes the movie and user ids to the watch list repository's add-or-remove call and returns its
 * UpdateWatchListResult unchanged.
 */
package com.tellenia.domain.usecase.watchlist

import com.tellenia.domain.model.movie.UpdateWatchListResult
import com.tellenia.domain.repository.watchlist.WatchListRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class AddOrRemoveFromWatchListUseCase(
    private val watchListRepository: WatchListRepository
) : BaseUseCase<AddOrRemoveFromWatchListUseCase.Params, UpdateWatchListResult>() {

    /**
     * Params declares userId before movieId, but the repository receives movieId first, so keep
     * that order when editing.
     */
    override suspend fun execute(params: Params): UpdateWatchListResult =
        watchListRepository.addOrRemoveFromWatchList(params.movieId, params.userId)

    data class Params(
        val userId: Long,
        val movieId: Long
    )
}
