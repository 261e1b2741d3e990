/*
 * Routes a tapped notification to a screen. A notification without a feed opens the sender's
 * profile. One with a feed opens the comments screen. Arguments travel as Bundle entries built
 * through PresentationMappers.
 */
package com.tellenia.app.fragment.notification.ui

import android.os.Bundle
import androidx.navigation.NavController
import com.tellenia.app.R
import com.tellenia.app.fragment.notification.adapter.NotificationAdapter
import com.tellenia.app.fragment.notification.vm.NotificationViewModel
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.domain.model.notification.Notification

class NotificationDelegate(
    val viewModel: NotificationViewModel,
    val adapter: NotificationAdapter,
    val navController: NavController,
) {

    fun onNotificationClick(notification: Notification) {
        // No feed means there is no post to show, so the profile is opened.
        if (notification.feed == null)
            navController.navigate(
                R.id.action_notificationFragment_to_profileFragment,
                Bundle().apply {
                    // The "user" entry is null when the notification has no user.
                    putParcelable("user", notification.user?.let { PresentationMappers.mapToRatersUser(it) })
                }
            )
        else {
            navController.navigate(
                R.id.action_notificationFragment_to_fragmentComments,
                Bundle().apply {
                    notification.feed?.let { putParcelable("feed", PresentationMappers.mapToFeedResponseData(it)) }
                    putString("type", notification.feed?.type)
                    // Always true on this path, so the comments screen can tell it was opened from
                    // here.
                    putBoolean("isFromNotification", true)
                    // comment_id is put only when the feed carries one, so the receiver must treat
                    // it as optional.
                    notification.feed?.commentId?.let { putLong("comment_id", it) }
                }
            )
        }

    }
}
