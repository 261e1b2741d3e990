/*
 * Names the two stages that CreateAccountState.registerMode can hold.
 */
package com.tellenia.app.fragment.register

enum class RegisterMode {
    CREATE_ACCOUNT,
    CONFIRM_EMAIL,
}
