/*
 * Builds a paged stream of a collection's movies by turning the chosen SortingType into an "asc"
 * or "desc" value for one of five nullable order arguments. The other Params fields go by name to
 * the repository's getMoviesByCollection. Order arguments that the sort type does not set are sent
 * as null.
 */
package com.tellenia.domain.usecase.movie

import androidx.paging.PagingData
import com.tellenia.domain.model.SortingType
import com.tellenia.domain.model.movie.Movie
import com.tellenia.domain.repository.movie.MovieRepository
import com.tellenia.domain.usecase.base.PagingUseCase
import kotlinx.coroutines.flow.Flow

class GetMoviesByCollectionUseCase(
    private val movieRepository: MovieRepository,
) : PagingUseCase<GetMoviesByCollectionUseCase.Params, Movie>() {

    override fun createObservable(params: Params): Flow<PagingData<Movie>> {
        // All five order values start as null, so a sort type that reaches the else branch sends
        // no order argument at all.
        var sortByAlphabet: String? = null
        var sortByPopularity: String? = null
        var sortByRating: String? = null
        var sortByNumberOfRating: String? = null
        var sortByDate: String? = null

        // Each sorting type sets exactly one sort parameter; the others stay null.
        when (params.sortingType) {
            SortingType.FROM_A_TO_Z -> sortByAlphabet = "asc"
            SortingType.FROM_Z_TO_A -> sortByAlphabet = "desc"
            SortingType.LESS_POPULAR_FIRST -> sortByPopularity = "asc"
            // For example, MOST_POPULAR_FIRST sets popularOrder to "desc" and leaves titleOrder,
            // ratingOrder, ratingAmountOrder and releaseOrder null.
            SortingType.MOST_POPULAR_FIRST -> sortByPopularity = "desc"
            // Rating and number of ratings only get "desc" here, because no sort type maps them to
            // "asc".
            SortingType.HIGHEST_RATING -> sortByRating = "desc"
            SortingType.MOST_RATED -> sortByNumberOfRating = "desc"
            SortingType.NEWEST -> sortByDate = "desc"
            SortingType.OLDEST -> sortByDate = "asc"
            else -> Unit
        }

        return movieRepository.getMoviesByCollection(
            usedId = params.userId,
            collectionId = params.collectionId,
            genresId = params.genresId,
            minYear = params.minYear,
            maxYear = params.maxYear,
            minTime = params.minTime,
            maxTime = params.maxTime,
            type = params.type,
            titleOrder = sortByAlphabet,
            popularOrder = sortByPopularity,
            ratingOrder = sortByRating,
            ratingAmountOrder = sortByNumberOfRating,
            releaseOrder = sortByDate,
            lang = params.langCode
        )
    }

    /**
     * sortingType defaults to FROM_A_TO_Z, so leaving it out sends titleOrder "asc".
     */
    data class Params(
        val userId: Long,
        val collectionId: Long,
        val genresId: String?,
        val minYear: String?,
        val maxYear: String?,
        val minTime: String?,
        val maxTime: String?,
        val type: String?,
        val sortingType: SortingType = SortingType.FROM_A_TO_Z,
        val langCode: String
    )
}
