/*
 * Wraps the remote timeline calls for adding a movie to the watch list, rating it and removing a
 * rating. Each successful response is paired with the caller's list position and emitted as a
 * Right, and any stream error becomes a Left through toError.
 */
package com.tellenia.app.fragment.timeline.data

import arrow.core.Either
import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.ToWatchResponse
import com.tellenia.app.network.responses.toError
import com.tellenia.app.platform.left
import com.tellenia.app.platform.right
import com.tellenia.domain.exception.RatersException
import com.tellenia.domain.local.LocalStorage
import io.reactivex.Flowable

class TimeLineRepo(
  private val remote: TimeLineRemote,
  private val localStorage: LocalStorage
) {

  /**
   * A user with an id must be stored in localStorage: the !! runs when this method is called,
   * before the Flowable exists, so a missing user throws here and is not turned into a Left.
   */
  fun toWatchList(movieId: Long, position: Int): Flowable<Either<RatersException, Pair<Int, ToWatchResponse>>> {
    return remote
      .toWatchList(localStorage.user?.id!!, movieId)
      .map { right(Pair(position, it)) }
      .onErrorReturn { left(it.toError()) }
  }

  fun rateIt(description: String, rating: Double, movieId: Long, position: Int?,  ratingContainsSpoilers: Boolean): Flowable<Either<RatersException, Pair<Int, RatedResponse>>> {
    return remote
      .rateIt(description, rating, movieId, localStorage.user?.id!!, ratingContainsSpoilers)
      .map { right(Pair(position!!, it)) }
      .onErrorReturn { left(it.toError()) }
  }

  fun removeRating(movieId: Long, position: Int?): Flowable<Either<RatersException, Pair<Int, RatedResponse>>> {
    return remote
      .removeRating(movieId, localStorage.user?.id!!)
      .map { right(Pair(position!!, it)) }
      .onErrorReturn { left(it.toError()) }
  }
}
