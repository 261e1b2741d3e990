// Stand-in for the app's backend (api/admin hosts), not the real server: in-memory state seeded from backend-seed.json.
// This file: the search and explore screens' endpoints (people of the cast and crew, genres, movie collections and their
// filters, the movies of a genre or collection, the explore recommendations, popular, trending and followed users).
package standin.backend

import java.time.Instant
import java.time.ZoneOffset

internal fun BackendServer.searchRoutes(): Map<String, Handler> = mapOf(
    "GET /search/people" to this::searchPeople,
    "GET /people/popularity" to this::popularPeople,
    "GET /genres-short-list" to this::genresShortList,
    "GET /genre/all" to this::allGenres,
    "GET /movie-short-list" to this::movieCollections,
    "GET /movie-short-list/filters" to this::movieCollectionFilters,
    "GET /genres-for-short-list" to this::genreMovies,
    "GET /movies-for-short-list" to this::collectionMovies,
    "GET /search/movie-by-genre" to this::exploreMovies,
    "POST /api/getActiveUsers" to this::activeUsers,
    "POST /api/getPopularUsers" to this::trendingUsers,
    "POST /api/getUserFollowings" to { userFollowings(it) },
)

// reply shapes (ActorSearch, MovieGenreResponse and SearchGenreResponse as bare lists, MovieCollectionResponse,
// MovieCollectionFilterResponse, MovieResponse, PopularUserResponse, SearchedUserResponse / RatersUserResponse)

/** The list sorted by the first of the order parameters sent ("asc", else descending), as it is when none is sent. */
private fun <T> List<T>.ordered(c: Call, vararg orders: Pair<String, (T) -> Comparable<*>?>): List<T> {
    val (name, key) = orders.firstOrNull { c.str(it.first).isNotEmpty() } ?: return this
    return sortedWith(if (c.str(name).equals("asc", ignoreCase = true)) compareBy(key) else compareByDescending(key))
}

private fun BackendServer.ratingsOf(ids: Collection<Long>) = ratings.filter { it.movieId in ids }.map { it.rating }

/** The mean of the stars given, 0 with none. */
private fun List<Double>.mean() = if (isEmpty()) 0.0 else average()

private fun ids(text: String) = text.split(',').mapNotNull { it.trim().toLongOrNull() }

/**
 * The movies that pass the filters sent: genre_id (comma list, any of them), release year min_year-max_year, runtime
 * min_duration-max_duration in minutes (a movie with no date or runtime fails a bound on it), type ("Movie" or "TV";
 * "All" or none: both).
 */
private fun BackendServer.filtered(list: List<Movie>, c: Call): List<Movie> {
    val genreIds = ids(c.str("genre_id"))
    val type = c.str("type").takeUnless { it.isEmpty() || it.equals("All", ignoreCase = true) }
    val (minYear, maxYear) = c.str("min_year").toIntOrNull() to c.str("max_year").toIntOrNull()
    val (minRun, maxRun) = c.str("min_duration").toIntOrNull() to c.str("max_duration").toIntOrNull()
    return list.filter { m ->
        val year = m.releaseDate?.let { Instant.ofEpochSecond(it).atZone(ZoneOffset.UTC).year }
        (genreIds.isEmpty() || genres.any { it.id in genreIds && m.id in it.movies }) &&
            (type == null || m.type.equals(type, ignoreCase = true)) &&
            (minYear == null || year != null && year >= minYear) && (maxYear == null || year != null && year <= maxYear) &&
            (minRun == null || m.runtime != null && m.runtime >= minRun) && (maxRun == null || m.runtime != null && m.runtime <= maxRun)
    }
}

/** MovieResponse: movieItem with the number of ratings and the followings' mean rating. */
private fun BackendServer.listMovie(m: Movie, me: User): Map<String, Any?> = movieItem(m, me) + mapOf(
    "rating_amount" to ratings.count { it.movieId == m.id },
    "avg_rating_users" to ratings.filter { it.movieId == m.id && isFollowing(me.id, it.userId) }.map { it.rating }.mean())

private fun collectionItem(s: MovieCollection): Map<String, Any?> = mapOf("id" to s.id, "title" to s.title, "poster" to s.poster,
    "hex" to s.hex, "icon" to s.icon, "count" to s.movies.size, "collection_url" to s.collectionUrl, "new" to s.new,
    "update_time" to s.updateTime)

// handlers

/** The people whose name holds the query, most popular first; nothing for a blank query. */
private fun BackendServer.searchPeople(c: Call): Reply {
    val query = c.str("query").trim()
    val list = if (query.isEmpty()) emptyList()
    else people.values.filter { it.name.contains(query, ignoreCase = true) }.sortedByDescending { it.popularity }
    return wrapped(list.page(c).map { actorSearchItem(it) }, "People.", list.size)
}

/** Everyone of the cast and crew, most popular first. */
private fun BackendServer.popularPeople(c: Call): Reply {
    val list = people.values.sortedByDescending { it.popularity }
    return wrapped(list.map { actorSearchItem(it) }, "People.", list.size)
}

/** The genres with the most movies first, up to limit, each with its movie count (a bare list). */
private fun BackendServer.genresShortList(c: Call): Reply = Reply(200,
    genres.sortedByDescending { it.movies.size }.take(c.str("limit").toIntOrNull() ?: 100).map {
        mapOf("id" to it.id, "emoji" to it.emoji, "name" to it.name, "count" to it.movies.size, "genre_url" to it.genreUrl)
    })

/** Every genre (a bare list). */
private fun BackendServer.allGenres(c: Call): Reply = Reply(200, genres.map { mapOf("id" to it.id, "name" to it.name) })

/**
 * The collections that have any of the filter keys sent (comma list; none: all) and whose title holds the query, sorted by
 * title_order, count_order (number of movies) or rating_order (the mean of all ratings of its movies).
 */
private fun BackendServer.movieCollections(c: Call): Reply {
    val keys = c.str("filters").split(',').map { it.trim() }.filter { it.isNotEmpty() }
    val list = collections.filter { s -> (keys.isEmpty() || s.filters.any { it in keys }) && s.title.contains(c.str("query").trim(), true) }
        .ordered(c, "title_order" to { s: MovieCollection -> s.title.lowercase() }, "count_order" to { s: MovieCollection -> s.movies.size },
            "rating_order" to { s: MovieCollection -> ratingsOf(s.movies).mean() })
    return wrapped(list.page(c).map { collectionItem(it) }, "Collections.", list.size)
}

private fun BackendServer.movieCollectionFilters(c: Call): Reply = wrapped(collectionFilters, "Filters.", collectionFilters.size)

/** The short list's movies that pass the filters, sorted by the order sent, as the caller sees them. */
private fun BackendServer.shortListMovies(c: Call, ids: List<Long>?): Reply {
    val me = caller(c) ?: return noUser
    ids ?: return failed("Short list not found.", 404)
    val list = filtered(ids.mapNotNull { movies[it] }, c).ordered(c,
        "title_order" to { m: Movie -> m.title.lowercase() }, "popular_order" to { m: Movie -> m.popularity },
        "rating_order" to { m: Movie -> ratingsOf(listOf(m.id)).mean() },
        "rating_amount_order" to { m: Movie -> ratings.count { it.movieId == m.id } }, "release_order" to { m: Movie -> m.releaseDate })
    return wrapped(list.page(c).map { listMovie(it, me) }, "Movies.", list.size)
}

/** The movies of the genre short_list_id. */
private fun BackendServer.genreMovies(c: Call): Reply =
    shortListMovies(c, genres.find { it.id == c.str("short_list_id").toLongOrNull() }?.movies)

/** The movies of the collection short_list_id. */
private fun BackendServer.collectionMovies(c: Call): Reply =
    shortListMovies(c, collections.find { it.id == c.str("short_list_id").toLongOrNull() }?.movies)

/**
 * Recommendations: the movies that pass the filters and that the caller has not rated, listed to watch or ignored; those the
 * friends in tag_user_id (comma list) rated first, by those friends' mean rating, then the rest by everyone's mean rating.
 */
private fun BackendServer.exploreMovies(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val friends = ids(c.str("tag_user_id"))
    val friendsMean = { m: Movie -> ratings.filter { it.movieId == m.id && it.userId in friends }.map { it.rating }.ifEmpty { null }?.average() }
    val list = filtered(movies.values.filter { m ->
        ratings.none { it.userId == me.id && it.movieId == m.id } && Watch(me.id, m.id) !in watchList && !ignores(me.id, m.id)
    }, c).sortedWith(compareByDescending<Movie> { friendsMean(it) ?: -1.0 }.thenByDescending { ratingsOf(listOf(it.id)).mean() }
        .thenByDescending { it.popularity })
    return wrapped(list.page(c).map { listMovie(it, me) }, "Movies.", list.size)
}

/** Popular users: the others with the most ratings first. */
private fun BackendServer.activeUsers(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val list = users.values.filter { it.id != me.id }.sortedByDescending { u -> ratings.count { it.userId == u.id } }
    return people(c, list, me) { if (isPro(it)) 1 else 0 }
}

/** Trending users: the others with the most followers first. */
private fun BackendServer.trendingUsers(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val list = users.values.filter { it.id != me.id }.sortedByDescending { u -> follows.count { it.authorId == u.id } }
    return people(c, list, me) { if (isPro(it)) 1 else 0 }
}

/**
 * The users author_id (else the caller) follows, or with [followers] the users who follow them, in the order followed,
 * filtered by name when one is given.
 */
internal fun BackendServer.userFollowings(c: Call, followers: Boolean = false): Reply {
    val me = caller(c) ?: return noUser
    val author = c.str("author_id").toLongOrNull()?.let { users[it] ?: return failed("User not found.", 404) } ?: me
    val name = c.str("name").trim()
    val list = follows.filter { (if (followers) it.authorId else it.userId) == author.id }
        .mapNotNull { users[if (followers) it.userId else it.authorId] }.filter { name.isEmpty() || nameMatches(it, name) }
    return people(c, list, me) { isPro(it) }
}
