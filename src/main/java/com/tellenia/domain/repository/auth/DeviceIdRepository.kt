package com.tellenia.domain.repository.auth

/**
 * Repository for getting the device FCM token.
 */
interface DeviceIdRepository {
    /**
     * Suspending and non-null, so callers await a concrete token string instead of handling null.
     */
    suspend fun getDeviceFCMToken(): String
}
