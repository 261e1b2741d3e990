/*
 * Declares the collections source: a paged stream of movie collections and a one-shot suspend
 * fetch of collection filters, both keyed by a language code. The filter string and the three
 * order arguments are nullable, and query defaults to null, so callers may leave query out.
 */
package com.tellenia.domain.repository.collections

import androidx.paging.PagingData
import com.tellenia.domain.model.collection.MovieCollection
import com.tellenia.domain.model.collection.MovieCollectionFilter
import kotlinx.coroutines.flow.Flow

interface CollectionsRepository {

    // ==================== Collections ====================

    fun getMovieCollections(
        lang: String,
        filtersString: String?,
        titleOrder: String?,
        weightOrder: String?,
        popularityOrder: String?,
        query: String? = null
    ): Flow<PagingData<MovieCollection>>

    // ==================== Filters ====================

    suspend fun getMovieCollectionFilters(lang: String): List<MovieCollectionFilter>
}
