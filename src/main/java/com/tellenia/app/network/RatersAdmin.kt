/*
 * Declares the Retrofit endpoints of the Raters backend for search, feeds, lists, likes, follows,
 * comments, user suggestions and profile updates. Every call is a POST, and all but getFeed are
 * form-encoded with the caller's id in user_id; author_id, where present, picks another user's
 * data. Return types mix RxJava Flowable, Retrofit Call and suspend functions, so callers must
 * subscribe, enqueue or execute, or call from a coroutine. Results come wrapped in RatersResponse,
 * and several updateUser methods share one path and differ only in the fields they send.
 */
package com.tellenia.app.network

import com.tellenia.app.network.requests.FeedRequestBody
import com.tellenia.app.network.responses.CommentResponse
import com.tellenia.app.network.responses.EmptyUserResponse
import com.tellenia.app.network.responses.FeedDetailsResponseData
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.FollowResponse
import com.tellenia.app.network.responses.LikeResponse
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.ToWatchResponse
import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.data.entity.response.user.PopularUserResponse
import com.tellenia.data.entity.response.user.RatersUserResponse
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RatersAdmin {

    /**
     * Paged name search returning a Flowable; page is passed through unchanged and limit defaults
     * to 20 rows.
     */
    @POST("/api/searchUser")
    @FormUrlEncoded
    fun searchUser(@Field("user_id") userId: Long,
                   @Field("name") newText: String,
                   @Field("page") page: Int,
                   @Field("limit") limit: Int = 20
    ): Flowable<RatersResponse<List<RatersUserResponse>>>

    /**
     * Same path and fields as searchUser, but it returns a Call and defaults to 30 rows, so the
     * two page differently unless limit is passed.
     */
    @POST("/api/searchUser")
    @FormUrlEncoded
    fun searchUserRetrofit(@Field("user_id") userId: Long,
                           @Field("name") newText: String,
                           @Field("page") page: Int,
                           @Field("limit") limit: Int = 30
    ): Call<RatersResponse<List<RatersUserResponse>>>

    /**
     * The only non-form request here: the whole FeedRequestBody is written by the Retrofit
     * converter as the request body.
     */
    @POST("/api/getFeed")
    fun getFeed(@Body feedBody: FeedRequestBody): Call<RatersResponse<List<FeedResponseData>>>

    /**
     * Retrofit drops a null form field, so a null commentId sends no comment_id at all rather than
     * an empty value.
     */
    @FormUrlEncoded
    @POST("/api/getFeedDetails")
    fun getFeedDetails(@Field("user_id") userId: Long,
                       @Field("id") movieId: Long,
                       @Field("type") type: String,
                       @Field("comment_id") commentId: Long?,
                       @Field("lang") lang: String
    ): Flowable<RatersResponse<FeedDetailsResponseData>>

    /**
     * author_id names whose list is read and is left out of the form when null; the page size
     * defaults to 20.
     */
    @FormUrlEncoded
    @POST("/api/getUserWatchList")
    fun getUserWatchList(@Field("user_id") userId: Long,
                         @Field("author_id") authorId: Long?,
                         @Field("page") page: Int,
                         @Field("lang") lang: String,
                         @Field("limit") limit: Int = 20
    ): Call<RatersResponse<List<FeedResponseData>>>

    /**
     * Same parameter shape and defaults as getUserWatchList, posted to the ratings path.
     */
    @FormUrlEncoded
    @POST("/api/getUserRatings")
    fun getUserRatingsList(@Field("user_id") userId: Long,
                           @Field("author_id") authorId: Long?,
                           @Field("page") page: Int,
                           @Field("lang") lang: String,
                           @Field("limit") limit: Int = 20
    ): Call<RatersResponse<List<FeedResponseData>>>

    /**
     * The result is a list even though one id is requested, so callers must handle an empty or
     * multi-element list.
     */
    @FormUrlEncoded
    @POST("/api/getMovie")
    fun getMovie(@Field("user_id") userId: Long,
                 @Field("id") movieId: Long,
                 @Field("lang") lang: String): Flowable<RatersResponse<List<Movie>>>

    /**
     * A single path serves both like and unlike; the request carries no desired state, only the id
     * and a raw type string.
     */
    @FormUrlEncoded
    @POST("/api/likeUnlikeFeed")
    fun like(@Field("user_id") userId: Long,
             @Field("id") movieId: Long,
             @Field("type") type: String): Flowable<RatersResponse<List<LikeResponse>>>

    /**
     * follow and unfollow take the same two ids and return the same FollowResponse type, differing
     * only in path.
     */
    @FormUrlEncoded
    @POST("/api/follow")
    fun follow(@Field("user_id") userId: Long,
               @Field("author_id") friendId: Long): Flowable<RatersResponse<FollowResponse>>

    @FormUrlEncoded
    @POST("/api/unfollow")
    fun unfollow(@Field("user_id") userId: Long,
                 @Field("author_id") friendId: Long): Flowable<RatersResponse<FollowResponse>>

    /**
     * The request carries no add or remove flag, only the two ids, so the path alone selects the
     * add/remove operation.
     */
    @FormUrlEncoded
    @POST("/api/addRemoveToWatchList")
    fun toWatchList(@Field("user_id") userId: Long,
                    @Field("movie_id") movieId: Long): Flowable<RatersResponse<ToWatchResponse>>

    /**
     * Creates a comment; updateComment posts to the same path and differs only by also sending
     * comment_id.
     */
    @FormUrlEncoded
    @POST("/api/comment")
    fun sendComment(@Field("id") id: Long,
                    @Field("user_id") userId: Long,
                    @Field("type") type: String,
                    @Field("comment") comment: String): Flowable<RatersResponse<CommentResponse>>

    /**
     * commentId is non-null, so comment_id is always sent, and that field alone separates this
     * from sendComment.
     */
    @FormUrlEncoded
    @POST("/api/comment")
    fun updateComment(@Field("id") id: Long,
                      @Field("user_id") userId: Long,
                      @Field("type") type: String,
                      @Field("comment") comment: String,
                      @Field("comment_id") commentId: Long): Flowable<RatersResponse<CommentResponse>>

    /**
     * name defaults to null, which Retrofit omits, so no name field is sent unless one is given.
     */
    @POST("/api/getUserFbFriends")
    @FormUrlEncoded
    fun getFbFriends(@Field("user_id") id: Long,
                     @Field("name") name: String? = null,
                     @Field("page") page: Int,
                     @Field("limit") limit: Int = 20
    ): Call<RatersResponse<List<RatersUserResponse>>>

    /**
     * name defaults to an empty string, which unlike null is still sent as an empty name field; a
     * null authorId drops author_id.
     */
    @POST("/api/getUserFollowers")
    @FormUrlEncoded
    fun getUserFollowersList(@Field("user_id") userId: Long,
                             @Field("author_id") authorId: Long?,
                             @Field("page") page: Int,
                             @Field("name") name: String = "",
                             @Field("limit") limit: Int = 20
    ): Call<RatersResponse<List<RatersUserResponse>>>

    /**
     * Same fields and defaults as getUserFollowersList, on the followings path.
     */
    @POST("/api/getUserFollowings")
    @FormUrlEncoded
    fun getUserFollowingsList(@Field("user_id") userId: Long,
                              @Field("author_id") authorId: Long?,
                              @Field("page") page: Int,
                              @Field("name") name: String = "",
                              @Field("limit") limit: Int = 20
    ): Call<RatersResponse<List<RatersUserResponse>>>

    /**
     * As a suspend function returning the body directly, Retrofit throws on HTTP or network
     * failure instead of returning an error wrapper.
     */
    @POST("/api/getCorrelatedUsers")
    @FormUrlEncoded
    suspend fun getCorrelatedUsers(
        @Field("user_id") id: Long
    ): RatersResponse<List<PopularUserResponse>>

    /**
     * Posts to /api/getPopularUsers with a default limit of 10, while getPopularUsers below posts
     * to /api/getActiveUsers.
     */
    @POST("/api/getPopularUsers")
    @FormUrlEncoded
    suspend fun getTrendingUsers(@Field("user_id") id: Long, @Field("limit") limit: Int = 10): RatersResponse<List<PopularUserResponse>>

    @POST("/api/getActiveUsers")
    @FormUrlEncoded
    suspend fun getPopularUsers(@Field("user_id") id: Long, @Field("limit") limit: Int = 10): RatersResponse<List<PopularUserResponse>>

    //region USER INFO UPDATE
    @FormUrlEncoded
    @POST("/api/updateUser")
    fun updateUserInfo(@Field("user_id") id: Long,
                       @Field("personal_url") website: String?,
                       @Field("bio") lang: String?): Flowable<RatersResponse<EmptyUserResponse>>

    /**
     * The updateUser variants share one path; nullable fields passed as null are left out of the
     * form, and android_device defaults to 1.
     */
    @FormUrlEncoded
    @POST("/api/updateUser")
    fun updateUserProfile(@Field("image") image: String?,
                          @Field("user_id") id: Long,
                          @Field("first_name") name: String?,
                          @Field("last_name") surname: String?,
                          @Field("username") username: String,
                          @Field("android_device") androidDevice: Int = 1
    ): Flowable<RatersResponse<EmptyUserResponse>>

    /**
     * The setting is taken as an Int, so callers convert any Boolean themselves before the call.
     */
    @FormUrlEncoded
    @POST("/api/updateUser")
    fun updateUserNotificationSettings(@Field("user_id") id: Long,
                                       @Field("notification_on") notification: Int
    ): Flowable<RatersResponse<EmptyUserResponse>>

    /**
     * The four subscription fields default to null, so a call giving only proActive and
     * subscribeType sends just those plus user_id and android_device.
     */
    @FormUrlEncoded
    @POST("/api/updateUser")
    fun updateProStatus(@Field("user_id") id: Long,
                        @Field("pro_active") proActive: Int,
                        @Field("subscribe_type") subscribeType: String,
                        @Field("first_pro_subscribe") firstProSubscribe: Long? = null,
                        @Field("last_pro_subscribe") lastProSubscribe: Long? = null,
                        @Field("next_pro_autosubscribe") nextProAutosubscribe: Long? = null,
                        @Field("purchase_ref") purchaseRef: String? = null,
                        @Field("android_device") androidDevice: Int = 1
    ): Flowable<RatersResponse<EmptyUserResponse>>

    /**
     * Sends last_pro_unsubscribe instead of the subscribe timestamps, and omits it too when null.
     */
    @FormUrlEncoded
    @POST("/api/updateUser")
    fun disableProStatus(@Field("user_id") id: Long,
                         @Field("pro_active") proActive: Int,
                         @Field("last_pro_unsubscribe") lastProUnSubscribe: Long? = null,
                         @Field("android_device") androidDevice: Int = 1
    ): Flowable<RatersResponse<EmptyUserResponse>>

    /**
     * Both countryCode and lang are nullable, so either can be sent alone.
     */
    @FormUrlEncoded
    @POST("/api/updateUser")
    fun updateUserCountry(@Field("user_id") id: Long,
                          @Field("country_code") countryCode: String?,
                          @Field("language") lang: String?,
                          @Field("android_device") androidDevice: Int = 1
    ): Flowable<RatersResponse<EmptyUserResponse>>

    /**
     * Unlike the other updateUser calls it expects a RatersUserResponse payload and sends no
     * android_device; popupShowedDate goes out as a preformatted String.
     */
    @FormUrlEncoded
    @POST("/api/updateUser")
    fun updateAppRatedByUser(@Field("app_rating") appRating: Int,
                             @Field("user_id") id: Long,
                             @Field("popup_showed_date") popupShowedDate: String,
                             @Field("popup_showed") popupShowed: Int
    ): Flowable<RatersResponse<RatersUserResponse>>

    //endregion
}
