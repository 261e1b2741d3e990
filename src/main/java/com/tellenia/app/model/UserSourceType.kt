/*
 * Enumerates three user source kinds; the empty parentheses declare no constructor properties.
 */
package com.tellenia.app.model

enum class UserSourceType() {
    FACEBOOK_FRIENDS,
    POPULAR_USERS,
    SEARCH_USER
}
