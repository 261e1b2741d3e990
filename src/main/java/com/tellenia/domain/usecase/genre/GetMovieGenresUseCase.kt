/*
 * Fetches the short list of movie genres for a language by passing the Params language code
 * unchanged to the genres repository's getShortListGenres and returning its list.
 */
package com.tellenia.domain.usecase.genre

import com.tellenia.domain.model.genre.MovieGenre
import com.tellenia.domain.repository.genre.GenresRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class GetMovieGenresUseCase(
    private val genresRepository: GenresRepository,
) : BaseUseCase<GetMovieGenresUseCase.Params, List<MovieGenre>>() {

    override suspend fun execute(params: Params): List<MovieGenre> {
        return genresRepository.getShortListGenres(params.langCode)
    }

    data class Params(val langCode: String)
}
