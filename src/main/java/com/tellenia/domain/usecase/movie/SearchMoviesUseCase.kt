/*
 * Gives paged movie search results by passing the user id, query text and language code from
 * Params to MovieRepository.searchMovie.
 */
package com.tellenia.domain.usecase.movie

import androidx.paging.PagingData
import com.tellenia.domain.model.movie.SearchMovieItem
import com.tellenia.domain.repository.movie.MovieRepository
import com.tellenia.domain.usecase.base.PagingUseCase
import kotlinx.coroutines.flow.Flow

class SearchMoviesUseCase(private val moviesRepository: MovieRepository) : PagingUseCase<SearchMoviesUseCase.Params, SearchMovieItem>() {

    data class Params(val userId: Long, val query: String, val langCode: String)

    /**
     * The query is passed on exactly as given, so any trimming or empty-query handling is left to
     * the repository.
     */
    override fun createObservable(params: Params): Flow<PagingData<SearchMovieItem>> {
        return moviesRepository.searchMovie(params.userId, params.query, params.langCode)
    }
}
