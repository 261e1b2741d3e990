// Stand-in for the app's backend (api/admin hosts), not the real server: in-memory state seeded from backend-seed.json.
// This file: the profile screens' endpoints (a user's profile, the author's posts, reviews, discussions, watch list, ratings
// and followers, a user's statistics); the caller is the user_id sent, but for getUserProfile, whose user_id is the profile
// asked for and whose caller is the user whose bearer token came.
package standin.backend

import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale

internal fun BackendServer.profileRoutes(): Map<String, Handler> = mapOf(
    "POST /api/getUserProfile" to this::userProfile,
    "GET /own-posts" to this::ownPosts,
    "GET /own-discussion" to this::ownDiscussions,
    "POST /api/getUserWatchList" to this::userWatchList,
    "POST /api/getUserRatings" to this::userRatings,
    "POST /api/getUserFollowers" to { userFollowings(it, followers = true) },
    "GET /statistic" to this::statistics,
)

// reply shapes (RatersUserResponse, AllPostsResponse, FeedResponseData, SearchedUserResponse / RatersUserResponse,
// StatisticsResponse with its RatedByYearPair, TopRatedGenre, TopRatedCast and TopRatedLanguageAndCountry items)

/** At most this many entries in each top list of the statistics. */
private const val TOP = 10

/** RatersUserResponse: the profile and updateUser fields with the counts, country, status and the profile's link. */
internal fun BackendServer.profileItem(u: User): Map<String, Any?> = updatedUser(u) + mapOf(
    "ratings_count" to (u.counts["ratings"] ?: 0), "ratings_with_description_count" to (u.counts["reviews"] ?: 0),
    "followings_count" to (u.counts["followings"] ?: 0), "followers_count" to (u.counts["followers"] ?: 0),
    "watch_list_count" to (u.counts["watchlisted"] ?: 0), "discussion_count" to discussions.count { it.userId == u.id },
    "country" to countries.find { it.code != null && it.code == u.fields["country_code"] }, "user_level" to statusOf(u),
    "ref_url" to "$url/profile/${u.username}", "email_need_change" to u.email.isEmpty()
)

/**
 * The user as RatersUser (a domain model the app reads straight from /user-suggest, under its Kotlin names): names, counts,
 * links and status as the caller sees them.
 */
internal fun BackendServer.ratersUserItem(u: User, me: User): Map<String, Any?> {
    val status = statusOf(u)
    @Suppress("UNCHECKED_CAST") val params = status["params"] as Map<String, Int>
    return mapOf("firstName" to u.firstName, "lastName" to u.lastName, "isFollowing" to isFollowing(me.id, u.id),
        "isBlocked" to (Block(me.id, u.id) in blocks), "refUrl" to "$url/profile/${u.username}", "proActive" to isPro(u),
        "ratingsCount" to (u.counts["ratings"] ?: 0), "ratingsWithDescriptionCount" to (u.counts["reviews"] ?: 0),
        "watchListCount" to (u.counts["watchlisted"] ?: 0), "followingsCount" to (u.counts["followings"] ?: 0),
        "followersCount" to (u.counts["followers"] ?: 0), "discussionCount" to discussions.count { it.userId == u.id },
        "userLevel" to mapOf("name" to status["name"], "icon" to status["icon"], "isNewLevel" to status["new_lvl"],
            "progress" to status["progress"], "params" to mapOf("ratings" to params["ratings"], "watchListed" to params["watchlisted"],
                "reviews" to params["reviews"], "followings" to params["followings"],
                "discussionBoards" to params["discussion_boards"], "followers" to params["followers"])))
}

/** The user author_id names, else (none sent) the caller; null for an unknown author. */
private fun BackendServer.authorOf(c: Call, me: User): User? =
    if (c.str("author_id").isEmpty()) me else c.str("author_id").toLongOrNull()?.let { users[it] }

/** The author's posts that [which] keeps, newest first; none when the caller blocked the author. */
private fun BackendServer.postsOf(me: User, author: User, which: (Post) -> Boolean): List<Post> =
    if (Block(me.id, author.id) in blocks) emptyList() else posts().filter { it.userId == author.id && which(it) }

/** One page of the posts, as the feed shows them. */
private fun BackendServer.feedItems(c: Call, me: User, list: List<Post>) = list.page(c).map { feedItem(it, me, c.str("lang").ifEmpty { "en" }) }

/** TopRatedCast: the person the actor page opens, with the number of the user's rated movies they are in. */
private fun BackendServer.crewItem(p: Person, count: Int): Map<String, Any?> = mapOf("id" to p.id, "profile_path" to p.profilePath,
    "name" to p.name, "name_lang" to p.name, "count" to count, "actor_url" to "$url/people/${p.id}")

/** The keys counted, most first (then by name), up to [TOP]. */
private fun <K> topOf(counts: Map<K, Int>, name: (K) -> String): List<Pair<K, Int>> =
    counts.entries.sortedWith(compareByDescending<Map.Entry<K, Int>> { it.value }.thenBy { name(it.key) }).take(TOP).map { it.key to it.value }

// handlers

/** The user of user_id, as the caller sees them: their profile with following, blocked, taste correlation and pro flags. */
private fun BackendServer.userProfile(c: Call): Reply {
    val me = c.user ?: return unauthenticated
    val user = c.str("user_id").toLongOrNull()?.let { users[it] } ?: return noUser
    return wrapped(profileItem(user) + mapOf("is_following" to isFollowing(me.id, user.id), "is_blocked" to (Block(me.id, user.id) in blocks),
        "correlation" to correlation(me, user), "pro_active" to isPro(user)), "Profile.")
}

/** AllPostsResponse: the page asked for and the author's ratings, with their discussions when show_discussion is 1. */
private fun BackendServer.ownPosts(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val author = authorOf(c, me) ?: return noUser
    val withDiscussions = isSet(c.str("show_discussion"))
    val list = postsOf(me, author) { it.type == "rating" || withDiscussions }
    val page = c.str("page").toIntOrNull()?.coerceAtLeast(1) ?: 1
    return wrapped(mapOf("current_page" to page.toString(), "data" to feedItems(c, me, list)), "Posts.", list.size)
}

/** The profile's form of /own-review (author_id, no movie_id): the author's ratings that have a text. */
internal fun BackendServer.authorReviews(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val author = authorOf(c, me) ?: return noUser
    val list = postsOf(me, author) { it.type == "rating" && it.description.isNotBlank() }
    return wrapped(feedItems(c, me, list), "Reviews.", list.size)
}

/** The author's discussions, newest first. */
private fun BackendServer.ownDiscussions(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val author = authorOf(c, me) ?: return noUser
    val list = postsOf(me, author) { it.type == "discussion" }
    return wrapped(feedItems(c, me, list), "Discussions.", list.size)
}

/** The movies on the author's watch list, last added first, as feed items of type "watch" (id: the movie's). */
private fun BackendServer.userWatchList(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val author = authorOf(c, me) ?: return noUser
    val list = watchList.filter { it.userId == author.id && movies[it.movieId] != null }.reversed()
    return wrapped(list.page(c).map { feedItem(watchPost(it), me, c.str("lang").ifEmpty { "en" }) + ("ref_url" to "$url/movie/${it.movieId}") },
        "Watch list.", list.size)
}

/** The author's ratings (with or without text), newest first. */
private fun BackendServer.userRatings(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val author = authorOf(c, me) ?: return noUser
    val list = posts().filter { it.type == "rating" && it.userId == author.id }
    return wrapped(feedItems(c, me, list), "Ratings.", list.size)
}

/**
 * Statistics of the movies user_id rated: how many, their minutes, directors and countries, how many per release year (0: no
 * date), and the top genres, actors, directors, languages and countries (names of languages and countries in lang).
 */
private fun BackendServer.statistics(c: Call): Reply {
    val user = caller(c) ?: return noUser
    val locale = Locale(c.str("lang").ifEmpty { "en" })
    val rated = ratings.filter { it.userId == user.id }.mapNotNull { movies[it.movieId] }
    val directors = rated.flatMap { m -> m.crew.filter { it.role == "Director" }.map { it.personId }.distinct() }.mapNotNull { people[it] }
    val actors = rated.flatMap { m -> m.cast.map { it.personId }.distinct() }.mapNotNull { people[it] }
    val countryCodes = rated.flatMap { it.countries.distinct() }
    val language = { code: String -> Locale(code).getDisplayLanguage(locale) }
    val country = { code: String -> Locale("", code).getDisplayCountry(locale) }
    val years = rated.groupingBy { m -> m.releaseDate?.let { Instant.ofEpochSecond(it).atZone(ZoneOffset.UTC).year } ?: 0 }.eachCount()
    return wrapped(mapOf(
        "total_directors" to directors.distinct().size, "total_movies" to rated.size, "total_countries" to countryCodes.distinct().size,
        "total_time" to rated.sumOf { it.runtime ?: 0 },
        "rated_by_years" to years.toSortedMap().map { (year, count) -> mapOf("year" to year, "count" to count) },
        "top_genres" to topOf(genres.associateWith { g -> rated.count { it.id in g.movies } }.filterValues { it > 0 }) { it.name }
            .map { (g, n) -> mapOf("id" to g.id, "name" to g.name, "count" to n, "emoji" to (g.emoji ?: ""), "name_lang" to g.name) },
        "top_casts" to topOf(actors.groupingBy { it }.eachCount()) { it.name }.map { (p, n) -> crewItem(p, n) },
        "top_directors" to topOf(directors.groupingBy { it }.eachCount()) { it.name }.map { (p, n) -> crewItem(p, n) },
        "top_languages" to topOf(rated.mapNotNull { it.language }.groupingBy { it }.eachCount(), language)
            .map { (code, n) -> mapOf("code" to code, "name" to language(code), "count" to n) },
        "top_countries" to topOf(countryCodes.groupingBy { it }.eachCount(), country)
            .map { (code, n) -> mapOf("code" to code, "name" to country(code), "count" to n) }
    ), "Statistics.")
}
