/*
 * Two-value login status: logged in or logged out.
 */
package com.tellenia.app.model.auth

enum class AuthState {
    LOGGED_IN, LOGGED_OUT
}
