/*
 * Reports the in_my_watch_list flag after a watch list update, plus optional user status taken
 * from the user_level key.
 */
package com.tellenia.data.entity.response.movie

import com.google.gson.annotations.SerializedName
import com.tellenia.data.entity.response.user.status.UserStatusApiResponse

data class UpdateWatchListResponse(@SerializedName("in_my_watch_list") val inMyWatchList: Boolean,
                                   @SerializedName("user_level") val userStatus: UserStatusApiResponse?)
