/*
 * Builds a paged flow of movie collections by turning the chosen SortingType into at most one sort
 * direction and passing it to the collections repository with the language, filters and search
 * text.
 */
package com.tellenia.domain.usecase.collection

import androidx.paging.PagingData
import com.tellenia.domain.model.SortingType
import com.tellenia.domain.model.collection.MovieCollection
import com.tellenia.domain.repository.collections.CollectionsRepository
import com.tellenia.domain.usecase.base.PagingUseCase
import kotlinx.coroutines.flow.Flow

class GetMovieCollectionsUseCase(
    private val movieCollectionsRepository: CollectionsRepository
) : PagingUseCase<GetMovieCollectionsUseCase.Params, MovieCollection>() {

    override fun createObservable(params: Params): Flow<PagingData<MovieCollection>> {
        // At most one of these three is set below, and any that stay null go to the repository as
        // null.
        var nameOrder: String? = null
        var filmsCountOrder: String? = null
        var popularityOrder: String? = null

        // For example, WITH_MOST_FILMS sets only filmsCountOrder to "desc", and any sorting type
        // not listed leaves all three orders null.
        when (params.sortingType) {
            SortingType.FROM_A_TO_Z -> nameOrder = "asc"
            SortingType.FROM_Z_TO_A -> nameOrder = "desc"
            SortingType.WITH_MOST_FILMS -> filmsCountOrder = "desc"
            SortingType.WITH_FEWEST_FILMS -> filmsCountOrder = "asc"
            SortingType.MOST_POPULAR_FIRST -> popularityOrder = "desc"
            SortingType.LESS_POPULAR_FIRST -> popularityOrder = "asc"
            else -> {}
        }

        return movieCollectionsRepository.getMovieCollections(
            params.langCode, params.filtersString, nameOrder,
            filmsCountOrder, popularityOrder, params.query
        )
    }

    /**
     * The defaults give an empty filter string, ascending name order and an empty query.
     */
    data class Params(
        val langCode: String,
        val filtersString: String = "",
        val sortingType: SortingType = SortingType.FROM_A_TO_Z,
        val query: String = ""
    )
}
