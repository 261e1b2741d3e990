package com.tellenia.domain.repository.movie

import androidx.paging.PagingData
import com.tellenia.domain.model.movie.Movie
import com.tellenia.domain.model.movie.OnboardingMovie
import com.tellenia.domain.model.movie.SearchMovieItem
import com.tellenia.domain.model.movie.StartDiscussionResult
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for movie data operations.
 */
interface MovieRepository {

    /**
     * Fetch explore movies for a user with various filters.
     * Use for: paginated movie discovery with filters
     */
    fun getExploreMovies(
        userId: Long,
        genreId: String?,
        usersIds: String?,
        minYear: String?,
        maxYear: String?,
        minTime: String?,
        maxTime: String?,
        type: String?,
        langCode: String,
    ): Flow<PagingData<Movie>>

    /**
     * Fetch movies for the onboarding flow.
     */
    fun getOnboardingMovies(userId: Long): Flow<PagingData<OnboardingMovie>>

    /**
     * Search for movies by query.
     * Use for: search functionality
     */
    fun searchMovie(
        userId: Long,
        query: String,
        langCode: String,
    ): Flow<PagingData<SearchMovieItem>>

    /**
     * Get movies filtered by genre with sorting options.
     * Use for: genre-specific movie listing
     */
    fun getMoviesByGenre(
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
        lang: String,
    ): Flow<PagingData<Movie>>

    /**
     * Get movies filtered by collection with sorting options.
     * Use for: collection-specific movie listing
     */
    fun getMoviesByCollection(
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
        lang: String,
    ): Flow<PagingData<Movie>>

    /**
     * Start a discussion thread for a movie.
     * Use for: creating a new discussion on a movie
     */
    suspend fun startDiscussion(
        userId: Long,
        description: String,
        movieId: Long,
        discussionContainsSpoilers: Boolean,
    ): StartDiscussionResult
}
