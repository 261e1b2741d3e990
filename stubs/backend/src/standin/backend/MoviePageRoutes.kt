// Stand-in for the app's backend (api/admin hosts), not the real server: in-memory state seeded from backend-seed.json.
// This file: the movie page's endpoints (the movie, its OMDB scores, its reviews and discussions, the followings who want
// to watch it, the caller's own rating, removing a rating, the watch list, starting a discussion, ignoring a movie) and
// the pages of its cast and crew (a person, their filmography); the caller is the user_id sent, else the bearer token's.
package standin.backend

internal fun BackendServer.moviePageRoutes(): Map<String, Handler> = mapOf(
    "POST /api/getMovie" to this::movieDetails,
    "GET /" to this::omdbScores,
    "GET /movie/reviews" to this::movieReviews,
    "GET /movie/discussions" to this::movieDiscussions,
    "GET /friends-add-movie" to this::friendsToWatch,
    "GET /own-review" to this::ownReview,
    "DELETE /rating" to this::removeRating,
    "POST /api/addRemoveToWatchList" to this::toWatchList,
    "POST /discussion" to this::startDiscussion,
    "POST /movie-ignore" to this::ignoreMovie,
    "GET /people/{id}" to this::personDetails,
    "GET /filmography/{id}" to this::filmography,
)

// reply shapes (Movie with its Actor, Video and Cinema items, OMDBResponse, RatingResponse with its UserInfoResponse,
// MyRating, RateMovieResponse, UpdateWatchListResponse, StartDiscussionResponse, ActorSearch, ActorPaging)

private fun BackendServer.movieOf(c: Call): Movie? = c.str("movie_id").toLongOrNull()?.let { movies[it] }

private val noMovie = failed("Movie not found.", 404)

/** Actor: the person with their part in the movie; a person the state lacks is left out. */
private fun BackendServer.creditItem(cr: Credit): Map<String, Any?>? = people[cr.personId]?.let {
    mapOf("id" to it.id, "name" to it.name, "profile_path" to it.profilePath, "role" to cr.role, "tmdb_popularity" to it.popularity)
}

/** ActorSearch: the person with their biography, dates (epoch seconds), place of birth and roles. */
internal fun actorSearchItem(p: Person): Map<String, Any?> = mapOf("id" to p.id, "name" to p.name, "profile_path" to p.profilePath,
    "tmdb_popularity" to p.popularity, "biography" to p.biography, "place_of_birth" to p.placeOfBirth, "birthday" to p.birthday,
    "deathday" to p.deathday, "roles" to p.roles)

/** Movie with what its page adds to movieItem: runtime, cast and crew, videos, links and how many followings want to watch it. */
private fun BackendServer.movieDetailsItem(m: Movie, me: User): Map<String, Any?> = movieItem(m, me) + mapOf(
    "runtime" to m.runtime, "cast" to m.cast.mapNotNull { creditItem(it) }, "crew" to m.crew.mapNotNull { creditItem(it) },
    "videos" to m.videos, "watch_url" to m.watchUrl,
    "offline_cinema_link" to m.cinemas.map { mapOf("name" to it.name, "poster" to it.poster, "cinema_link" to it.link) },
    "watch_count" to watchList.count { it.movieId == m.id && isFollowing(me.id, it.userId) })

/** RatingResponse: the post as the feed shows it, without its movie and comments (their count stays). */
private fun BackendServer.reviewItem(p: Post, me: User, lang: String): Map<String, Any?> =
    feedItem(p, me, lang) - listOf("movie", "comments") + ("isCommented" to commentsOf(p).any { it.userId == me.id })

/** Takes the rating away with its likes and comments (and theirs), so a later rating given its id starts afresh. */
private fun BackendServer.dropRating(r: Rating) {
    val thread = comments.filter { it.type == "rating" && it.postId == r.id }
    ratings -= r
    comments -= thread
    likes.removeIf { (it.type == "rating" && it.postId == r.id) || (it.type == "comment" && thread.any { cm -> cm.id == it.postId }) }
}

// handlers

/** The movie with all its page shows, as a list of one. */
private fun BackendServer.movieDetails(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val movie = c.str("id").toLongOrNull()?.let { movies[it] } ?: return noMovie
    return wrapped(listOf(movieDetailsItem(movie, me)), "Movie.")
}

/** OMDBResponse: the scores of the movie with that IMDb id (i), by source; an unknown id gets OMDB's error, with no Ratings. */
private fun BackendServer.omdbScores(c: Call): Reply {
    val movie = movies.values.find { it.imdbId != null && it.imdbId == c.str("i") }
        ?: return Reply(200, mapOf("Response" to "False", "Error" to "Incorrect IMDb ID."))
    return Reply(200, mapOf("Title" to movie.title, "imdbID" to movie.imdbId, "Response" to "True",
        "Ratings" to movie.omdb.map { (source, value) -> mapOf("Source" to source, "Value" to value) }))
}

/** The movie's ratings, newest first: friends "only" those of the users the caller follows, "none" the others' but the caller's. */
private fun BackendServer.movieReviews(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val movie = movieOf(c) ?: return noMovie
    val list = posts().filter { p ->
        p.type == "rating" && p.movieId == movie.id && when (c.str("friends")) {
            "only" -> isFollowing(me.id, p.userId)
            "none" -> p.userId != me.id && !isFollowing(me.id, p.userId)
            else -> true
        }
    }
    return wrapped(list.page(c).map { reviewItem(it, me, c.str("lang").ifEmpty { "en" }) }, "Reviews.", list.size)
}

/** The movie's discussions, newest first. */
private fun BackendServer.movieDiscussions(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val movie = movieOf(c) ?: return noMovie
    val list = posts().filter { it.type == "discussion" && it.movieId == movie.id }
    return wrapped(list.page(c).map { reviewItem(it, me, c.str("lang").ifEmpty { "en" }) }, "Discussions.", list.size)
}

/** UserInfoResponse items: the users the caller follows who have the movie on their watch list. */
private fun BackendServer.friendsToWatch(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val movie = movieOf(c) ?: return noMovie
    val list = watchList.filter { it.movieId == movie.id && isFollowing(me.id, it.userId) }.mapNotNull { users[it.userId] }
    return wrapped(list.page(c).map { person(it, me) }, "Users.", list.size)
}

/** MyRating items: the caller's rating of the movie, none or one; with no movie_id, the profile's form (ProfileRoutes.kt). */
private fun BackendServer.ownReview(c: Call): Reply {
    if (c.str("movie_id").isEmpty()) return authorReviews(c)
    val me = caller(c) ?: return noUser
    val movie = movieOf(c) ?: return noMovie
    val mine = ratings.filter { it.userId == me.id && it.movieId == movie.id }
    return wrapped(mine.map {
        mapOf("id" to it.id, "description" to it.description, "rating" to it.rating, "created_at" to it.time.toString())
    }, "Own review.", mine.size)
}

/** Takes back the caller's rating of the movie; the reply carries the user's status after it. */
private fun BackendServer.removeRating(c: Call): Reply {
    val user = caller(c) ?: return noUser
    val movie = movieOf(c) ?: return noMovie
    val rating = ratings.find { it.userId == user.id && it.movieId == movie.id } ?: return failed("Rating not found.", 404)
    dropRating(rating)
    recount(user)
    return Reply(200, mapOf("rated_by_me" to false, "ref_url" to null, "user_level" to statusOf(user)))
}

/**
 * Puts the movie on the caller's watch list, taking back the caller's rating of it (a movie is rated or to watch, not
 * both), or takes it off; the reply carries the new state and the user's status after it.
 */
private fun BackendServer.toWatchList(c: Call): Reply {
    val user = caller(c) ?: return noUser
    val movie = movieOf(c) ?: return noMovie
    val watch = Watch(user.id, movie.id)
    val added = watch !in watchList
    if (added) {
        watchList += watch
        ratings.find { it.userId == user.id && it.movieId == movie.id }?.let { dropRating(it) }
    } else watchList -= watch
    recount(user)
    return wrapped(mapOf("in_my_watch_list" to added, "user_level" to statusOf(user)),
        if (added) "Added to the watch list." else "Removed from the watch list.")
}

/** Adds the caller's discussion of the movie (spoilers 1: it holds spoilers); the reply carries its id and the user's status. */
private fun BackendServer.startDiscussion(c: Call): Reply {
    val user = caller(c) ?: return noUser
    val movie = movieOf(c) ?: return noMovie
    val text = c.str("description").trim()
    if (text.isEmpty()) return failed("The description field is required.")
    val discussion = Discussion((discussions.maxOfOrNull { it.id } ?: 0) + 1, user.id, movie.id, text, c.str("spoilers") == "1",
        System.currentTimeMillis() / 1000)
    discussions += discussion
    recount(user)
    return Reply(200, mapOf("success" to true, "ref_url" to "$url/feed/discussion/${discussion.id}",
        "discussion_id" to discussion.id, "user_level" to statusOf(user)))
}

/** The caller is not shown the movie again in lists of movies to discover (ignores). */
private fun BackendServer.ignoreMovie(c: Call): Reply {
    val user = caller(c) ?: return noUser
    val movie = movieOf(c) ?: return noMovie
    ignored += Ignore(user.id, movie.id)
    return wrapped(null, "Movie ignored.")
}

/** The person, as an ActorSearch. */
private fun BackendServer.personDetails(c: Call): Reply {
    val p = c.str("id").toLongOrNull()?.let { people[it] } ?: return failed("Person not found.", 404)
    return wrapped(actorSearchItem(p), "Person.")
}

/** ActorPaging: the movies the person is in the cast or crew of, newest first, 10 a page, with their count. */
private fun BackendServer.filmography(c: Call): Reply {
    val me = c.user ?: return unauthenticated
    val p = c.str("id").toLongOrNull()?.let { people[it] } ?: return failed("Person not found.", 404)
    val list = movies.values.filter { m -> (m.cast + m.crew).any { it.personId == p.id } }.sortedByDescending { it.releaseDate ?: 0 }
    return wrapped(mapOf("data" to list.page(c, 10).map { movieItem(it, me) }, "total" to list.size), "Filmography.", list.size)
}
