/*
 * Builds a paged stream of movies for one genre by passing the filters in Params straight through
 * to MovieRepository.getMoviesByGenre. The one SortingType is turned into a sort direction on one
 * of five sort fields, either "asc" or "desc". The other four stay null. The returned Flow comes
 * straight from the repository, so paging and loading happen there, not here.
 */
package com.tellenia.domain.usecase.movie

import androidx.paging.PagingData
import com.tellenia.domain.model.SortingType
import com.tellenia.domain.model.movie.Movie
import com.tellenia.domain.repository.movie.MovieRepository
import com.tellenia.domain.usecase.base.PagingUseCase
import kotlinx.coroutines.flow.Flow

class GetMoviesByGenreUseCase(private val movieRepository: MovieRepository) : PagingUseCase<GetMoviesByGenreUseCase.Params, Movie>() {

    /**
     * The year, time and type filters are nullable strings passed on unchanged, so null here
     * reaches the repository as null. When no sortingType is given, the results are sorted by
     * title A to Z.
     */
    data class Params(val userId: Long,
                      val genreId: Long,
                      val minYear: String?,
                      val maxYear: String?,
                      val minTime: String?,
                      val maxTime: String?,
                      val type : String?,
                      val sortingType: SortingType = SortingType.FROM_A_TO_Z,
                      val langCode: String)

    override fun createObservable(params: Params): Flow<PagingData<Movie>> {

        /**
         * All five start as null so that at most one is set below, and the unset ones reach the
         * repository as null.
         */
        var sortByTitle: String? = null
        var sortByPopularity: String? = null
        var sortByRating: String? = null
        var sortByVotes: String? = null
        var sortByReleaseDate: String? = null

        /**
         * For example, MOST_POPULAR_FIRST sets sortByPopularity to "desc" and leaves the other
         * four null. Any SortingType not listed falls into else, and all five are sent as null.
         */
        when (params.sortingType) {
            SortingType.FROM_A_TO_Z -> sortByTitle = "asc"
            SortingType.FROM_Z_TO_A -> sortByTitle = "desc"
            SortingType.LESS_POPULAR_FIRST -> sortByPopularity = "asc"
            SortingType.MOST_POPULAR_FIRST -> sortByPopularity = "desc"
            SortingType.HIGHEST_RATING -> sortByRating = "desc"
            SortingType.MOST_RATED -> sortByVotes = "desc"
            SortingType.NEWEST -> sortByReleaseDate = "desc"
            SortingType.OLDEST -> sortByReleaseDate = "asc"
            else -> {}
        }

        /**
         * The arguments are positional, so their order must match the repository's parameters.
         * Swapping two sort arguments would put a direction on the wrong field.
         */
        return movieRepository.getMoviesByGenre(params.userId,
                                                        params.genreId,
                                                        params.minYear,
                                                        params.maxYear,
                                                        params.minTime,
                                                        params.maxTime,
                                                        params.type,
                                                        sortByTitle,
                                                        sortByPopularity,
                                                        sortByRating,
                                                        sortByVotes,
                                                        sortByReleaseDate,
                                                        params.langCode)
    }
}
