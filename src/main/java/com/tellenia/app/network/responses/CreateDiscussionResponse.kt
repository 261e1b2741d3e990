/*
 * Gson maps ref_url and discussion_id onto nullable fields, next to the success flag.
 */
package com.tellenia.app.network.responses

import com.google.gson.annotations.SerializedName

class CreateDiscussionResponse(
    val success: Boolean,
    @SerializedName("ref_url")val refUrl: String?,
    @SerializedName("discussion_id")val discussionId: Long?
)
