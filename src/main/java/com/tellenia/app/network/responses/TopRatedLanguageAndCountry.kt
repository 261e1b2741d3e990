/*
 * Plain value holder pairing a string code and a name with an integer count.
 */
package com.tellenia.app.network.responses

data class TopRatedLanguageAndCountry(
    val code: String,
    val name: String,
    val count: Int,
)
