// Stand-in for the app's backend (api/admin hosts), not the real server: in-memory state seeded from backend-seed.json.
// This file: the timeline endpoints (the feed, liking a post or comment and who liked a post, blocking users, promoted-movie
// counts) and the caller's own profile; the caller is the user whose bearer token came.
package standin.backend

internal fun BackendServer.feedRoutes(): Map<String, Handler> = mapOf(
    "POST /api/getFeed" to this::feed,
    "POST /api/likeUnlikeFeed" to this::likeUnlike,
    "GET /feed/likes" to this::feedLikes,
    "POST /user/block" to this::block,
    "POST /user/unblock" to this::unblock,
    "POST /movie-ads" to this::movieAds,
    "POST /api/getMyProfile" to this::myProfile,
)

// reply shapes (FeedResponseData with its Movie and RatersUserModel, LikeResponse, LikesResponse, RatersUserResponse)

/** A rating (with or without text) or a discussion, as the feed shows it. */
internal class Post(
    val type: String, val id: Long, val userId: Long, val movieId: Long, val rating: Double, val description: String,
    val spoilers: Boolean, val time: Long
)

/** Every rating and discussion, newest first. */
internal fun BackendServer.posts(): List<Post> =
    (ratings.map { Post("rating", it.id, it.userId, it.movieId, it.rating, it.description, it.spoilers, it.time) } +
        discussions.map { Post("discussion", it.id, it.userId, it.movieId, 0.0, it.description, it.spoilers, it.time) })
        .sortedWith(compareByDescending<Post> { it.time }.thenByDescending { it.id })

internal fun BackendServer.post(type: String, id: Long?): Post? = posts().find { it.type == type && it.id == id }

/** The users who liked the post, in the order they liked it. */
private fun BackendServer.likersOf(p: Post): List<User> =
    likes.filter { it.type == p.type && it.postId == p.id }.mapNotNull { users[it.userId] }

/** RatersUserModel: the person item of the user lists, with the pro flag. */
internal fun BackendServer.person(u: User, me: User): Map<String, Any?> = personItem(u, me) + ("pro_active" to isPro(u))

/** Movie, as the caller sees it; release_date is epoch seconds as text, what the movie page adds is left out (MoviePageRoutes.kt). */
internal fun BackendServer.movieItem(m: Movie, me: User, promoter: Actor? = null): Map<String, Any?> {
    val all = ratings.filter { it.movieId == m.id }
    val mine = all.find { it.userId == me.id }
    val followings = all.filter { isFollowing(me.id, it.userId) }.mapNotNull { users[it.userId] }
    val released = (m.releaseDate ?: 0) <= System.currentTimeMillis() / 1000
    return mapOf("id" to m.id, "tmdb_id" to m.tmdbId.toLongOrNull(), "imdb_id" to m.imdbId, "title" to m.title,
        "description" to m.description, "release_date" to m.releaseDate?.toString(), "backdrop" to m.backdrop, "poster" to m.poster,
        "tmdb_popularity" to m.popularity, "status" to if (released) "Released" else null, "is_released" to released, "type" to m.appType,
        "avg_rating" to (all.map { it.rating }.average().takeIf { all.isNotEmpty() } ?: 0.0), "overall_ratings" to all.size,
        "followers_rating_amount" to followings.size, "followings_who_rated" to followings.map { person(it, me) },
        "raters_friends_count" to followings.size, "raters_other_count" to all.size - followings.size - (if (mine != null) 1 else 0),
        "discussions_count" to discussions.count { it.movieId == m.id },
        "genre" to genres.filter { m.id in it.movies }.map { mapOf("id" to it.id, "name" to it.name) },
        "rated_by_me" to (mine != null), "in_my_watch_list" to (Watch(me.id, m.id) in watchList),
        "my_rating" to mine?.let {
            mapOf("id" to it.id, "description" to it.description, "rating" to it.rating, "created_at" to it.time.toString())
        },
        "ref_url" to "$url/movie/${m.id}", "promoter" to promoter)
}

/** FeedResponseData of a post with its comments: not translated (lang and native_lang are the asked language). */
internal fun BackendServer.feedItem(p: Post, me: User, lang: String): Map<String, Any?> {
    val author = users[p.userId]
    val likers = likersOf(p)
    val thread = commentsOf(p)
    return mapOf("id" to p.id, "type" to p.type, "user" to author?.let { person(it, me) },
        "movie" to movies[p.movieId]?.let { movieItem(it, me) },
        "rating" to p.rating, "description" to p.description.ifEmpty { null }, "spoilers" to p.spoilers, "spoilers_active" to p.spoilers,
        "created_at" to p.time, "likes" to likers.size, "liked" to likers.any { it.id == me.id },
        "list_like_users" to likers.map {
            mapOf("id" to it.id, "username" to it.username, "first_name" to it.firstName, "last_name" to it.lastName)
        },
        "comments" to thread.map { commentItem(it, me, lang) }, "comments_total" to thread.size,
        "is_commented" to thread.any { it.userId == me.id }, "ref_url" to "$url/feed/${p.type}/${p.id}",
        "lang" to lang, "native_lang" to lang, "description_lang" to null, "is_translation_active" to false,
        "pro_active" to (author?.let { isPro(it) } ?: false),
        "rated_by_me" to ratings.any { it.userId == me.id && it.movieId == p.movieId },
        "rated_by_author" to ratings.any { it.userId == p.userId && it.movieId == p.movieId })
}

/** The promoted movie as a feed item of type "ads": its movie carries the promoter, there is no author. */
private fun BackendServer.adItem(p: Promotion, me: User): Map<String, Any?>? = movies[p.movieId]?.let { m ->
    mapOf("id" to m.id, "type" to "ads", "user" to null, "movie" to movieItem(m, me, p.promoter),
        "created_at" to System.currentTimeMillis() / 1000,
        "likes" to 0, "liked" to false, "list_like_users" to emptyList<Any>(), "comments" to emptyList<Any>(), "comments_total" to 0,
        "is_translation_active" to false, "ref_url" to "$url/movie/${m.id}")
}

// handlers

/**
 * The posts of the users the caller follows, less those of users the caller blocked, newest first (discussions only when
 * show_discussion is 1); with show_ads 1, page 1 also holds the promoted movie at index 2.
 */
private fun BackendServer.feed(c: Call): Reply {
    val me = c.user ?: return unauthenticated
    val withDiscussions = isSet(c.str("show_discussion"))
    val list = posts().filter {
        isFollowing(me.id, it.userId) && Block(me.id, it.userId) !in blocks && (withDiscussions || it.type == "rating")
    }
    val items = list.page(c).mapTo(ArrayList()) { feedItem(it, me, c.str("lang").ifEmpty { "en" }) }
    val ad = promotions.firstOrNull()?.let { adItem(it, me) }
    if (ad != null && isSet(c.str("show_ads")) && (c.str("page").toIntOrNull() ?: 1) <= 1) items.add(minOf(2, items.size), ad)
    return wrapped(items, "Feed.", list.size)
}

/**
 * Likes the post (or, with type "comment", the comment), or takes the caller's like back; LikeResponse: the post or
 * comment id (as text), the new state and count. The movie page sends its discussions with type "rating" too: a "rating"
 * id no rating has is taken as a discussion's.
 */
private fun BackendServer.likeUnlike(c: Call): Reply {
    val me = c.user ?: return unauthenticated
    val id = c.str("id").toLongOrNull()
    val like = if (c.str("type") == "comment")
        comments.find { it.id == id }?.let { Like(me.id, "comment", it.id) } ?: return failed("Comment not found.", 404)
    else (post(c.str("type"), id) ?: post("discussion", id).takeIf { c.str("type") == "rating" })
        ?.let { Like(me.id, it.type, it.id) } ?: return failed("Post not found.", 404)
    val liked = like !in likes
    if (liked) likes += like.also { notifyLike(it) } else likes -= like
    val count = likes.count { it.type == like.type && it.postId == like.postId && users[it.userId] != null }
    return wrapped(listOf(mapOf("id" to like.postId.toString(), "liked" to liked, "likes" to count)),
        if (liked) "Liked." else "Unliked.")
}

/** LikesResponse items: who liked the post, each as the caller sees them. */
private fun BackendServer.feedLikes(c: Call): Reply {
    val me = c.user ?: return unauthenticated
    val post = post(c.str("type"), c.str("feed_id").toLongOrNull()) ?: return failed("Post not found.", 404)
    val list = likersOf(post)
    return wrapped(list.page(c).map { mapOf("id" to post.id, "user" to person(it, me), "type" to post.type) }, "Likes.", list.size)
}

private fun BackendServer.setBlocked(c: Call, block: Boolean): Reply {
    val me = c.user ?: return unauthenticated
    val other = c.str("user_block_id").toLongOrNull()?.let { users[it] } ?: return failed("User not found.", 404)
    if (block) blocks += Block(me.id, other.id) else blocks -= Block(me.id, other.id)
    return wrapped(null, if (block) "User blocked." else "User unblocked.")
}

private fun BackendServer.block(c: Call): Reply = setBlocked(c, true)

private fun BackendServer.unblock(c: Call): Reply = setBlocked(c, false)

/** Adds each given 0/1 to the promotion's view, click and promoter-click counts. */
private fun BackendServer.movieAds(c: Call): Reply {
    c.user ?: return unauthenticated
    val promotion = promotions.find { it.movieId == c.str("movie_id").toLongOrNull() } ?: return failed("Promotion not found.", 404)
    promotion.views += c.str("view").toIntOrNull() ?: 0
    promotion.clicks += c.str("click").toIntOrNull() ?: 0
    promotion.promoterClicks += c.str("click_promoter").toIntOrNull() ?: 0
    return wrapped(null, "Promotion counted.")
}

/** RatersUserResponse of the caller: the profile and updateUser fields with the counts, country, status and link (ProfileRoutes.kt). */
private fun BackendServer.myProfile(c: Call): Reply {
    val me = c.user ?: return unauthenticated
    return wrapped(profileItem(me), "Profile.")
}
