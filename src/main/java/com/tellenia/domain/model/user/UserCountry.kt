/*
 * Only id is required; code and name default to null when omitted.
 */
package com.tellenia.domain.model.user

data class UserCountry(
    val  id: Int,
    val  code: String? = null,
    val name: String? = null
)
