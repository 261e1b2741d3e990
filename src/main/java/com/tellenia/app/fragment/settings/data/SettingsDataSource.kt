/*
 * Declares the settings operations, each taking one request object and returning a Flowable of
 * EmptyUserResponse. The work starts only when a caller subscribes, and in SettingsDataSourceImpl
 * each call runs on the io scheduler and emits the data field of the API reply.
 */
package com.tellenia.app.fragment.settings.data

import com.tellenia.app.network.requests.EditUserProfileRequest
import com.tellenia.app.network.requests.UpdateCountryRequest
import com.tellenia.app.network.requests.UpdateNotificationSettingsRequest
import com.tellenia.app.network.requests.UpdateUserInfoRequest
import com.tellenia.app.network.responses.EmptyUserResponse

import io.reactivex.Flowable

interface SettingsDataSource {

    /**
     * Edit user profile informations
     * */
    fun updateUserProfile(request: EditUserProfileRequest): Flowable<EmptyUserResponse>

    /**
     * Update user country and language
     * */
    fun updateCountryAndLanguage(request: UpdateCountryRequest): Flowable<EmptyUserResponse>

    /**
     * Method that updates user information
     * */
    fun updateUserInfo(request: UpdateUserInfoRequest): Flowable<EmptyUserResponse>

    /**
     * Method that updates Notification settings
     * */
    fun updateNotificationSettings(request: UpdateNotificationSettingsRequest): Flowable<EmptyUserResponse>
}
