/*
 * Turns movie-related network responses into domain models, usually replacing missing values with
 * empty strings, zeros, false or empty lists. mapToMovie hands nested genre and user entries to
 * mapToGenre and mapToRateMovieUser, while the collection, filter and movie-genre mappers each
 * handle a single response type on their own. These functions are plain and non-suspending, and
 * the object does not implement Mapper.
 */
package com.tellenia.data.mappers

import com.tellenia.data.entity.response.movie.GenreResponse
import com.tellenia.data.entity.response.movie.MovieCollectionFilterResponse
import com.tellenia.data.entity.response.movie.MovieCollectionResponse
import com.tellenia.data.entity.response.movie.MovieGenreResponse
import com.tellenia.data.entity.response.movie.MovieResponse
import com.tellenia.data.entity.response.movie.RatedMovieUserResponse
import com.tellenia.domain.model.collection.MovieCollection
import com.tellenia.domain.model.collection.MovieCollectionFilter
import com.tellenia.domain.model.genre.MovieGenre
import com.tellenia.domain.model.movie.Genre
import com.tellenia.domain.model.movie.Movie
import com.tellenia.domain.model.movie.RatedMovieUser

/**
 * Holds no state, so its functions can be called in any order and from any thread.
 */
internal object MovieMappers {

    /**
     * The id is copied unchanged, and a missing name becomes an empty string.
     */
    fun mapToGenre(genreResponse: GenreResponse): Genre {
        return Genre(
            id = genreResponse.id,
            name = genreResponse.name ?: ""
        )
    }


    /**
     * Both fields are copied unchanged, with no defaults applied.
     */
    fun mapToRateMovieUser(ratedMovieUserResponse: RatedMovieUserResponse): RatedMovieUser {
        return RatedMovieUser(
            id = ratedMovieUserResponse.id,
            image = ratedMovieUserResponse.image,
        )
    }

    /**
     * Both avgRating and avgRatingUsers are filled from avgRating. A missing type defaults to
     * "MOVIE". Missing user lists become empty lists, so callers can iterate over them without
     * null checks.
     */
    fun mapToMovie(movieResponse: MovieResponse): Movie {
        return with(movieResponse) {
            // Every other nullable scalar falls back to an empty string, 0, 0.0 or false, so Movie
            // gets no nulls for these fields, while id is copied as is. Nested lists are mapped
            // element by element, so a list of three GenreResponse items becomes three Genre
            // values.
            Movie(
                id = id,
                title = title ?: "",
                releaseDate = releaseDate ?: "",
                poster = poster ?: "",
                backdrop = backdrop ?: "",
                tmdbPopularity = tmdbPopularity ?: 0.0,
                avgRating = avgRating ?: 0.0,
                followersRatingAmount = followersRatingAmount ?: 0,
                avgRatingUsers = avgRating ?: 0.0,
                ratingAmount = ratingAmount ?: 0,
                tmdbId = tmdbId ?: "",
                imdbId = imdbId ?: "",
                type = type ?: "MOVIE",
                description = description ?: "",
                status = status ?: "",
                movieUrl = movieUrl ?: "",
                genres = genres?.map { mapToGenre(it) } ?: emptyList(),
                followingsWhoRated = followingsWhoRated?.map { mapToRateMovieUser(it) }
                    ?: emptyList(),
                otherUsersWhoRated = otherUsersWhoRated?.map { mapToRateMovieUser(it) }
                    ?: emptyList(),
                overallRatings = overallRatings ?: 0,
                inMyWatchList = inMyWatchList ?: false,
                ratedByMe = ratedByMe ?: false,
            )
        }
    }

    /**
     * hex, collectionUrl and updateTime pass through without defaults. isNew is true only when the
     * response value equals 1, so null, 0 or 2 all give false.
     */
    fun mapToMovieCollection(movieCollectionResponse: MovieCollectionResponse): MovieCollection {
        return MovieCollection(
            id = movieCollectionResponse.id,
            title = movieCollectionResponse.title ?: "",
            poster = movieCollectionResponse.poster ?: "",
            hex = movieCollectionResponse.hex,
            icon = movieCollectionResponse.icon ?: "",
            count = movieCollectionResponse.count ?: 0,
            collectionUrl = movieCollectionResponse.collectionUrl,
            isNew = movieCollectionResponse.isNew == 1,
            updateTime = movieCollectionResponse.updateTime,
        )
    }

    /**
     * Both fields are copied unchanged, with no defaults applied.
     */
    fun mapToCollectionFilter(movieCollectionFilterResponse: MovieCollectionFilterResponse): MovieCollectionFilter {
        return MovieCollectionFilter(
            name = movieCollectionFilterResponse.name,
            key = movieCollectionFilterResponse.key
        )
    }


    /**
     * emoji and name fall back to empty strings, while count and genreUrl are copied unchanged, so
     * any null in them reaches MovieGenre.
     */
    fun mapToMovieGenre(movieGenreResponse: MovieGenreResponse): MovieGenre {
        return MovieGenre(
            id = movieGenreResponse.id,
            emoji = movieGenreResponse.emoji ?: "",
            name = movieGenreResponse.name ?: "",
            count = movieGenreResponse.count,
            genreUrl = movieGenreResponse.genreUrl,
        )
    }

}
