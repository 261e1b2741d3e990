/*
 * Plain data holder for a friend: nullable id and nullable name.
 */
package com.tellenia.app.network.responses

data class Friend(
    val id: String?,
    val name: String?
)
