/*
 * Splits a name at its first whitespace ("Ann Lee Ray" gives "Ann", "Lee Ray") and pattern-checks
 * emails.
 */
package com.tellenia.app.utils

fun splitFirstAndLastname(name: String) = name.split(Regex("\\s", RegexOption.MULTILINE), limit = 2)

fun isEmailValid(email: String?) = if (email != null) Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\$").matches(email) else false
