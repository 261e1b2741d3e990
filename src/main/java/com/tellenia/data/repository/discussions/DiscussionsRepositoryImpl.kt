/*
 * Provides movie discussions as domain Rating objects in two forms: a one-shot flow holding one
 * mapped API response, and a paged flow backed by MovieDiscussionsDataSource. Both use the same
 * MovieDiscussionsApi and Mappers.mapToMovieRating, so a change in mapping affects both paths.
 */
package com.tellenia.data.repository.discussions

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.tellenia.data.api.MovieDiscussionsApi
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.model.rating.Rating
import com.tellenia.domain.repository.discussions.DiscussionsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DiscussionsRepositoryImpl(
    private val discussionsApi: MovieDiscussionsApi
) : DiscussionsRepository {

    /**
     * The flow is cold, so the request runs once per collection on the IO dispatcher and emits a
     * single list; an API exception reaches the collector.
     */
    override fun getMovieDiscussions(usedId: Long, movieId: Long, lang: String): Flow<List<Rating>> = flow {
        emit(
            discussionsApi.getMovieDiscussions(usedId, movieId, lang).data.map {
                Mappers.mapToMovieRating(it)
            }
        )
    }.flowOn(Dispatchers.IO)

    override fun getMovieDiscussionsPaged(usedId: Long, movieId: Long, lang: String): Flow<PagingData<Rating>> {
        // The factory runs whenever Pager needs a fresh source, such as after a refresh, and each
        // source gets the same ids and language. The page size of 20 only tunes Pager, because the
        // API call sends just the page number.
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                MovieDiscussionsDataSource(discussionsApi, usedId, movieId, lang)
            }
        ).flow
    }

}
