/*
 * Describes one movie collection as Gson reads it, with every field but id nullable.
 */
package com.tellenia.data.entity.response.movie

import com.google.gson.annotations.SerializedName

data class MovieCollectionResponse(
    val id: Long,
    val title: String?,
    val poster: String?,
    val hex: String? = "000000",
    val icon: String?,
    val count: Int? = 0,
    @SerializedName("collection_url") val collectionUrl: String?,
    @SerializedName("new") val isNew: Int?,
    @SerializedName("update_time") val updateTime: String?
)
