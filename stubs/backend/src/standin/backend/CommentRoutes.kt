// Stand-in for the app's backend (api/admin hosts), not the real server: in-memory state seeded from backend-seed.json.
// This file: a post's thread (the post with its comments), adding, editing and deleting comments, and the user suggestions
// for tagging people; the caller is the user whose bearer token came.
package standin.backend

internal fun BackendServer.commentRoutes(): Map<String, Handler> = mapOf(
    "POST /api/getFeedDetails" to this::feedDetails,
    "POST /api/comment" to this::comment,
    "DELETE /comment" to this::deleteComment,
    "GET /user-suggest" to this::userSuggest,
)

// reply shapes (FeedDetailsResponseData, CommentResponse with its FeedUser, TagUser)

/** The post's comments, in the order they were stored (the app sorts them by created_at). */
internal fun BackendServer.commentsOf(p: Post): List<Comment> = comments.filter { it.type == p.type && it.postId == p.id }

/** CommentResponse: not translated (comment_native is the text, native_lang the asked language); FeedUser's texts are never null. */
internal fun BackendServer.commentItem(cm: Comment, me: User, lang: String): Map<String, Any?> {
    val author = users[cm.userId]
    val pro = author?.let { isPro(it) } ?: false
    return mapOf("id" to cm.id, "comment" to cm.text, "comment_native" to cm.text, "native_lang" to lang, "created_at" to cm.time,
        "user" to author?.let {
            mapOf("id" to it.id, "username" to it.username, "image" to (it.image ?: ""), "first_name" to (it.firstName ?: ""),
                "last_name" to (it.lastName ?: ""), "pro_active" to pro)
        },
        "pro_active" to pro, "liked" to (Like(me.id, "comment", cm.id) in likes))
}

// handlers

/** The post as the feed shows it, with its whole thread. */
private fun BackendServer.feedDetails(c: Call): Reply {
    val me = c.user ?: return unauthenticated
    val post = threadPost(c, me) ?: return failed("Post not found.", 404)
    return wrapped(feedItem(post, me, c.str("lang").ifEmpty { "en" }), "Feed details.")
}

/** A to-watch entry as a post of type "watch" whose id is the movie's, as the profile's watch list gives it. */
internal fun watchPost(w: Watch) = Post("watch", w.movieId, w.userId, w.movieId, 0.0, "", false, 0)

/** The post of type and id; for type "watch" the movie's to-watch entry: the caller's, else the first. */
private fun BackendServer.threadPost(c: Call, me: User): Post? {
    val id = c.str("id").toLongOrNull()
    if (c.str("type") != "watch") return post(c.str("type"), id)
    return watchList.filter { it.movieId == id }.sortedByDescending { it.userId == me.id }.firstOrNull()?.let { watchPost(it) }
}

/** Adds the caller's comment to the post, or with comment_id edits the caller's own comment; replies the comment. */
private fun BackendServer.comment(c: Call): Reply {
    val me = c.user ?: return unauthenticated
    val text = c.str("comment").trim()
    if (text.isEmpty()) return failed("The comment field is required.", 400)
    val lang = c.str("lang").ifEmpty { "en" }
    if (c.str("comment_id").isNotEmpty()) {
        val cm = comments.find { it.id == c.str("comment_id").toLongOrNull() } ?: return failed("Comment not found.", 404)
        if (cm.userId != me.id) return failed("Only the author may edit this comment.", 403)
        cm.text = text
        return wrapped(commentItem(cm, me, lang), "Comment updated.")
    }
    val post = threadPost(c, me) ?: return failed("Post not found.", 404)
    val cm = Comment((comments.maxOfOrNull { it.id } ?: 0) + 1, me.id, post.type, post.id, text, System.currentTimeMillis() / 1000)
    comments += cm
    notifyComment(cm, post)
    return wrapped(commentItem(cm, me, lang), "Comment added.")
}

/** Removes the caller's own comment and the likes on it; 204 with no body. */
private fun BackendServer.deleteComment(c: Call): Reply {
    val me = c.user ?: return unauthenticated
    val cm = comments.find { it.id == c.str("comment_id").toLongOrNull() } ?: return failed("Comment not found.", 404)
    if (cm.userId != me.id) return failed("Only the author may delete this comment.", 403)
    comments -= cm
    likes.removeIf { it.type == "comment" && it.postId == cm.id }
    return Reply(204, null)
}

/**
 * TagUser items: other users, not blocked by the caller, whose username or name holds the query (i_am_lucky 1: username is
 * it); each also carries the fields of RatersUser, which the profile opened by a username reads from the same call.
 */
private fun BackendServer.userSuggest(c: Call): Reply {
    val me = c.user ?: return unauthenticated
    val query = c.str("query").trim().removePrefix("@")
    val lucky = isSet(c.str("i_am_lucky"))
    val list = users.values.filter { u ->
        u.id != me.id && Block(me.id, u.id) !in blocks && if (lucky) u.username.equals(query, ignoreCase = true)
        else listOf(u.username, u.firstName, u.lastName).any { it?.contains(query, ignoreCase = true) == true }
    }.sortedBy { it.username }
    return wrapped(list.map {
        mapOf("id" to it.id, "username" to it.username, "first_name" to it.firstName, "last_name" to it.lastName, "email" to null,
            "image" to it.image, "is_following" to isFollowing(me.id, it.id), "correlation" to correlation(me, it),
            "pro_active" to isPro(it)) + ratersUserItem(it, me)
    }, "Users.", list.size)
}
