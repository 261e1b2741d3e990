/*
 * Serves movie collections to the domain layer, as a paged flow backed by
 * CollectionsPagingDataSource and as a one-shot filter list, both mapped through MovieMappers.
 */
package com.tellenia.data.repository.collections

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.tellenia.data.api.MovieApi
import com.tellenia.data.mappers.MovieMappers
import com.tellenia.domain.model.collection.MovieCollection
import com.tellenia.domain.model.collection.MovieCollectionFilter
import com.tellenia.domain.repository.collections.CollectionsRepository
import kotlinx.coroutines.flow.Flow

class CollectionsRepositoryImpl(private val movieApi: MovieApi) : CollectionsRepository {
  /**
   * Each invalidation builds a new source with the same arguments; pageSize 20 only sizes Paging's
   * loads, since the source sends page numbers to the API.
   */
  override fun getMovieCollections(
    lang: String,
    filtersString: String?,
    titleOrder: String?,
    weightOrder: String?,
    popularityOrder: String?,
    query: String?,
  ): Flow<PagingData<MovieCollection>> =
    Pager(
      config = PagingConfig(pageSize = 20),
      pagingSourceFactory = {
        CollectionsPagingDataSource(
          movieApi, lang, filtersString, titleOrder, weightOrder, popularityOrder, query
        )
      }
    ).flow

  /**
   * Filters come from a single request; a failing request throws to the caller.
   */
  override suspend fun getMovieCollectionFilters(lang: String): List<MovieCollectionFilter> {
    val response = movieApi.getMovieCollectionFilters(lang)
    return response.data.map { MovieMappers.mapToCollectionFilter(it) }
  }
}
