/*
 * Builds a paged stream of explore movies by forwarding each Params field to the movie
 * repository's getExploreMovies and returning that Flow without transforming it.
 */
package com.tellenia.domain.usecase.movie

import androidx.paging.PagingData
import com.tellenia.domain.model.movie.Movie
import com.tellenia.domain.repository.movie.MovieRepository
import com.tellenia.domain.usecase.base.PagingUseCase
import kotlinx.coroutines.flow.Flow

class GetExploreMoviesUseCase(
    private val movieRepository: MovieRepository,
) : PagingUseCase<GetExploreMoviesUseCase.Params, Movie>() {

    override fun createObservable(params: Params): Flow<PagingData<Movie>> {
        // Arguments go by position, so they must stay in the repository's parameter order. The
        // nullable String filters share one type, so a swapped pair such as minYear and maxYear
        // would still compile.
        return movieRepository.getExploreMovies(
            params.userId,
            params.genreId,
            params.usersIds,
            params.minYear,
            params.maxYear,
            params.minTime,
            params.maxTime,
            params.type,
            params.langCode
        )
    }

    data class Params(
        val userId: Long,
        val genreId: String?,
        val usersIds: String?,
        val minYear: String?,
        val maxYear: String?,
        val minTime: String?,
        val maxTime: String?,
        val type: String?,
        val langCode: String
    )
}
