/*
 * Declares the Retrofit HTTP endpoints for movies, ratings, feeds, users, people and statistics,
 * one request per method. A leading slash in a path makes it resolve from the host root rather
 * than under a base URL path. The return type decides how a caller gets results. A Flowable comes
 * from the RxJava adapter. A Call must be executed or enqueued. A suspend function returning
 * Response reports HTTP errors as unsuccessful responses. A suspend function returning the body
 * directly throws HttpException on a non-2xx status.
 */
package com.tellenia.app.network

import com.tellenia.app.network.requests.FeedRequestBody
import com.tellenia.app.network.responses.ActorPaging
import com.tellenia.app.network.responses.ActorSearch
import com.tellenia.app.network.responses.AllPostsResponse
import com.tellenia.app.network.responses.CountryModel
import com.tellenia.app.network.responses.CreateDiscussionResponse
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.LikesResponse
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.MyRating
import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.StatisticsResponse
import com.tellenia.app.network.responses.TagUser
import com.tellenia.data.entity.response.common.RatersResponse
import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RatersApi {
    /**
     * Retrofit leaves out a form field whose value is null, so with a null userId only
     * device_token is posted.
     */
    @FormUrlEncoded
    @POST("/user")
    fun updateToken(
        @Field("user_id") userId: Long?,
        @Field("device_token") device_token: String
    ): Flowable<ResponseBody>

    @GET("/search/movie")
    fun findMovie(
        @Query("query") name: String,
        @Query("lang") lang: String,
        @Query("page") page: Int
    ): Flowable<RatersResponse<List<Movie>>>

    @GET("/cinema/country-list")
    suspend fun getCountryList(): Response<RatersResponse<List<CountryModel>>>

    /**
     * Same endpoint as findMovie, but as a suspend call whose Response lets the caller read the
     * status code instead of catching an error.
     */
    @GET("/search/movie")
    suspend fun findMovieCoruWithoutLang(
        @Query("query") name: String,
        @Query("lang") lang: String,
        @Query("page") page: Int
    ): Response<RatersResponse<List<Movie>>>

    /**
     * The token field is posted as "1" unless the caller passes another value.
     */
    @FormUrlEncoded
    @POST("/saveAndCheckReceipt")
    fun saveAndCheckReceipt(
        @Field("user_id") userId: Long,
        @Field("receipt") receipt: String,
        @Field("token") token: String = "1"
    ): Flowable<ResponseBody>

    /**
     * The body object is serialized by the converter configured on the Retrofit instance, not sent
     * as form fields like the surrounding POST calls.
     */
    @POST("/api/getFeed")
    fun getFeed(@Body feedBody: FeedRequestBody): Call<RatersResponse<List<FeedResponseData>>>

    @FormUrlEncoded
    @POST("/movie-ignore")
    fun ignoreMovie(
        @Field("movie_id") movie_id: Long,
        @Field("user_id") user_id: Long
    ): Flowable<ResponseBody>

    /**
     * The spoiler flag goes out as an integer field, not a boolean.
     */
    @FormUrlEncoded
    @POST("/rating")
    fun rateIt(
        @Field("description") description: String,
        @Field("rating") rating: Double,
        @Field("movie_id") movie_id: Long,
        @Field("user_id") user_id: Long,
        @Field("spoilers") ratingContainsSpoilers: Int
    ): Flowable<RatedResponse>

    /**
     * When limit is omitted, 20 entries per page are requested.
     */
    @GET("/feed/likes")
    fun getLikeList(
        @Query("feed_id") feed_id: Long,
        @Query("user_id") user_id: Long,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20
    ): Call<RatersResponse<List<LikesResponse>>>

    /**
     * These DELETE calls carry their identifiers as query parameters, since no form body is sent.
     */
    @DELETE("/comment")
    fun removeComment(
        @Query("comment_id") comment_id: Long,
        @Query("user_id") user_id: Long
    ): Flowable<ResponseBody>

    @DELETE("/rating")
    fun removeRating(
        @Query("movie_id") movie_id: Long,
        @Query("user_id") user_id: Long
    ): Flowable<RatedResponse>

    @FormUrlEncoded
    @POST("/discussion")
    fun startDiscussion(
        @Field("description") description: String,
        @Field("movie_id") movie_id: Long,
        @Field("user_id") user_id: Long,
        @Field("spoilers") ratingContainsSpoilers: Int
    ): Flowable<CreateDiscussionResponse>


    /**
     * Each of the three counters is optional and omitted when null, so a caller reports one event
     * by setting only that flag; passing is_view = 1 sends just user_id, movie_id and view.
     */
    @FormUrlEncoded
    @POST("/movie-ads")
    fun updatePromotedMovieClickCount(
        @Field("user_id") user_id: Long,
        @Field("movie_id") movie_id: Long,
        @Field("view") is_view: Int? = null,
        @Field("click") is_movie_click: Int? = null,
        @Field("click_promoter") is_promoter_click: Int? = null
    ): Flowable<ResponseBody>

    /**
     * Returns the body itself, so a non-2xx status throws HttpException; a null user_id is dropped
     * from the query, and exactMatch defaults to 0.
     */
    @GET("/user-suggest")
    suspend fun searchUsers(
        @Query("query") query: String,
        @Query("user_id") user_id: Long? = null,
        @Query("i_am_lucky") exactMatch: Int = 0
    ): RatersResponse<List<TagUser>>

    /**
     * Shares its path with getOwnReviews, but sends movie_id instead of author_id and paging, and
     * a null userId is left out of the query.
     */
    @GET("/own-review")
    suspend fun getOwnReview(
        @Query("movie_id") movieId: Long,
        @Query("user_id") userId: Long?
    ): RatersResponse<List<MyRating>>

    @FormUrlEncoded
    @POST("/user/block")
    fun blockUser(
        @Field("user_id") user_id: Long,
        @Field("user_block_id") user_block_id: Long?
    ): Flowable<ResponseBody>

    @FormUrlEncoded
    @POST("/user/unblock")
    fun unblockUser(
        @Field("user_id") user_id: Long,
        @Field("user_block_id") user_block_id: Long?
    ): Flowable<ResponseBody>

    @GET("/search/people")
    fun searchCrew(
        @Query("query") name: String,
        @Query("page") page: Int,
        @Query("lang") lang: String
    ): Call<RatersResponse<List<ActorSearch>>>

    /**
     * limit is a Long here, unlike the Int limits elsewhere, and defaults to 20.
     */
    @GET("/genres-for-short-list")
    suspend fun getMoviesFromByGenreShortList(
        @Query("user_id") used_id: Long,
        @Query("short_list_id") short_list_id: Long,
        @Query("lang") lang: String,
        @Query("page") page: Int,
        @Query("limit") limit: Long = 20
    ): Response<RatersResponse<List<Movie>>>

    /**
     * The id value replaces {id} in the path, URL-encoded by Retrofit.
     */
    @GET("/people/{id}")
    suspend fun getActorInfo(
        @Path("id") id: Long,
        @Query("lang") lang: String
    ): RatersResponse<ActorSearch>

    @GET("/people/popularity")
    suspend fun getPromoteCrew(
        @Query("lang") lang: String
    ): Response<RatersResponse<List<ActorSearch>>>

    /**
     * The value passed as user_id fills the {id} path segment; page defaults to 1 here, while the
     * own-review and own-post lists below default to 0.
     */
    @GET("/filmography/{id}")
    fun getActorMovies(
        @Path("id") user_id: Long,
        @Query("page") page: Int = 1,
        @Query("lang") lang: String
    ): Call<RatersResponse<ActorPaging>>

    @GET("/statistic")
    fun getUserStatistics(
        @Query("user_id") user_id: Long,
        @Query("lang") lang: String
    ): Flowable<StatisticsResponse>

    @GET("/own-review")
    fun getOwnReviews(
        @Query("user_id") userId: Long,
        @Query("author_id") authorId: Long,
        @Query("page") page: Int = 0,
        @Query("limit") limit: Int = 20,
        @Query("lang") lang: String = "en"
    ): Call<RatersResponse<List<FeedResponseData>>>

    /**
     * Unlike the two neighbouring list calls, the result is one AllPostsResponse object rather
     * than a list.
     */
    @GET("/own-posts")
    fun getAllOwnPosts(
        @Query("user_id") userId: Long,
        @Query("author_id") authorId: Long,
        @Query("page") page: Int = 0,
        @Query("limit") limit: Int = 20,
        @Query("lang") lang: String = "en",
        @Query("show_discussion") show_discussion: Int = 1
    ): Call<RatersResponse<AllPostsResponse>>

    @GET("/own-discussion")
    fun getOwnDiscussions(
        @Query("user_id") userId: Long,
        @Query("author_id") authorId: Long,
        @Query("page") page: Int = 0,
        @Query("limit") limit: Int = 20,
        @Query("lang") lang: String = "en",
        @Query("show_discussion") show_discussion: Int = 1
    ): Call<RatersResponse<List<FeedResponseData>>>

    @FormUrlEncoded
    @POST("/user/click-action")
    suspend fun onWatchInCinemaClick(
        @Field("user_id") user_id: Long,
        @Field("url") movie_url: String
    ): Response<ResponseBody>

}
