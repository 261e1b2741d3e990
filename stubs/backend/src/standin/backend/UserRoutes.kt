// Stand-in for the app's backend (api/admin hosts), not the real server: in-memory state seeded from backend-seed.json.
// This file: the user endpoints (status levels, the user's status, profile fields, device token, country list, receipts).
package standin.backend

internal fun BackendServer.userRoutes(): Map<String, Handler> = mapOf(
    "POST /levels" to this::statusLevels,
    "POST /user/level" to this::userStatus,
    "POST /api/closeLevel" to this::closeLevel,
    "POST /api/updateUser" to this::updateUser,
    "GET /cinema/country-list" to this::countryList,
    "POST /user" to this::deviceToken,
    "POST /saveAndCheckReceipt" to this::saveAndCheckReceipt,
)

// reply shapes (RatersResponse<T>, UserStatusApiResponse, StatusLevelsResponse, EmptyUserResponse / RatersUserResponse)

/** The six counts of ProgressApiResponse, by their JSON keys. */
private val countKeys = listOf("ratings", "watchlisted", "reviews", "followings", "discussion_boards", "followers")

/** updateUser fields RatersUserResponse reads as Boolean while the app sends them as 0/1. */
private val flagFields = setOf("pro_active", "popup_showed", "android_device", "web_device", "ios_device")

/** Fields updateUser never changes. */
private val lockedFields = setOf("user_id", "id", "email", "password", "email_verified")

internal fun wrapped(data: Any?, message: String, total: Int? = null) =
    Reply(200, mapOf("result" to true, "error" to false, "message" to message, "data" to data, "meta" to null, "total" to total))

internal fun failed(message: String, status: Int = 422) =
    Reply(status, mapOf("result" to false, "error" to true, "message" to message, "data" to null))

internal val noUser = failed("User not found.", 404)

internal fun BackendServer.caller(c: Call): User? = c.str("user_id").toLongOrNull()?.let { users[it] }

/** The highest level whose every threshold the user's counts reach; on a step up the new-level flag is set. */
private fun BackendServer.currentLevel(u: User): Level? {
    val reached = levels.lastOrNull { l -> countKeys.all { (u.counts[it] ?: 0) >= (l.params[it] ?: 0) } } ?: return null
    val before = levels.find { it.id == u.levelId }
    if (reached.id != u.levelId) {
        if (before != null && reached.progress > before.progress) u.newLevel = true
        u.levelId = reached.id
    }
    return reached
}

internal fun updatedUser(u: User): Map<String, Any?> =
    profile(u) + u.fields.mapValues { (k, v) -> if (k in flagFields) isSet(v) else v }

/** An updateUser flag as the app sends it: 1 (or true) is set. */
internal fun isSet(flag: String?) = flag == "1" || flag.equals("true", ignoreCase = true)

// handlers

/** The levels don't depend on the user, so any user_id (the app sends -1 when signed out) gets them. */
private fun BackendServer.statusLevels(c: Call): Reply = wrapped(mapOf("levels" to levels), "Status levels.", levels.size)

private fun BackendServer.userStatus(c: Call): Reply {
    val user = caller(c) ?: return noUser
    return wrapped(statusOf(user), "User status.")
}

/** UserStatusApiResponse: the user's level and counts (also the user_level of rating and follow replies). */
internal fun BackendServer.statusOf(user: User): Map<String, Any?> {
    val level = currentLevel(user)
    return mapOf("name" to level?.name, "progress" to level?.progress, "icon" to level?.icon, "new_lvl" to user.newLevel,
        "params" to countKeys.associateWith { user.counts[it] ?: 0 })
}

private fun BackendServer.closeLevel(c: Call): Reply {
    val user = caller(c) ?: return noUser
    user.newLevel = false
    return wrapped(null, "Level closed.")
}

/** Stores every given field: username, names and image on the typed profile, the rest (country_code, bio, ...) as sent. */
private fun BackendServer.updateUser(c: Call): Reply {
    val user = caller(c) ?: return noUser
    val username = c.params["username"]?.let { c.str("username").trim() }
    if (username?.isEmpty() == true) return failed("The username field is required.")
    if (username != null && users.values.any { it.id != user.id && it.username.equals(username, ignoreCase = true) })
        return failed("The username has already been taken.")
    for (key in c.params.keys - lockedFields) {
        val value = c.str(key)
        when (key) {
            "username" -> user.username = username!!
            "first_name" -> user.firstName = value
            "last_name" -> user.lastName = value
            "image" -> user.image = value.ifEmpty { null }
            else -> user.fields[key] = value
        }
    }
    return wrapped(updatedUser(user), "User updated.")
}

private fun BackendServer.countryList(c: Call): Reply = wrapped(countries, "Countries.", countries.size)

private fun BackendServer.deviceToken(c: Call): Reply {
    val user = caller(c) ?: return noUser
    val token = c.str("device_token").trim()
    if (token.isEmpty()) return failed("The device token field is required.")
    user.deviceToken = token
    return wrapped(null, "Device token saved.")
}

/** A receipt passes only when a test has registered it as paid (the real server asks Google Play); it is then the user's. */
private fun BackendServer.saveAndCheckReceipt(c: Call): Reply {
    val user = caller(c) ?: return noUser
    val receipt = c.str("receipt")
    if (receipt !in paidReceipts) return failed("The receipt could not be verified.", 403)
    user.fields["receipt"] = receipt
    return wrapped(null, "Receipt saved.")
}
