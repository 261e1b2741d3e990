/*
 * Wraps a single numeric user id that defaults to zero when omitted.
 */
package com.tellenia.app.model

data class NotificationUser (
    val id : Long =0
        )
