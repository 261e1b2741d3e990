/*
 * Pages the onboarding movie list for one user for the Paging library. Each load requests one page
 * number, starting at 1, from MovieApi and maps every item to an OnboardingMovie. getRefreshKey
 * restarts near the position last viewed.
 */
package com.tellenia.data.repository.onboarding

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tellenia.data.api.MovieApi
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.model.movie.OnboardingMovie

class OnboardingMoviesDataSource(
    private val movieApi: MovieApi,
    private val userId: Long
) : PagingSource<Int, OnboardingMovie>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OnboardingMovie> {
        val currentPage = params.key ?: 1

        return try {
            val response = movieApi.getOnboardingMovies(userId = userId, page = currentPage)
            val movies = response.data.map { Mappers.mapToOnboardingMovie(it) }

            LoadResult.Page(
                data = movies,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (movies.isEmpty()) null else currentPage + 1
            )
        } catch (e: Exception) {
            // Network and mapping exceptions alike become an error result instead of propagating.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, OnboardingMovie>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // For example, an anchor in the page with prevKey 3 reloads page 4. The first page has
            // no prevKey, so nextKey 2 minus 1 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
