/*
 * Retrofit endpoints for movie onboarding, search, discussions, exploration and short lists
 * (collections). Most calls page through results and decode a RatersResponse wrapper around a
 * list. startDiscussion is the only form-encoded POST. Retrofit drops a nullable @Query argument
 * from the URL when it is null, which is how optional filters and sort orders are switched off.
 */
package com.tellenia.data.api

import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.data.entity.response.movie.MovieCollectionFilterResponse
import com.tellenia.data.entity.response.movie.MovieCollectionResponse
import com.tellenia.data.entity.response.movie.MovieResponse
import com.tellenia.data.entity.response.movie.OnboardingMovieResponse
import com.tellenia.data.entity.response.movie.SearchMovieItemResponse
import com.tellenia.data.entity.response.movie.StartDiscussionResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MovieApi {

    /**
     * Only page varies between calls for the same user; limit defaults to 20 items per page.
     */
    @GET("/onboarding")
    suspend fun getOnboardingMovies(
        @Query("user_id") userId: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20
    ): RatersResponse<List<OnboardingMovieResponse>>

    @GET("/search/movie")
    suspend fun searchMovies(
        @Query("query") name: String,
        @Query("user_id") userId: Long,
        @Query("lang") lang: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20
    ): RatersResponse<List<SearchMovieItemResponse>>

    /**
     * Sent as form fields; spoilers is an Int flag rather than a Boolean, so callers pass a
     * numeric value.
     */
    @FormUrlEncoded
    @POST("/discussion")
    suspend fun startDiscussion(
        @Field("description") description: String,
        @Field("movie_id") movieId: Long,
        @Field("user_id") userId: Long,
        @Field("spoilers") ratingContainsSpoilers: Int
    ): StartDiscussionResponse

    /**
     * Every filter defaults to null and is then omitted. page is nullable as well, so passing null
     * for key sends no page parameter. tag_user_id carries the userIds string exactly as the
     * caller built it.
     */
    @GET("/search/movie-by-genre")
    suspend fun exploreMovies(
        @Query("lang") locale: String,
        @Query("user_id") user_id: Long,
        @Query("genre_id") genreId: String? = null,
        @Query("tag_user_id") userIds: String? = null,
        @Query("page") key: Int?,
        @Query("min_year") minYear: String? = null,
        @Query("max_year") maxYear: String? = null,
        @Query("min_duration") minTime: String? = null,
        @Query("max_duration") maxTime: String? = null,
        @Query("type") type: String? = null
    ): RatersResponse<List<MovieResponse>>

    /**
     * A null filter, order or query is omitted, and limit defaults to 50.
     */
    @GET("/movie-short-list")
    suspend fun getMovieCollections(
        @Query("lang") lang: String,
        @Query("filters") filters: String?,
        @Query("title_order") titleOrder: String?,
        @Query("count_order") weightOrder: String?,
        @Query("rating_order") popularityOrder: String?,
        @Query("page") page: Int,
        @Query("query") query: String? = null,
        @Query("limit") limit: Int = 50
    ): RatersResponse<List<MovieCollectionResponse>>

    /**
     * Takes only the language and returns the short-list filter entries wrapped in RatersResponse.
     */
    @GET("/movie-short-list/filters")
    suspend fun getMovieCollectionFilters(
        @Query("lang") lang: String
    ): RatersResponse<List<MovieCollectionFilterResponse>>

    /**
     * Unlike getMoviesByCollection, genreId is required here; the rest of the signature matches
     * it, with five separate sort-order queries that are each omitted when null and a Long limit
     * defaulting to 20.
     */
    @GET("/genres-for-short-list")
    suspend fun getMoviesByGenre(
        @Query("user_id") usedId: Long,
        @Query("short_list_id") shortListId: Long,
        @Query("genre_id") genreId: String,
        @Query("min_year") minYear: String? = null,
        @Query("max_year") maxYear: String? = null,
        @Query("min_duration") minTime: String? = null,
        @Query("max_duration") maxTime: String? = null,
        @Query("type") type: String? = null,
        @Query("lang") lang: String,
        @Query("page") page: Int,
        @Query("title_order") titleOrder: String?,
        @Query("popular_order") popularOrder: String?,
        @Query("rating_order") ratingOrder: String?,
        @Query("rating_amount_order") ratingAmountOrder: String?,
        @Query("release_order") releaseOrder: String?,
        @Query("limit") limit: Long = 20
    ): RatersResponse<List<MovieResponse>>

    /**
     * Same query set as getMoviesByGenre, but genre_id is nullable, so a collection can be fetched
     * with no genre filter at all. The ordering arguments have no defaults and must be passed,
     * even if only as null.
     */
    @GET("/movies-for-short-list")
    suspend fun getMoviesByCollection(
        @Query("user_id") usedId: Long,
        @Query("short_list_id") shortListId: Long,
        @Query("genre_id") genreId: String?,
        @Query("min_year") minYear: String? = null,
        @Query("max_year") maxYear: String? = null,
        @Query("min_duration") minTime: String? = null,
        @Query("max_duration") maxTime: String? = null,
        @Query("type") type: String? = null,
        @Query("lang") lang: String,
        @Query("page") page: Int,
        @Query("title_order") titleOrder: String?,
        @Query("popular_order") popularOrder: String?,
        @Query("rating_order") ratingOrder: String?,
        @Query("rating_amount_order") ratingAmountOrder: String?,
        @Query("release_order") releaseOrder: String?,
        @Query("limit") limit: Long = 20
    ): RatersResponse<List<MovieResponse>>
}
