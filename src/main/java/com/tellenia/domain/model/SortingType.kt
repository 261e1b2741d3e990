/*
 * Lists sort orders, each carrying the string key that from uses to find it.
 */
package com.tellenia.domain.model

enum class SortingType(val type: String) {
    FROM_A_TO_Z("from_a_to_z"),
    FROM_Z_TO_A("from_z_to_a"),
    WITH_FEWEST_FILMS("with_fewest_films"),
    WITH_MOST_FILMS("with_most_films"),
    MOST_POPULAR_FIRST("most_popular_first"),
    LESS_POPULAR_FIRST("less_popular_first"),
    NEWEST("newest"),
    OLDEST("oldest"),
    HIGHEST_RATING("highest_rating"),
    MOST_RATED("most_rated");

    companion object {
        fun from(typeString: String): SortingType {
            // The match on type is exact, so an unmatched string such as "FROM_Z_TO_A" yields
            // FROM_A_TO_Z rather than null.
            return values().find { it.type == typeString } ?: FROM_A_TO_Z
        }
    }
}
