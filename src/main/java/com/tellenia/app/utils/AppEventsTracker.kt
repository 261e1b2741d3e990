/*
 * Declares the analytics contract: attribution events with string extras, general events with an
 * optional Bundle, and screen views, each keyed by a string. The companion holds the key and value
 * strings, which are reachable as AppEventsTracker.NAME without any implementation instance.
 */
package com.tellenia.app.utils

import android.os.Bundle

interface AppEventsTracker {
    /**
     * The extra parameter defaults to an empty map. Kotlin forbids overrides from redeclaring
     * defaults, so every implementation receives that empty map when callers pass only eventKey.
     */
    fun sendAttributionEvent(eventKey: String, extra: Map<String, String> = emptyMap())
    /**
     * The bundle parameter is nullable and defaults to null, so implementations have to cope with
     * calls that carry no parameters.
     */
    fun sendEvent(eventKey: String, bundle: Bundle? = null)
    fun trackScreenView(eventKey: String)

    companion object {
        // Every value here is a compile-time const, so it is inlined at each use site. Some
        // values, such as new, renewed, completed and skipped, are plain words rather than
        // prefixed key names.
        const val EXTRA_PARAM_CONTENT = "af_content"
        const val EXTRA_IS_NEW_SUBSCRIPTION = "new_subscription"
        const val EXTRA_NEW_SUBSCRIPTION = "new"
        const val EXTRA_RENEWED_SUBSCRIPTION = "renewed"
        const val EXTRA_ONBOARDING_STATUS = "af_onboarding_status"
        const val EXTRA_REGISTRATION_METHOD = "af_registration_method"
        const val EXTRA_ONBOARDING_COMPLETED = "completed"
        const val EXTRA_ONBOARDING_SKIPPED = "skipped"

        const val EXTRA_MEDIA_DURATION = "media_duration"

        // Main Events
        const val EVENT_ONBOARDING_SKIPPED = "onboarding_skipped"
        const val EVENT_ONBOARDING_STARTED = "onboarding_started"
        const val EVENT_ONBOARDING_STEP_TWO = "onboarding_step_2"
        const val EVENT_ONBOARDING_COMPLETED = "onboarding_completed"
        // The value omits the word onboarding that the constant's name carries, so searching by
        // value will not match the name.
        const val EVENT_ONBOARDING_SEARCH_INITIATED = "search_initiated"
        const val EVENT_ONBOARDING_MOVIE_RATED = "onb_movie_rated"

        // Login Events
        const val EVENT_LOGIN_GOOGLE_CLICKED = "login_google_click"
        const val EVENT_LOGIN_FACEBOOK_CLICKED = "login_fb_click"
        const val EVENT_LOGIN_EMAIL_CLICKED = "login_email_click"

        // Feed Events
        const val EVENT_FEED_LIKE_POST_CLICKED = "feed_card_like"
        const val EVENT_FEED_SHARE_POST_CLICKED = "feed_card_share"
        const val EVENT_FEED_SHOW_COMMENTS_CLICKED = "feed_card_comment_click"
        const val EVENT_FEED_DETAILS_COMMENT_SEND = "comment_send"

        // Explore Events
        const val EVENT_EXPLORE_ADD_FRIEND_TO_WATCH = "group_recs_initiated"
        const val EVENT_EXPLORE_FRIENDS_ADDED_TO_WATCH = "group_recs_friends_added"
        const val EVENT_EXPLORE_APPLY_FILTERS = "filter_used"

        // Movie Details Events
        const val EVENT_MOVIE_RATE_CLICKED = "rate_click"
        const val EVENT_MOVIE_TO_WATCH_CLICKED = "towatch_click"
        const val EVENT_MOVIE_START_DISCUSSION_CLICKED = "discussion_initiated"
        const val EVENT_MOVIE_IGNORE_CLICKED = "ignore_more_click"
        const val EVENT_MOVIE_MENU_CLICK = "movie_menu_click"
        const val EVENT_MOVIE_JUST_WATCH_CLICK = "justwatch_click"
        const val EVENT_MOVIE_SHARE_CLICKED = "share_click"

        // Movie Events
        const val EVENT_REVIEW_SEND = "review_send"
        const val EVENT_DISCUSSION_CREATED = "discussion_created"

        // Player Events
        const val EVENT_MEDIA_PLAY = "media_play"
        // These are screen names rather than event keys, even though they sit under the player
        // heading.
        const val SCREEN_NAME_PREBOARDING = "PreboardingScreen"
        const val SCREEN_NAME_LOGIN = "LoginScreen"

        // Profile Events
        const val EVENT_PROFILE_STATUS_CLICK = "profile_status_click"
        const val EVENT_PROFILE_FOLLOWERS_CLICK = "profile_followers_click"
        const val EVENT_PROFILE_FOLLOWING_CLICK = "profile_following_click"
        const val EVENT_PROFILE_SETTINGS_CLICK = "profile_settings_click"
        const val EVENT_PROFILE_SHARE_CLICK = "profile_share_click"

        // Collection Events
        const val EVENT_RATING_SEND = "rate_send"
        // This shares its value with EVENT_REVIEW_SEND, so both names yield the same key string.
        const val EVENT_REVIEW = "review_send"
        const val EVENT_SHARE_REVIEW_SELECTED = "share_review"

        // Search Events
        const val EVENT_SEARCH_SEE_ALL_CLICK = "search_seall_click"
        const val EVENT_SEARCH_ACTOR_CLICK = "actor_click"

        // Discovery
        const val EVENT_COMPLETE_REGISTRATION = "af_complete_registration"
        const val EVENT_LOGIN = "af_login"
        const val EVENT_RATE = "af_rate"
        const val EVENT_SUBSCRIBE = "af_subscribe"
        const val EVENT_CONTENT_VIEW = "af_content_view"
        const val EVENT_ADD_TO_WATCHLIST = "af_add_to_wishlist"
        const val EVENT_TUTORIAL_COMPLETED = "af_tutorial_completion"

        // Settings Events
        const val EVENT_SETTINGS_ACCOUNT_CLICK = "settings_account_click"

        // PRO
        const val EVENT_PRO_PURCHASE_CLICK = "pro_purchase_click"
    }
}
