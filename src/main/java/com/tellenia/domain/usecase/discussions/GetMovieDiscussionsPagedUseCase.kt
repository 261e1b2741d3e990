/*
 * Exposes a paged flow of discussion ratings for one movie by passing the user id, movie id and
 * language from Params straight to the discussions repository.
 */
package com.tellenia.domain.usecase.discussions

import androidx.paging.PagingData
import com.tellenia.domain.model.rating.Rating
import com.tellenia.domain.repository.discussions.DiscussionsRepository
import com.tellenia.domain.usecase.base.PagingUseCase
import kotlinx.coroutines.flow.Flow

class GetMovieDiscussionsPagedUseCase(
        private val discussionsRepository: DiscussionsRepository
) : PagingUseCase<GetMovieDiscussionsPagedUseCase.Params, Rating>() {

    /**
     * No mapping happens here, so paging and loading come entirely from the repository's flow.
     */
    override fun createObservable(params: Params): Flow<PagingData<Rating>> {
        return discussionsRepository.getMovieDiscussionsPaged(params.userId, params.movieId, params.lang)
    }

    data class Params(
            val userId: Long,
            val movieId: Long,
            val lang: String
    )
}
