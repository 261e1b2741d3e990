/*
 * A country with a required numeric id and an optional code and name.
 */
package com.tellenia.data.entity.local

data class UserCountryEntity(
    val id: Int,
    val code: String? = null,
    val name: String? = null,
)
