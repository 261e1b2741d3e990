/*
 * Pairs a list of Movie items with a total, which defaults to 0.
 */
package com.tellenia.app.network.responses

data class ActorPaging(
    val data: List<Movie>,
    val total: Int? = 0
)
