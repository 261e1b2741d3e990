/*
 * Country record with a required numeric id; code and name default to null.
 */
package com.tellenia.data.entity.response.user

data class CountryResponse (
    val id: Int,
    val code: String? = null,
    val name: String? = null
)
