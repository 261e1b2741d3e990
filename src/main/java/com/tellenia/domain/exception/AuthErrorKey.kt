package com.tellenia.domain.exception

/**
Represents error keys used for authentication-related errors.
@property key The string value associated with the error key.
 */
enum class AuthErrorKey(val key: String) {
    // General errors
    SERVER_ERROR("error.serverError"),
    /**
     * This is the fallback used by from() and by several exceptions, so changing its key alters
     * how unknown errors appear.
     */
    UNEXPECTED_ERROR("error.unexpectedError"),
    NO_INTERNET_CONNECTION_ERROR("error.noInternetConnectionError"),

    // Specific errors
    INVALID_INPUT_EMAIL("error.invalidInputEmailError"),
    INVALID_INPUT_PASSWORD("error.invalidInputPasswordError"),
    INPUT_FIELD_REQUIRED("error.invalidInputFieldRequiredError"),
    LEAK_INPUT_PASSWORD("error.leakPasswordError"),
    CONFIRM_PASSWORD_NOT_MATCH("error.passwordNotMatchError"),
    VALIDATION_FAILED("error.requestValidate"),
    INVALID_TOKEN("error.invalidToken"),
    SEND_EMAIL_TOO_MANY_ATTEMPTS("error.sendEmailCooldown"),
    SEND_ATTEMPTS_FAILED("error.sendEmailAttempts"),
    CONFIRM_EMAIL_INVALID_TOKEN("error.noValidateCode"),
    REGISTER_EMAIL_ALREADY_TAKEN("error.emailAlreadyTaken");

    companion object {
        /**
         * Returns the corresponding [AuthErrorKey] based on the given error key string.
         * If no matching key is found, returns [UNEXPECTED_ERROR].
         *
         * @param errorKey The error key string to match against the enum values.
         * @return The matching [AuthErrorKey] enum value.
         */
        fun from(errorKey: String?): AuthErrorKey {
            // Exact, case-sensitive match on the key string, so a null or unrecognised key falls
            // back to UNEXPECTED_ERROR. Keys must stay unique because find returns only the first
            // match.
            return entries.find { it.key == errorKey } ?: UNEXPECTED_ERROR
        }
    }
}
