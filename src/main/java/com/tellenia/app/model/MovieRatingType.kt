/*
 * Distinguishes friends' ratings, other users' ratings and discussion entries.
 */
package com.tellenia.app.model

enum class MovieRatingType {
    FRIENDS_RATING,
    OTHERS_RATING,
    DISCUSSION,
}
