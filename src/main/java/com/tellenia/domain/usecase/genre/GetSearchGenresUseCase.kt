/*
 * Fetches the search genres for a language by passing the Params language code unchanged to the
 * genres repository's getSearchGenres and returning its list.
 */
package com.tellenia.domain.usecase.genre

import com.tellenia.domain.model.genre.SearchGenre
import com.tellenia.domain.repository.genre.GenresRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class GetSearchGenresUseCase(
    private val genresRepository: GenresRepository,
) : BaseUseCase<GetSearchGenresUseCase.Params, List<SearchGenre>>() {

    override suspend fun execute(params: Params): List<SearchGenre> {
        return genresRepository.getSearchGenres(params.langCode)
    }

    data class Params(val langCode: String)
}
