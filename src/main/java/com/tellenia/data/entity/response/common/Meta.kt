/*
 * Paging metadata read by Gson, with snake_case JSON keys mapped to camelCase properties; the page
 * fields are nullable.
 */
package com.tellenia.data.entity.response.common

import com.google.gson.annotations.SerializedName

data class Meta(
    val total: Int = 0,
    @SerializedName("display_count")
    val displayCount: Int = 0,
    @SerializedName("current_page")
    val currentPage: Int?,
    val from: Int?,
    @SerializedName("last_page")
    val lastPage: Int?
)
