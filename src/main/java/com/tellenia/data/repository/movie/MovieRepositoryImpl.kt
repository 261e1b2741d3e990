/*
 * Implements MovieRepository on top of MovieApi. startDiscussion is a single suspend call whose
 * response is mapped to StartDiscussionResult. Every list method returns a Paging 3 Flow from a
 * Pager with page size 20 and a factory for the matching data source. The factory lambda captures
 * the arguments, so each new source the Pager creates after a refresh reuses the same filters, and
 * different filters need a new call. None of the methods cache results or catch errors here.
 */
package com.tellenia.data.repository.movie

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.tellenia.data.api.MovieApi
import com.tellenia.data.mappers.Mappers
import com.tellenia.data.repository.onboarding.OnboardingMoviesDataSource
import com.tellenia.domain.model.movie.Movie
import com.tellenia.domain.model.movie.OnboardingMovie
import com.tellenia.domain.model.movie.SearchMovieItem
import com.tellenia.domain.model.movie.StartDiscussionResult
import com.tellenia.domain.repository.movie.MovieRepository

import kotlinx.coroutines.flow.Flow

class MovieRepositoryImpl(
    private val movieApi: MovieApi
) : MovieRepository {
    override suspend fun startDiscussion(
        userId: Long,
        description: String,
        movieId: Long,
        discussionContainsSpoilers: Boolean
    ): StartDiscussionResult {
        // The API takes the spoiler flag as an integer, so true is sent as 1 and false as 0, while
        // the user id, movie id and description pass through unchanged.
        return Mappers.mapToStartDiscussionResult(
            movieApi.startDiscussion(
                description = description,
                movieId = movieId,
                userId = userId,
                ratingContainsSpoilers = if (discussionContainsSpoilers) 1 else 0
            )
        )
    }

    override fun searchMovie(
        userId: Long,
        query: String,
        langCode: String
    ): Flow<PagingData<SearchMovieItem>> {
        // The factory runs for each new paging generation, so a fresh SearchMoviesDataSource is
        // built on every refresh or invalidation, since an invalidated PagingSource cannot be
        // reused.
        return Pager(
            config = PagingConfig(
                pageSize = 20
            ),
            pagingSourceFactory = {
                SearchMoviesDataSource(movieApi, userId, query, langCode)
            }
        ).flow
    }

    override fun getOnboardingMovies(userId: Long): Flow<PagingData<OnboardingMovie>> {
        // Only the user id reaches the onboarding source; there is no language or filter argument.
        return Pager(
            config = PagingConfig(
                pageSize = 20
            ),
            pagingSourceFactory = {
                OnboardingMoviesDataSource(movieApi, userId)
            }
        ).flow
    }

    override fun getExploreMovies(
        userId: Long,
        genreId: String?,
        usersIds: String?,
        minYear: String?,
        maxYear: String?,
        minTime: String?,
        maxTime: String?,
        type: String?,
        langCode: String
    ): Flow<PagingData<Movie>> {
        // Every argument is forwarded by name, and null filters stay null, which
        // ExploreMoviesDataSource hands to exploreMovies unchanged. pageSize 20 only sets the load
        // size Paging requests. That source does not read it, so each page's length comes from the
        // API response.
        return Pager(
            config = PagingConfig(
                pageSize = 20
            ),
            pagingSourceFactory = {
                ExploreMoviesDataSource(
                    movieApi = movieApi,
                    userId = userId,
                    genreId = genreId,
                    usersIds = usersIds,
                    minYear = minYear,
                    maxYear = maxYear,
                    minTime = minTime,
                    maxTime = maxTime,
                    type = type,
                    langCode = langCode
                    )
            }
        ).flow
    }

    /**
     * genreId is passed on as the data source's shortListId.
     */
    override fun getMoviesByGenre(
        usedId: Long,
        genreId: Long,
        minYear: String?,
        maxYear: String?,
        minTime: String?,
        maxTime: String?,
        type: String?,
        titleOrder: String?,
        popularOrder: String?,
        ratingOrder: String?,
        ratingAmountOrder: String?,
        releaseOrder: String?,
        lang: String
    ): Flow<PagingData<Movie>> {
        // usedId and lang pass through unchanged, together with the year, time and type filters
        // and the five ordering parameters. None of these values is combined or checked here.
        return Pager(
            config = PagingConfig(
                pageSize = 20
            ),
            pagingSourceFactory = {
                MoviesByGenreDataSource(
                    shortListId = genreId,
                    usedId = usedId,
                    movieApi = movieApi,
                    lang = lang,
                    minYear = minYear,
                    maxYear = maxYear,
                    type = type,
                    minTime = minTime,
                    maxTime = maxTime,
                    titleOrder = titleOrder,
                    popularOrder = popularOrder,
                    ratingOrder = ratingOrder,
                    ratingAmountOrder = ratingAmountOrder,
                    releaseOrder = releaseOrder
                )
            }
        ).flow
    }

    /**
     * Unlike getMoviesByGenre, this call also filters by genresId. The collection itself is
     * selected by collectionId, handed to the source as shortListId.
     */
    override fun getMoviesByCollection(
        usedId: Long,
        collectionId: Long,
        genresId: String?,
        minYear: String?,
        maxYear: String?,
        minTime: String?,
        maxTime: String?,
        type: String?,
        titleOrder: String?,
        popularOrder: String?,
        ratingOrder: String?,
        ratingAmountOrder: String?,
        releaseOrder: String?,
        lang: String
    ): Flow<PagingData<Movie>> {
        // Builds the same kind of pager as getMoviesByGenre but with MoviesByCollectionDataSource,
        // and adds genresId to the forwarded arguments. No value is validated, so a null order or
        // filter is forwarded as null.
        return Pager(
            config = PagingConfig(
                pageSize = 20
            ),
            pagingSourceFactory = {
                MoviesByCollectionDataSource(
                    usedId = usedId,
                    shortListId = collectionId,
                    movieApi = movieApi,
                    genresId = genresId,
                    lang = lang,
                    minYear = minYear,
                    maxYear = maxYear,
                    type = type,
                    minTime = minTime,
                    maxTime = maxTime,
                    titleOrder = titleOrder,
                    popularOrder = popularOrder,
                    ratingOrder = ratingOrder,
                    ratingAmountOrder = ratingAmountOrder,
                    releaseOrder = releaseOrder
                )
            }
        ).flow
    }
}
