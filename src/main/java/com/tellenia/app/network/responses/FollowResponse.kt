/*
 * Holds one Boolean, is_following, decoded from a network response.
 */
package com.tellenia.app.network.responses

data class FollowResponse(
  val is_following: Boolean
)
