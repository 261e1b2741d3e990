/*
 * Receives Firebase push messages and shows a localized system notification only while the app is
 * in the background. It also posts a sticky PushReceived event whenever notifications are enabled.
 * Foreground state comes from the process lifecycle, which the service observes between onCreate
 * and onDestroy. onNewToken uploads a refreshed token for the stored user.
 */
package com.tellenia.app.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tellenia.app.R
import com.tellenia.app.activity.main.MainActivity
import com.tellenia.app.network.RatersApi
import com.tellenia.app.platform.areNotificationsEnabled
import com.tellenia.domain.local.LocalStorage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

class RatersFirebaseNotification : FirebaseMessagingService(), LifecycleObserver {

    private val localStorage: LocalStorage by inject()
    private val api: RatersApi by inject()

    val disposables = CompositeDisposable()
    /**
     * Stays false until the process lifecycle reports ON_START after onCreate has registered this
     * observer.
     */
    private var isAppInForeground = false

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
            // The sticky event is posted even in the foreground, so a subscriber that registers
            // later still receives the latest push.
            if (!isAppInForeground) sendNotification(remoteMessage)
            EventBus.getDefault().postSticky(PushReceived())
        }
        super.onMessageReceived(remoteMessage)
    }

    private fun sendNotification(message: RemoteMessage) {
        // First quoted value of the localized body arguments, filled into the localized body string
        val prms = message.toIntent().extras?.getString("gcm.notification.body_loc_args")?.substringAfter("\"")?.substringBefore("\"")
        val idd = message.toIntent().extras?.getString("gcm.notification.body_loc_key")
        // If the key is null or names no string resource, no notification is shown.
        val resId = if (idd == null) 0 else resources.getIdentifier(idd, "string", packageName)
        if (resId == 0) return
        var notificationText = resources.getString(resId)
        // The string takes one argument. A null prms is formatted as the text "null", and a string
        // with no placeholder ignores it.
        notificationText = String.format(notificationText, prms)

        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // MainActivity uses the "push" extra to tell a notification launch apart, and "data"
        // carries the message's data payload, which may be null.
        intent.putExtra("push", "push")
        intent.putExtra("data", message.data["data"])
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new push
        // replaces the extras of the previous one.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_login_center_star)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_launcher))
            .setContentText(notificationText)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            channelId,
            "Raters platform notifications",
            NotificationManager.IMPORTANCE_HIGH,
        )
        channel.setShowBadge(true)
        // Creating a channel that already exists does not reset it; Android only updates its name
        // and description.
        notificationManager.createNotificationChannel(channel)
        // The fixed id 0 means each new notification replaces the one already shown.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e("onNewToken", "onNewToken")
        // With no stored user there is nothing to link the token to, so the upload is skipped. The
        // subscription is not added to disposables.
        if (localStorage.user != null) {
            api.updateToken(localStorage.user?.id, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {},
                    { err -> FirebaseCrashlytics.getInstance().recordException(err) },
                )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Observes the whole process rather than this service, so the foreground flag follows the
        // visibility of all app screens.
        ProcessLifecycleOwner.get()
            .lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any remaining subscriptions; the token upload runs to completion.
        disposables.dispose()
        ProcessLifecycleOwner.get()
            .lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForegroundStart() {
        isAppInForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onForegroundStop() {
        isAppInForeground = false
    }
}
