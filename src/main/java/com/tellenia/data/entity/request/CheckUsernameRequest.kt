/*
 * Request body holding a single non-null username string.
 */
package com.tellenia.data.entity.request

data class CheckUsernameRequest(val username: String)
