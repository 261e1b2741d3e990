/*
 * Wraps one Statistics object in a nullable data field, defaulting to null.
 */
package com.tellenia.app.network.responses

data class StatisticsResponse(
    val data: Statistics? = null
)
