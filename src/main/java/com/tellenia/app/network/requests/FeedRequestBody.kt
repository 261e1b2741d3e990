/*
 * Feed paging values keyed by language and user; defaults set show_discussion and show_ads to 1
 * and show_news to 0.
 */
package com.tellenia.app.network.requests

data class FeedRequestBody(
    val lang: String,
    val limit: Int,
    val page: Int,
    val user_id: Long,
    val show_discussion: Int = 1,
    val show_news: Int = 0,
    val show_ads: Int = 1
)
