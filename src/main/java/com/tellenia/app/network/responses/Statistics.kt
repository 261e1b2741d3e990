/*
 * Holds summary totals plus ranked lists by year, genre, cast, director, language and country;
 * every list field is nullable.
 */
package com.tellenia.app.network.responses

/**
 * Directors reuse the TopRatedCast shape, and languages and countries share one type.
 */
data class Statistics(
    var total_directors: Int = 0,
    var total_movies: Int = 0,
    var total_countries: Int = 0,
    var total_time: Int = 0,
    var rated_by_years: List<RatedByYearPair>?,
    var top_genres: List<TopRatedGenre>?,
    var top_casts: List<TopRatedCast>?,
    var top_directors: List<TopRatedCast>?,
    var top_languages: List<TopRatedLanguageAndCountry>?,
    var top_countries: List<TopRatedLanguageAndCountry>?
)
