/*
 * Declares the contract for persisted app and session state: the auth and push tokens, the
 * signed-in user, and flags for onboarding, tutorials, notifications and translation. The auth
 * token can be read directly or observed through a Flow.
 */
package com.tellenia.domain.local

import com.tellenia.domain.model.user.RatersUser
import kotlinx.coroutines.flow.Flow

interface LocalStorage {

    var locale:String?

    var authToken: String?

    val authTokenFlow: Flow<String?>

    var firebaseRegistrationToken: String?

    var isSignedUser: Boolean

    var userId: Long?

    var user: RatersUser?

    var isOnboardingShown: Boolean

    var isPreboardingShown: Boolean

    var isTimelineFirstTime: Boolean

    var allowNotifications: Boolean

    var isShareChecked: Boolean

    var isExploreTutorialShown: Boolean

    var userSkippedOnboarding: Boolean

    var autoTranslateReviews: Boolean

    var isNeedToVerifyEmail: Boolean

    fun logout()

}
