/*
 * Wraps the Firebase Messaging token task in a suspend call that resumes the caller once, with the
 * token or with the task's failure.
 */
package com.tellenia.data.repository.auth

import com.google.firebase.messaging.FirebaseMessaging
import com.tellenia.domain.repository.auth.DeviceIdRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class DeviceIdRepositoryImpl : DeviceIdRepository {
  override suspend fun getDeviceFCMToken(): String {
    return suspendCoroutine { c ->
      FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (task.isSuccessful) {
          // A null result resumes with an empty string instead of failing.
          c.resume(task.result ?: "")
        } else {
          c.resumeWithException(task.exception!!)
        }
      }
    }
  }
}
