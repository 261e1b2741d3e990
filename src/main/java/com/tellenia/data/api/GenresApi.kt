/*
 * Retrofit GET calls for genre lists, each localized by the lang query; the short list also sends
 * a limit that defaults to 100.
 */
package com.tellenia.data.api

import com.tellenia.data.entity.response.genre.SearchGenreResponse
import com.tellenia.data.entity.response.movie.MovieGenreResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface GenresApi {

    @GET("/genres-short-list")
    suspend fun getGenresShortList(
        @Query("lang") lang: String,
        @Query("limit") limit: Int = 100
    ): List<MovieGenreResponse>

    @GET("/genre/all")
    suspend fun getGenres(
        @Query("lang") lang: String
    ): List<SearchGenreResponse>
}
