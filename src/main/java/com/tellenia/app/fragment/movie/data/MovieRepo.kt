/*
 * Exposes movie operations as RxJava Flowables of Either, pulling the current user id and locale
 * from local storage for each call. Every Flowable maps a success to right and turns an upstream
 * error into a left via toError, so subscribers get failures as values rather than through
 * onError. getRating is the exception: it suspends and returns the raw response unwrapped.
 */
package com.tellenia.app.fragment.movie.data

import arrow.core.Either
import com.tellenia.app.likes.LikeDataSource
import com.tellenia.app.network.responses.CreateDiscussionResponse
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.LikeResponse
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.OMDBResponse
import com.tellenia.app.network.responses.ToWatchResponse
import com.tellenia.app.network.responses.toError
import com.tellenia.app.platform.left
import com.tellenia.app.platform.right
import com.tellenia.domain.exception.RatersException
import com.tellenia.domain.local.LocalStorage
import io.reactivex.Flowable
import okhttp3.ResponseBody

class MovieRepo(
    private val remote: MovieDataSource,
    private val localStorage: LocalStorage,
    private val movieLike: LikeDataSource
) {


    /**
     * With no stored user or locale, falls back to user id -1 and locale "en", so the request
     * still goes out when signed out.
     */
    fun getMovie(movieId: Long): Flowable<Either<RatersException, Movie>> {
        return remote.getMovie(
            userId = localStorage.user?.id ?: -1L,
            movieId = movieId,
            locale = localStorage.locale ?: "en"
        )
            .map { right(it) }
            .onErrorReturn { left(it.toError()) }
    }

    /**
     * A null imdbId throws NullPointerException before any request, and remote errors reach the
     * caller unwrapped.
     */
    suspend fun getRating(imdbId: String?): OMDBResponse {
        return remote.getRating(imdbId!!)
    }

    /**
     * Uses the same -1 user id fallback as getMovie.
     */
    fun toWatchList(movieId: Long): Flowable<Either<RatersException, ToWatchResponse>> {
        return remote.toWatchList(userId = localStorage.user?.id ?: -1L, movieId = movieId)
            .map { right(it) }
            .onErrorReturn { left(it.toError()) }
    }

    fun updatePromotedMovieClickCount(
        movieId: Long,
        view: Int? = null,
        click: Int? = null,
        promoterClick: Int? = null
    ): Flowable<Either<RatersException, ResponseBody>> {
        // Needs a stored user: the !! runs while building the call, so a NullPointerException is
        // thrown directly and never becomes a left.
        return remote.updatePromotedMovieClickCount(
            userId = localStorage.user?.id!!,
            movieId = movieId,
            view = view,
            click = click,
            promoterClick = promoterClick
        )
            .map { right(it) }
            .onErrorReturn { left(it.toError()) }
    }

    fun startDiscussion(
        description: String,
        movieId: Long,
        containsSpoilers: Boolean
    ): Flowable<Either<RatersException, CreateDiscussionResponse>> {
        // Arguments are positional, so their order must match the remote signature.
        return remote.startDiscussion(
            description,
            movieId,
            localStorage.user?.id!!,
            containsSpoilers
        )
            .map { right(it) }
            .onErrorReturn { left(it.toError()) }
    }

    fun like(movie: FeedResponseData): Flowable<Either<RatersException, LikeResponse>> {
        // The item's id and type go to the shared like source, not to the movie remote.
        return movieLike.like(localStorage.user?.id!!, movie.id, movie.type)
            .map { right(it) }
            .onErrorReturn { left(it.toError()) }

    }

    fun ignoreMovie(movieId: Long): Flowable<Either<RatersException, ResponseBody>> {
        // Same stored-user requirement as the other !! calls.
        return remote.ignoreMovie(movieId, localStorage.user?.id!!)
            .map { right(it) }
            .onErrorReturn { left(it.toError()) }
    }
}
