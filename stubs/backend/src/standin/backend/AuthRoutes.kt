// Stand-in for the app's backend (api/admin hosts), not the real server: in-memory state seeded from backend-seed.json.
// This file: the auth endpoints (login, register, Facebook/Google sign-in, e-mail codes and changes, password reset,
// token refresh, password change, logout).
package standin.backend

internal fun BackendServer.authRoutes(): Map<String, Handler> = mapOf(
    "POST /api/login" to this::login,
    "POST /auth/facebook_token" to this::facebookToken,
    "POST /auth/google_token" to this::googleToken,
    "POST /api/register" to this::register,
    "POST /api/check-username" to this::checkUsername,
    "POST /api/send-otp" to this::sendOtp,
    "POST /resend/otp" to this::resendOtp,
    "POST /register/confirm" to this::confirmRegistration,
    "POST /api/verify-otp" to this::verifyOtp,
    "POST /api/verify-otp-change-email" to this::verifyOtpChangeEmail,
    "POST /password/email" to this::passwordEmail,
    "POST /password/otp" to this::passwordOtp,
    "POST /password/reset" to this::passwordReset,
    "POST /api/refresh-token" to this::refreshToken,
    "POST /password/change" to this::passwordChange,
    "POST /api/check-email" to this::checkEmail,
    "POST /api/logout" to this::logout,
)

// reply shapes (AuthResponse, ResetPasswordResponse / VerifyEmailResponse, SignUpErrorResponse)

internal fun profile(u: User): Map<String, Any?> = mapOf(
    "id" to u.id, "fb_id" to u.fbId, "google_id" to u.googleId, "email" to u.email, "username" to u.username,
    "first_name" to u.firstName, "last_name" to u.lastName, "image" to u.image, "onboarding" to u.onboarding,
    "email_verified" to u.emailVerified, "is_need_verify_email" to !u.emailVerified
)

private fun auth(message: String, user: User? = null, token: String? = null, result: Boolean = true, otp: Boolean = false) =
    Reply(200, mapOf("result" to result, "error" to !result, "otp" to otp, "token" to token, "message" to message,
        "data" to user?.let { mapOf("user" to profile(it)) }))

private fun ok(message: String? = null, otp: Boolean = false) =
    Reply(200, mapOf("error" to false, "otp" to otp, "status" to "ok", "message" to message))

/** SignUpErrorResponse: message is field -> list of texts. */
private fun signUpError(key: String, fields: Map<String, List<String>>, status: Int = 422) =
    Reply(status, mapOf("error" to true, "error_key" to key, "message" to fields))

internal val unauthenticated = Reply(401, mapOf("error" to true, "message" to "Unauthenticated."))

private val invalidCode = signUpError("error.noValidateCode", mapOf("code" to listOf("The code is invalid.")))

private val invalidResetCode = signUpError("error.noValidateCode", mapOf("code" to listOf("This password reset code is invalid.")))

// handlers

private fun BackendServer.login(c: Call): Reply {
    val user = userByEmail(c.str("email"))
        ?: return signUpError("error.invalidInputEmailError", mapOf("email" to listOf("These credentials do not match our records.")))
    if (user.password.isEmpty() || user.password != c.str("password"))
        return signUpError("error.invalidInputPasswordError", mapOf("password" to listOf("The password is incorrect.")))
    return auth("Logged in.", user, newToken(user))
}

private fun BackendServer.facebookToken(c: Call): Reply = socialLogin("facebook", c.str("token").trim())

private fun BackendServer.googleToken(c: Call): Reply {
    if (c.str("google_client_id").isBlank())
        return signUpError("error.requestValidate", mapOf("google_client_id" to listOf("The google client id field is required.")))
    return socialLogin("google", c.str("token").trim())
}

/**
 * The provider account the token belongs to (a new one, sharing no e-mail, for a token not seen before) signs in
 * its user: the one it signed in before, else the user with the e-mail it shares, else a new user made from it
 * (onboarding to do; its e-mail counts as verified only when the provider shared one).
 */
private fun BackendServer.socialLogin(provider: String, token: String): Reply {
    if (token.isEmpty()) return signUpError("error.requestValidate", mapOf("token" to listOf("The token field is required.")))
    val account = socialAccounts.find { it.provider == provider && it.token == token }
        ?: SocialAccount(provider, token, accountId = "$provider-${socialAccounts.size + 1}").also { socialAccounts += it }
    val user = account.userId?.let { users[it] } ?: account.email?.let { userByEmail(it) } ?: newSocialUser(account)
    account.userId = user.id
    if (provider == "facebook") user.fbId = account.accountId else user.googleId = account.accountId
    return auth("Logged in.", user, newToken(user))
}

/** A user for a social account: no password; the username comes from the first name (or the provider), made unique. */
private fun BackendServer.newSocialUser(account: SocialAccount): User {
    val base = (account.firstName ?: account.provider).lowercase().filter { it.isLetterOrDigit() }.ifEmpty { account.provider }
    val username = generateSequence(1) { it + 1 }.map { if (it == 1) base else "$base$it" }
        .first { name -> users.values.none { it.username.equals(name, ignoreCase = true) } }
    val user = User(
        id = (users.keys.maxOrNull() ?: 0) + 1, email = account.email.orEmpty(), username = username,
        firstName = account.firstName, lastName = account.lastName, emailVerified = account.email != null, onboarding = 1
    )
    users[user.id] = user
    return user
}

private fun BackendServer.register(c: Call): Reply {
    val email = c.str("email").trim()
    val username = c.str("username").trim()
    val password = c.str("password")
    val errors = LinkedHashMap<String, List<String>>()
    var key = "error.requestValidate"
    when {
        email.isEmpty() -> errors["email"] = listOf("The email field is required.")
        userByEmail(email) != null -> { errors["email"] = listOf("The email has already been taken."); key = "error.emailAlreadyTaken" }
    }
    when {
        username.isEmpty() -> errors["username"] = listOf("The username field is required.")
        users.values.any { it.username.equals(username, ignoreCase = true) } -> errors["username"] = listOf("The username has already been taken.")
    }
    if (password.length < 8) errors["password"] = listOf("The password must be at least 8 characters.")
    if (password != c.str("password_confirmation")) errors["password_confirmation"] = listOf("The password confirmation does not match.")
    if (errors.isNotEmpty()) return signUpError(key, errors)

    val user = User(
        id = (users.keys.maxOrNull() ?: 0) + 1, email = email, username = username,
        firstName = c.str("first_name").ifEmpty { null }, lastName = c.str("last_name").ifEmpty { null },
        password = password, emailVerified = false, onboarding = 1
    )
    users[user.id] = user
    return auth("Registered.", user, newToken(user))
}

private fun BackendServer.checkUsername(c: Call): Reply {
    val username = c.str("username").trim()
    return when {
        username.isEmpty() -> auth("The username field is required.", result = false)
        users.values.any { it.username.equals(username, ignoreCase = true) } -> auth("The username has already been taken.", result = false)
        else -> auth("The username is available.")
    }
}

/** Empty e-mail: a code for the token user's own address; otherwise a code for a new address of the token user. */
private fun BackendServer.sendOtp(c: Call): Reply {
    val user = c.user ?: return unauthenticated
    val email = c.str("email").trim()
    if (email.isEmpty()) {
        if (user.email.isEmpty()) return auth("The email field is required.", result = false)
        issueCode(user.email)
        return auth("A code has been sent to ${user.email}.", otp = true)
    }
    val owner = userByEmail(email)
    if (owner != null && owner.id != user.id) return auth("The email has already been taken.", result = false)
    pendingEmails[user.id] = email
    issueCode(email)
    return auth("A code has been sent to $email.", otp = true)
}

private fun BackendServer.resendOtp(c: Call): Reply {
    val email = c.str("email").trim().ifEmpty { c.user?.email ?: return unauthenticated }
    val known = userByEmail(email) != null || pendingEmails.values.any { it.equals(email, ignoreCase = true) }
    if (!known) return signUpError("error.invalidInputEmailError", mapOf("email" to listOf("We can't find a user with that e-mail address.")))
    issueCode(email)
    return ok("A new code has been sent to $email.", otp = true)
}

private fun BackendServer.confirmRegistration(c: Call): Reply {
    val email = c.str("email").trim().ifEmpty { c.user?.email ?: return unauthenticated }
    val user = userByEmail(email)
        ?: return signUpError("error.invalidInputEmailError", mapOf("email" to listOf("We can't find a user with that e-mail address.")))
    if (!codeMatches(email, c.str("code")))
        return signUpError("error.noValidateCode", mapOf("code" to listOf("The code is invalid.")))
    codes.remove(email.lowercase())
    user.emailVerified = true
    return auth("E-mail confirmed.", user, newToken(user))
}

/** VerifyCurrentEmailRequest: the code last sent to the token user's own e-mail (send-otp with no e-mail) verifies it. */
private fun BackendServer.verifyOtp(c: Call): Reply {
    val user = c.user ?: return unauthenticated
    if (!codeMatches(user.email, c.str("otp"))) return invalidCode
    codes.remove(user.email.lowercase())
    user.emailVerified = true
    return ok("E-mail verified.")
}

/** ChangeEmailRequest: the code last sent to the token user's pending new e-mail (send-otp) makes it the user's verified e-mail. */
private fun BackendServer.verifyOtpChangeEmail(c: Call): Reply {
    val user = c.user ?: return unauthenticated
    val email = c.str("email").trim()
    if (!pendingEmails[user.id].equals(email, ignoreCase = true) || !codeMatches(email, c.str("code"))) return invalidCode
    val owner = userByEmail(email)
    if (owner != null && owner.id != user.id)
        return signUpError("error.emailAlreadyTaken", mapOf("email" to listOf("The email has already been taken.")))
    pendingEmails.remove(user.id)
    codes.remove(email.lowercase())
    user.email = email
    user.emailVerified = true
    return ok("E-mail changed.")
}

private fun BackendServer.passwordEmail(c: Call): Reply {
    val user = userByEmail(c.str("email"))
        ?: return signUpError("error.invalidInputEmailError", mapOf("email" to listOf("We can't find a user with that e-mail address.")))
    issueCode(user.email)
    return ok("We have e-mailed your password reset code.", otp = true)
}

private fun BackendServer.passwordOtp(c: Call): Reply =
    if (codeMatches(c.str("email"), c.str("code"))) ok("The code is valid.")
    else invalidResetCode

private fun BackendServer.passwordReset(c: Call): Reply {
    val email = c.str("email")
    val password = c.str("password")
    val user = userByEmail(email)
    return when {
        user == null || !codeMatches(email, c.str("code")) -> invalidResetCode
        else -> newPasswordError(c) ?: run {
            user.password = password
            codes.remove(email.trim().lowercase())
            ok("Your password has been reset.")
        }
    }
}

private fun BackendServer.refreshToken(c: Call): Reply {
    val user = c.user ?: return unauthenticated
    return auth("Token refreshed.", user, newToken(user))
}

/** What is wrong with the new password (and its confirmation) a reset or change sends, if anything. */
private fun newPasswordError(c: Call): Reply? = when {
    c.str("password").length < 8 -> signUpError("error.requestValidate", mapOf("password" to listOf("The password must be at least 8 characters.")))
    c.str("password") != c.str("password_confirmation") ->
        signUpError("error.passwordNotMatchError", mapOf("password_confirmation" to listOf("The password confirmation does not match.")))
    else -> null
}

/** The token user's password, when the old one matches and the new one follows the same rules as a reset. */
private fun BackendServer.passwordChange(c: Call): Reply {
    val user = c.user ?: return unauthenticated
    return when {
        user.password.isEmpty() || user.password != c.str("old_password") ->
            signUpError("error.invalidInputPasswordError", mapOf("old_password" to listOf("The old password is incorrect.")))
        else -> newPasswordError(c) ?: run {
            user.password = c.str("password")
            ok("Your password has been changed.")
        }
    }
}

/** A new e-mail for the token user: well formed and not another user's. */
private fun BackendServer.checkEmail(c: Call): Reply {
    val user = c.user ?: return unauthenticated
    val email = c.str("email").trim()
    val owner = userByEmail(email)
    return when {
        !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) ->
            signUpError("error.requestValidate", mapOf("email" to listOf("The email must be a valid email address.")))
        owner != null && owner.id != user.id ->
            signUpError("error.emailAlreadyTaken", mapOf("email" to listOf("The email has already been taken.")))
        else -> ok()
    }
}

/** Ends the session: the token no longer signs anyone in. */
private fun BackendServer.logout(c: Call): Reply {
    c.user ?: return unauthenticated
    tokens.remove(c.token)
    return ok("Logged out.")
}
