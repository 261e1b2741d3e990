/*
 * Callback for a tapped notification; empty ignores every call and serves as the default listener.
 */
package com.tellenia.app.fragment.notification.adapter

import com.tellenia.domain.model.notification.Notification

interface OnNotificationClick {
    fun onNotificationClick(notification: Notification)

    companion object {
        val empty = object : OnNotificationClick {
            override fun onNotificationClick(notification: Notification) {
            }
        }
    }
}
