/*
 * Describes one rating with optional text, languages, score, author and counters; each property
 * has a default, so partial instances can be built.
 */
package com.tellenia.domain.model.rating

import com.tellenia.domain.model.user.UserInfo

data class Rating(
    val id: Long = 0,
    val description: String? = null,
    val descriptionLang: String? = null,
    val nativeLang: String? = null,
    val lang: String? = null,
    val isTranslationActive: Boolean = true,
    val rating: Double = 0.0,
    val createdAt: Long = 0,
    val user: UserInfo? = null,
    val type: String = "",
    val ratedByMe: Boolean = false,
    var liked: Boolean = false,
    val isCommented: Boolean = false,
    val likes: Int? = null,
    val commentsTotal: Int? = null,
    val spoilersActive: Boolean = false,
    val spoilers: Boolean = false
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var showOriginalFlag: Boolean = false
}
