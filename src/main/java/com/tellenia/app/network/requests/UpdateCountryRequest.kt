/*
 * Request body for a user's country code and language, with android_device defaulting to 1.
 */
package com.tellenia.app.network.requests

data class UpdateCountryRequest (
  val user_id: Long,
  val country_code: String? = null,
  val lang: String? = null,
  val android_device:Int = 1,
)
