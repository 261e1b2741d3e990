/*
 * Exposes a cached paged stream of notifications and launches loading and read-marking through use
 * cases. notificationsFlow reads the use case's flow, while getNotifications invokes that same use
 * case with the stored user id and locale.
 */
package com.tellenia.app.fragment.notification.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.network.RatersAdmin
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.notification.Notification
import com.tellenia.domain.usecase.notifications.GetUserNotificationsUseCase
import com.tellenia.domain.usecase.notifications.UpdateIsReadUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Background synchronization is triggered
 * in the constructor (when the ViewModel is created).
 */
class NotificationViewModel(
    app: Application,
    private val api: RatersAdmin,
    private val localStorage: LocalStorage,
    private val getUserNotificationsUseCase: GetUserNotificationsUseCase,
    private val updateIsReadUseCase: UpdateIsReadUseCase,
) : BaseViewModel(app) {

    /**
     * cachedIn keeps loaded pages in viewModelScope, so collectors after a configuration change
     * reuse them.
     */
    val notificationsFlow: Flow<PagingData<Notification>> =
        getUserNotificationsUseCase.flow.cachedIn(viewModelScope)

    init {
        // Runs after notificationsFlow is set, because initializers execute in declaration order.
        getNotifications()
    }

    fun makeNotificationRead() {

        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            updateIsReadUseCase.invoke()
        }
    }

    fun getNotifications() {
        viewModelScope.launch {
            // With no stored user and no locale, this sends userId -1 and lang "en".
            getUserNotificationsUseCase(
                GetUserNotificationsUseCase.Params(
                    userId = localStorage.user?.id ?: -1L,
                    lang = localStorage.locale ?: "en"
                )
            )
        }
    }
}
