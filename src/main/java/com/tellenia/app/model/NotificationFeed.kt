/*
 * Pairs a notification feed's numeric id, defaulting to zero, with a type string.
 */
package com.tellenia.app.model

data class NotificationFeed(
    val id: Long = 0,
    val type: String
)
