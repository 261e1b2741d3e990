// Stand-in for the app's backend (api/admin hosts), not the real server: in-memory state seeded from backend-seed.json.
// This file: the caller's notifications, which the state makes (a follow, a like, a comment or a mention by another user
// adds one for the user it concerns), and marking them read.
package standin.backend

internal fun BackendServer.notificationRoutes(): Map<String, Handler> = mapOf(
    "POST /api/getNotifications" to this::notificationList,
    "POST /api/updateIsRead" to this::updateIsRead,
)

/** Tells user [to] that [from] did what [type] says (1 follow, 3 like of a post, 4 comment on it, 5 like of a comment, 7 mention). */
internal fun BackendServer.notify(to: Long, from: Long, type: Int, post: Post? = null, commentId: Long? = null,
                                  time: Long = System.currentTimeMillis() / 1000) {
    if (to == from) return
    notices += Notice((notices.maxOfOrNull { it.id } ?: 0) + 1, to, from, type, post?.type, post?.id, post?.movieId, commentId, time)
}

/** A like of a post tells its author; a like of a comment tells the comment's author. */
internal fun BackendServer.notifyLike(like: Like) {
    if (like.type != "comment") post(like.type, like.postId)?.let { notify(it.userId, like.userId, 3, it) }
    else comments.find { it.id == like.postId }?.let { cm -> notify(cm.userId, like.userId, 5, post(cm.type, cm.postId), cm.id) }
}

/** A comment tells the post's author, and each other user it names with @username. */
internal fun BackendServer.notifyComment(cm: Comment, post: Post) {
    notify(post.userId, cm.userId, 4, post, cm.id, cm.time)
    Regex("@(\\w+)").findAll(cm.text).mapNotNull { m -> users.values.find { it.username.equals(m.groupValues[1], ignoreCase = true) } }
        .filter { it.id != post.userId }.distinct().forEach { notify(it.id, cm.userId, 7, post, cm.id, cm.time) }
}

// reply shapes (NotificationResponse with its UserInfoResponse and FeedInfoResponse)

private fun BackendServer.noticeItem(n: Notice, me: User): Map<String, Any?> = mapOf(
    "id" to n.id, "is_read" to if (n.read) 1 else 0, "created_at" to n.time, "type" to n.type,
    "user" to users[n.fromId]?.let { person(it, me) },
    "feed" to n.postId?.let {
        mapOf("id" to it, "type" to n.postType, "movie_title" to movies[n.movieId]?.title, "feed_url" to "$url/feed/${n.postType}/$it",
            "comment_id" to n.commentId)
    })

// handlers

/** The caller's notifications, newest first. */
private fun BackendServer.notificationList(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val list = notices.filter { it.userId == me.id }.sortedWith(compareByDescending<Notice> { it.time }.thenByDescending { it.id })
    return wrapped(list.page(c).map { noticeItem(it, me) }, "Notifications.", list.size)
}

/** Marks all the caller's notifications read. */
private fun BackendServer.updateIsRead(c: Call): Reply {
    val me = caller(c) ?: return noUser
    notices.filter { it.userId == me.id }.forEach { it.read = true }
    return wrapped(null, "Notifications read.")
}
