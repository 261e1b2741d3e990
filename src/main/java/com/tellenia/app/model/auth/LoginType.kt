/*
 * Sign-in methods a login can use; NONE marks that no login is in progress.
 */
package com.tellenia.app.model.auth

enum class LoginType {
    GOOGLE, FACEBOOK, EMAIL, NONE
}
