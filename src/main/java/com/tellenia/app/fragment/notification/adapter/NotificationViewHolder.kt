/*
 * Fills one notification row from the sender's avatar, text built from the type and sender, an
 * unread badge and a relative time.
 */
package com.tellenia.app.fragment.notification.adapter

import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemNotificationBinding
import com.tellenia.app.fragment.notification.ui.bindAgoTime
import com.tellenia.app.fragment.notification.ui.bindNotification
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.setIsVisible
import com.tellenia.domain.model.notification.Notification

class NotificationViewHolder(
    private val binding: ItemNotificationBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        notify: Notification,
    ) {
        // user may be null, and then a null image is passed on.
        binding.ivProfileImage.bindAvatar(notify.user?.image)
        binding.tvNotificationText.bindNotification(notify.type,notify.user)
        // The badge is visible only while the notification is unread.
        binding.tvBadge.setIsVisible(!notify.isRead)
        binding.tvTime.bindAgoTime(notify.createdAt)
    }
}
