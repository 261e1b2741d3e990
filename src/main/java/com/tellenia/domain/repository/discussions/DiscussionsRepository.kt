/*
 * Exposes a movie's discussions, typed as Rating, in two shapes that take identical parameters: a
 * PagingData flow for incremental loading and a flow of the full list.
 */
package com.tellenia.domain.repository.discussions

import androidx.paging.PagingData
import com.tellenia.domain.model.rating.Rating
import kotlinx.coroutines.flow.Flow

interface DiscussionsRepository {

    // ==================== Paging ====================

    fun getMovieDiscussionsPaged(
        usedId: Long,
        movieId: Long,
        lang: String
    ): Flow<PagingData<Rating>>

    // ==================== Non-paged (full list) ====================

    fun getMovieDiscussions(
        usedId: Long,
        movieId: Long,
        lang: String
    ): Flow<List<Rating>>
}
