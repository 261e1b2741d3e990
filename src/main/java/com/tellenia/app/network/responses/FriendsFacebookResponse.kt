/*
 * Wraps a list of Friend entries in a field named data.
 */
package com.tellenia.app.network.responses

data class FriendsFacebookResponse(
  val data: List<Friend>
)
