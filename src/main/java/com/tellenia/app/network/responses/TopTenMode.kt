/*
 * Enumerates exactly three modes: LANGUAGES, COUNTRIES and GENRES, with no further values or
 * behavior.
 */
package com.tellenia.app.network.responses

enum class TopTenMode {
    LANGUAGES,
    COUNTRIES,
    GENRES
}
