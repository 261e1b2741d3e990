package com.tellenia.app.platform

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import java.util.Locale

/**
 * Short toast; a null message shows an empty one.
 */
fun Context.toast(message: String?) {
    Toast.makeText(this, message ?: "", Toast.LENGTH_SHORT).show()
}

/**
 * The same short toast, for callers that pass the context.
 */
@JvmName("toastIn")
fun toast(context: Context, message: String?) = context.toast(message)

/**
 * Sends the link as plain text to the app the user picks.
 */
fun Context.shareLink(link: String?) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_TEXT, link)
    intent.type = "text/plain"
    // Started from outside an activity, the share target needs its own task.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * The same share sheet, for callers that pass the context.
 */
@JvmName("shareLinkFrom")
fun shareLink(context: Context, link: String?) = context.shareLink(link)

/**
 * Upper-case ISO country code of the device: the mobile network's country, else the SIM's, else
 * the country of the default locale (which may be empty).
 */
fun getDeviceCountryCode(context: Context): String {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val networkCountry = telephonyManager?.networkCountryIso
    if (!networkCountry.isNullOrEmpty()) return networkCountry.uppercase(Locale.ROOT)
    val simCountry = telephonyManager?.simCountryIso
    if (!simCountry.isNullOrEmpty()) return simCountry.uppercase(Locale.ROOT)
    return Locale.getDefault().country.uppercase(Locale.ROOT)
}

/**
 * Whether the user lets this app post notifications.
 */
fun Context.areNotificationsEnabled(): Boolean =
    NotificationManagerCompat.from(this).areNotificationsEnabled()

/**
 * Opens the system notification settings page of this app.
 */
fun Context.openAppNotificationSettings() {
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", packageName, null))
    }
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
