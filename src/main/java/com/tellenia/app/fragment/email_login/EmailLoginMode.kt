/*
 * The two steps the email sign-in screen can show; the state defaults to LOGIN.
 */
package com.tellenia.app.fragment.email_login

enum class EmailLoginMode {
    LOGIN,
    CONFIRM_EMAIL
}
