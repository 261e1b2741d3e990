/*
 * Converts string keys into rating types so incoming values can be parsed.
 */
package com.tellenia.domain.model

enum class MovieRatingType(val key: String) {
    OTHER_USERS("none"),
    ONLY_FRIENDS("only"),
    UNKNOWN("unknown");

    companion object {
        fun from(type: String): MovieRatingType {
            // The match is exact and case-sensitive, so any other string, such as "None", gives
            // UNKNOWN.
            return values().find { it.key == type } ?: UNKNOWN
        }
    }
}
