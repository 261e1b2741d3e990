/*
 * Loads movie collections one page at a time for Paging, asking the movie API with fixed language,
 * filter, order and query arguments plus a page number. Each item is mapped to the domain model,
 * and any exception becomes an error result.
 */
package com.tellenia.data.repository.collections

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tellenia.data.api.MovieApi
import com.tellenia.data.mappers.MovieMappers
import com.tellenia.domain.model.collection.MovieCollection

class CollectionsPagingDataSource(
  private val movieApi: MovieApi,
  private val langCode: String,
  private val filters: String?,
  private val titleOrder: String?,
  private val weightOrder: String?,
  private val popularityOrder: String?,
  private val query: String? = null
) : PagingSource<Int, MovieCollection>() {
  override suspend fun load(
    params: LoadParams<Int>
  ): LoadResult<Int, MovieCollection> {
    // A null key marks the first load, so numbering starts at page 1.
    val nextPageNumber = params.key ?: 1
    return try {
      val response = movieApi.getMovieCollections(
        langCode, filters, titleOrder, weightOrder, popularityOrder, nextPageNumber, query
      )
      val collectionItems = response.data.map {
        MovieMappers.mapToMovieCollection(it)
      }
      // prevKey is null on the first page; an empty page gives no next key, ending the list.
      LoadResult.Page(
        data = collectionItems,
        prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1,
        nextKey = if (collectionItems.isEmpty()) null else nextPageNumber + 1
      )
    } catch (e: Exception) {
      LoadResult.Error(e)
    }
  }

  /**
   * Refresh restarts at the page around the anchor: prevKey 2 gives 3, and nextKey 2 alone gives
   * 1.
   */
  override fun getRefreshKey(state: PagingState<Int, MovieCollection>): Int? =
    state.anchorPosition?.let { state.closestPageToPosition(it) }
      ?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
}
