/*
 * Gson-mapped rating with its text, languages, author, score, like and comment counts, and spoiler
 * flags; every field has a default.
 */
package com.tellenia.data.entity.response.rating

import com.google.gson.annotations.SerializedName
import com.tellenia.data.entity.response.user.UserInfoResponse

/**
 * ratedByMe maps the rated_by_author key, liked is the only mutable field, isCommented maps the
 * literal key isCommented, and isTranslationActive defaults to true while likes and commentsTotal
 * default to null.
 */
data class RatingResponse(
    val id: Long = 0,
    val description: String? = null,
    @SerializedName("description_lang")
    val descriptionLang: String? = null,
    @SerializedName("native_lang")
    val nativeLang: String? = null,
    val lang: String? = null,
    @SerializedName("is_translation_active")
    val isTranslationActive: Boolean = true,
    val rating: Double = 0.0,
    @SerializedName("created_at")
    val createdAt: Long = 0,
    val user: UserInfoResponse? = null,
    val type: String = "",
    @SerializedName("rated_by_author")
    val ratedByMe: Boolean = false,
    var liked: Boolean = false,
    val isCommented: Boolean = false,
    @SerializedName("pro_active")
    val proActive: Boolean = false,
    val likes: Int? = null,
    @SerializedName("comments_total")
    val commentsTotal: Int? = null,
    @SerializedName("spoilers_active")
    val spoilersActive: Boolean = false,
    val spoilers: Boolean = false
)
