/*
 * Retrofit interface that fetches an OMDb rating by IMDb id; GET "." resolves to the base URL
 * itself, so the request carries only query parameters.
 */
package com.tellenia.app.network

import com.tellenia.app.network.responses.OMDBResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface OMDBApi {
    @GET(".")
    suspend fun getRating(
        @Query("i") imdbId: String,
        @Query("tomatoes") tomatoesAvailable: Boolean = true,
        @Query("apiKey") apiKey: String = "YOUR_OMDB_API_KEY"
    ): OMDBResponse
}
