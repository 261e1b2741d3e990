/*
 * Holds the rated_by_me flag and an optional ref_url from a rating response.
 */
package com.tellenia.app.network.responses

class RatedResponse(
    val rated_by_me: Boolean,
    val ref_url: String?
) {
}
