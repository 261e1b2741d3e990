/*
 * Pairs a non-null Source string with a non-null Value string.
 */
package com.tellenia.app.network.responses

data class Ratings (

    val Source: String,
    val  Value: String
)
