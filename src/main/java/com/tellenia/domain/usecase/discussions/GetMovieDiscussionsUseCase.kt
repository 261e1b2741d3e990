/*
 * Provides a movie's discussions as a flow of whole lists rather than pages, forwarding the user
 * id, movie id and language to the discussions repository.
 */
package com.tellenia.domain.usecase.discussions

import com.tellenia.domain.model.rating.Rating
import com.tellenia.domain.repository.discussions.DiscussionsRepository
import com.tellenia.domain.usecase.base.SubjectUseCase
import kotlinx.coroutines.flow.Flow

class GetMovieDiscussionsUseCase(
    private val discussionsRepository: DiscussionsRepository
) : SubjectUseCase<GetMovieDiscussionsUseCase.Params, List<Rating>>() {

    /**
     * Each emitted list comes from the repository flow unchanged.
     */
    override fun createObservable(params: Params): Flow<List<Rating>> {
        return discussionsRepository.getMovieDiscussions(params.userId, params.movieId, params.lang)
    }

    data class Params(
        val userId: Long,
        val movieId: Long,
        val lang: String
    )
}
