/*
 * Fetches the movie collection filters for one language in a single suspending call, passing the
 * language code to the collections repository and returning its list unchanged.
 */
package com.tellenia.domain.usecase.collection

import com.tellenia.domain.model.collection.MovieCollectionFilter
import com.tellenia.domain.repository.collections.CollectionsRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class GetMovieCollectionFiltersUseCase(
    private val collectionsRepository: CollectionsRepository
) : BaseUseCase<GetMovieCollectionFiltersUseCase.Params, List<MovieCollectionFilter>>() {

    override suspend fun execute(params: Params): List<MovieCollectionFilter> {
        return collectionsRepository.getMovieCollectionFilters(params.langCode)
    }

    data class Params(
        val langCode: String
    )
}
