/*
 * Paging values for reviews, carrying both an author_id and a separate user_id with no defaults.
 */
package com.tellenia.app.network.requests

data class ReviewsRequestBody(
    val lang: String,
    val limit: Int,
    val page: Int,
    val author_id: Long,
    val user_id: Long,
)
