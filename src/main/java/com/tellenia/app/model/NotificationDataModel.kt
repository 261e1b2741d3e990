/*
 * Notification payload whose fields all default, badge and type to 0, user and feed to null.
 */
package com.tellenia.app.model

data class NotificationDataModel(
    val badge: Int = 0,
    val type: Int = 0,
    val user: NotificationUser? = null,
    val feed: NotificationFeed? = null,
)
