/*
 * Links an id and a type string to a RatersUserModel user that can be reassigned.
 */
package com.tellenia.app.network.responses

data class LikesResponse(
  val id: Long,
  var user: RatersUserModel,
  val type: String
)
