/*
 * Gives the paged list of onboarding movies for one user by returning the repository's Flow for
 * that user id, with no other change.
 */
package com.tellenia.domain.usecase.movie

import androidx.paging.PagingData
import com.tellenia.domain.model.movie.OnboardingMovie
import com.tellenia.domain.repository.movie.MovieRepository
import com.tellenia.domain.usecase.base.PagingUseCase
import kotlinx.coroutines.flow.Flow

class GetOnboardingMoviesUseCase(private val movieRepository: MovieRepository) : PagingUseCase<GetOnboardingMoviesUseCase.Params, OnboardingMovie>() {

    data class Params(val userId: Long)

    override fun createObservable(params: Params): Flow<PagingData<OnboardingMovie>> {
        return movieRepository.getOnboardingMovies(params.userId)
    }
}
