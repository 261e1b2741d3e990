// Stand-in for the app's backend (api/admin hosts), not the real server: in-memory state seeded from backend-seed.json.
// This file: the movie endpoints (the onboarding list, movie search, rating a movie).
package standin.backend

internal fun BackendServer.movieRoutes(): Map<String, Handler> = mapOf(
    "GET /onboarding" to this::onboardingMovies,
    "GET /search/movie" to this::searchMovies,
    "POST /rating" to this::rateMovie,
)

// reply shapes (OnboardingMovieResponse, SearchMovieItemResponse, RateMovieResponse)

/** One 1-based page of [page] items of [limit] ([size] when not given), as the app's paging sources ask for them. */
internal fun <T> List<T>.page(c: Call, size: Int = 20): List<T> {
    val page = c.str("page").toIntOrNull()?.coerceAtLeast(1) ?: 1
    val limit = c.str("limit").toIntOrNull()?.coerceAtLeast(1) ?: size
    return drop((page - 1) * limit).take(limit)
}

private fun BackendServer.ratingOf(userId: Long?, movie: Movie): Rating? = ratings.find { it.userId == userId && it.movieId == movie.id }

private fun BackendServer.onboardingItem(m: Movie, userId: Long?): Map<String, Any?> {
    val all = ratings.filter { it.movieId == m.id }
    val mine = ratingOf(userId, m)
    return mapOf("id" to m.id, "title" to m.title, "backdrop" to m.backdrop, "poster" to m.poster,
        "user_rating" to mine?.rating, "rated_by_me" to (mine != null),
        "rating_amount" to all.size, "avg_rating" to all.map { it.rating }.average().takeIf { all.isNotEmpty() },
        "movie_url" to null, "link" to null, "release_date" to m.releaseDate,
        "is_released" to ((m.releaseDate ?: 0) <= System.currentTimeMillis() / 1000))
}

private fun BackendServer.searchItem(m: Movie, userId: Long?): Map<String, Any?> = ratingOf(userId, m).let { mine -> mapOf(
    "id" to m.id, "tmdb_id" to m.tmdbId, "imdb_id" to m.imdbId, "type" to m.appType, "title" to m.title,
    "description" to m.description, "releaseDate" to m.releaseDate, "poster" to m.poster, "tmdb_popularity" to m.popularity.toString(),
    "status" to "Released", "original_title" to m.originalTitle, "movie_url" to null,
    "rated_by_me" to (mine != null), "user_rating" to mine?.rating?.toString()
) }

// handlers

/** The most popular movies first, less those the caller ignores, each with what the caller and everyone gave it. */
private fun BackendServer.onboardingMovies(c: Call): Reply {
    val userId = c.str("user_id").toLongOrNull()
    val list = movies.values.filter { !ignores(userId, it.id) }.sortedByDescending { it.popularity }
    return wrapped(list.page(c).map { onboardingItem(it, userId) }, "Onboarding movies.", list.size)
}

/** Movies whose title or original title holds the typed text; nothing for a blank query. */
private fun BackendServer.searchMovies(c: Call): Reply {
    val query = c.str("query").trim()
    val userId = c.str("user_id").toLongOrNull()
    val found = if (query.isEmpty()) emptyList() else movies.values.filter {
        it.title.contains(query, ignoreCase = true) || it.originalTitle?.contains(query, ignoreCase = true) == true
    }.sortedByDescending { it.popularity }
    return wrapped(found.page(c).map { searchItem(it, userId) }, "Movies.", found.size)
}

/**
 * Adds or replaces the user's rating of the movie (0.5 to 5 stars) and takes the movie off the user's watch list; the
 * reply carries the user's status after it.
 */
private fun BackendServer.rateMovie(c: Call): Reply {
    val user = caller(c) ?: return noUser
    val movie = c.str("movie_id").toLongOrNull()?.let { movies[it] } ?: return failed("Movie not found.", 404)
    val stars = c.str("rating").toDoubleOrNull()
    if (stars == null || stars < 0.5 || stars > 5.0) return failed("The rating must be between 0.5 and 5.")
    val rating = ratingOf(user.id, movie) ?: Rating((ratings.maxOfOrNull { it.id } ?: 0) + 1, user.id, movie.id).also { ratings += it }
    rating.rating = stars
    rating.description = c.str("description")
    rating.spoilers = c.str("spoilers") == "1"
    rating.time = System.currentTimeMillis() / 1000
    watchList -= Watch(user.id, movie.id)
    recount(user)
    return Reply(200, mapOf("rated_by_me" to true, "ref_url" to "$url/feed/rating/${rating.id}", "user_level" to statusOf(user)))
}
