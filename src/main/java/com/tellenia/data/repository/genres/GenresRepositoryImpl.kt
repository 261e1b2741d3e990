/*
 * Fetches genre lists from GenresApi for the given lang and turns each raw item into a domain
 * model: the full list becomes SearchGenre and the short list becomes MovieGenre. Nothing is
 * cached and no errors are caught, so an API failure reaches the caller.
 */
package com.tellenia.data.repository.genres

import com.tellenia.data.api.GenresApi
import com.tellenia.data.mappers.Mappers
import com.tellenia.data.mappers.MovieMappers
import com.tellenia.domain.model.genre.MovieGenre
import com.tellenia.domain.model.genre.SearchGenre
import com.tellenia.domain.repository.genre.GenresRepository

class GenresRepositoryImpl(
    private val genresApi: GenresApi
) : GenresRepository{

    override suspend fun getSearchGenres(lang: String): List<SearchGenre> {
        val response = genresApi.getGenres(lang)

        return response.map {
            Mappers.mapToSearchGenre(it)
        }
    }

    override suspend fun getShortListGenres(lang: String): List<MovieGenre> {
        val response = genresApi.getGenresShortList(lang)

        return response.map {
            MovieMappers.mapToMovieGenre(it)
        }
    }
}
