/*
 * Closed set of username-check states; only Error carries a message.
 */
package com.tellenia.app.network.responses

sealed interface UsernameCheckStatus {
    object Initial : UsernameCheckStatus
    object Verified : UsernameCheckStatus
    data class Error(val message: String) : UsernameCheckStatus
}
