// Stand-in for the app's backend (api/admin hosts), not the real server: in-memory state seeded from backend-seed.json.
// This file: finding and following people (Facebook friends, recommended users, user search, follow, unfollow) and
// leaving the onboarding.
package standin.backend

import kotlin.math.abs
import kotlin.math.roundToInt

internal fun BackendServer.socialRoutes(): Map<String, Handler> = mapOf(
    "POST /api/getUserFbFriends" to this::facebookFriends,
    "POST /api/getCorrelatedUsers" to this::recommendedUsers,
    "POST /api/searchUser" to this::searchUser,
    "POST /api/follow" to this::follow,
    "POST /api/unfollow" to this::unfollow,
    "POST /api/skipOnboarding" to this::skipOnboarding,
)

// reply shapes (FacebookUserResponse, PopularUserResponse, SearchedUserResponse, FollowUserResponse)

/** How close two users' tastes are, 0-100: 100 less the mean star gap over the movies both rated (0 with none). */
internal fun BackendServer.correlation(a: User, b: User): Int {
    val gaps = ratings.filter { it.userId == a.id }.mapNotNull { r ->
        ratings.find { it.userId == b.id && it.movieId == r.movieId }?.let { abs(it.rating - r.rating) }
    }
    return if (gaps.isEmpty()) 0 else (100 - gaps.average() / 4.5 * 100).roundToInt()
}

internal fun BackendServer.isFollowing(userId: Long, authorId: Long) = Follow(userId, authorId) in follows

internal fun isPro(u: User) = isSet(u.fields["pro_active"])

internal fun BackendServer.personItem(u: User, me: User): Map<String, Any?> = mapOf(
    "id" to u.id, "username" to u.username, "first_name" to u.firstName, "last_name" to u.lastName, "image" to (u.image ?: ""),
    "correlation" to correlation(me, u), "ratings_count" to (u.counts["ratings"] ?: 0),
    "ratings_with_description_count" to (u.counts["reviews"] ?: 0), "is_following" to isFollowing(me.id, u.id),
    "is_blocked" to (Block(me.id, u.id) in blocks)
)

internal fun nameMatches(u: User, text: String) =
    listOf(u.username, u.firstName, u.lastName, "${u.firstName} ${u.lastName}").any { it?.contains(text, ignoreCase = true) == true }

internal fun BackendServer.people(c: Call, list: List<User>, me: User, pro: (User) -> Any) =
    wrapped(list.page(c).map { personItem(it, me) + ("pro_active" to pro(it)) }, "Users.", list.size)

// handlers

/** The caller's Facebook friends who use the app, filtered by name when one is given. */
private fun BackendServer.facebookFriends(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val name = c.str("name").trim()
    val list = me.fbFriends.mapNotNull { users[it] }.filter { name.isEmpty() || nameMatches(it, name) }
    return people(c, list, me) { isPro(it) }
}

/** Everyone else, closest taste first. */
private fun BackendServer.recommendedUsers(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val list = users.values.filter { it.id != me.id }
        .sortedWith(compareByDescending<User> { correlation(me, it) }.thenByDescending { it.counts["ratings"] ?: 0 })
    return people(c, list, me) { if (isPro(it)) 1 else 0 }
}

/** Other users whose username or name holds the typed text; nothing for a blank one. */
private fun BackendServer.searchUser(c: Call): Reply {
    val me = caller(c) ?: return noUser
    val name = c.str("name").trim()
    val list = if (name.isEmpty()) emptyList() else users.values.filter { it.id != me.id && nameMatches(it, name) }
    return people(c, list, me) { isPro(it) }
}

private fun BackendServer.setFollowing(c: Call, follow: Boolean): Reply {
    val me = caller(c) ?: return noUser
    val author = c.str("author_id").toLongOrNull()?.let { users[it] } ?: return failed("User not found.", 404)
    if (author.id == me.id) return failed("You cannot follow yourself.")
    if (follow && follows.add(Follow(me.id, author.id))) notify(author.id, me.id, 1)
    if (!follow) follows -= Follow(me.id, author.id)
    recount(me)
    recount(author)
    return wrapped(mapOf("is_following" to follow, "user_level" to statusOf(me)), if (follow) "Followed." else "Unfollowed.")
}

private fun BackendServer.follow(c: Call): Reply = setFollowing(c, true)

private fun BackendServer.unfollow(c: Call): Reply = setFollowing(c, false)

/** The user is done with the onboarding: later logins don't ask for it. */
private fun BackendServer.skipOnboarding(c: Call): Reply {
    val me = caller(c) ?: return noUser
    me.onboarding = 0
    return wrapped(null, "Onboarding skipped.")
}
