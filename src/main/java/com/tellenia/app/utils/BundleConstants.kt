/*
 * Collects string keys for extras exchanged between screens, grouped by feature and referenced as
 * BundleConstants.NAME. The values mix lowercase, camelCase and upper-case styles, so a key's
 * value cannot be inferred from its constant name; check it before reading an extra by literal
 * string.
 */
package com.tellenia.app.utils

object BundleConstants {

    const val EXTRA_MOVIE = "movie"
    const val EXTRA_MOVIE_ID = "EXTRA_MOVIE_ID"
    const val EXTRA_MOVIE_TITLE = "EXTRA_MOVIE_TITLE"
    const val EXTRA_MOVIE_YOUTUBE_ID = "EXTRA_MOVIE_YOUTUBE_ID"
    const val EXTRA_MOVIE_WATCH_LIST_COUNT = "EXTRA_MOVIE_WATCH_LIST_COUNT"
    const val EXTRA_EXPLORE_SEARCH_TYPES = "search_types"
    const val EXTRA_EXPLORE_SEARCH_GENRES = "search_genres"
    const val EXTRA_EXPLORE_SELECTED_GENRE_IDS = "selected_genre_ids"

    // Filter fields
    const val EXTRA_FILTER_MIN_TIME = "filter_min_time"
    const val EXTRA_FILTER_MAX_TIME = "filter_max_time"
    const val EXTRA_FILTER_FIRST_DECADE = "filter_first_decade"
    const val EXTRA_FILTER_LAST_DECADE = "filter_last_decade"
    const val EXTRA_FILTER_GENRES = "filter_genres"

    // See all fields
    const val EXTRA_SEE_ALL_GENRES = "genres"
    const val EXTRA_SEE_ALL_COLLECTIONS = "collections"
    const val EXTRA_SEE_ALL_BLOCK_NAME = "block_name"

    // Settings fields
    const val EXTRA_RATING_NAME = "ratingName"
    const val EXTRA_RATING_IMAGE = "ratingImage"
    const val EXTRA_RATING_DESCRIPTION = "ratingDescription"
    /**
     * This has the same value as EXTRA_COLLECTION_TYPE. If both are put into one Bundle, the later
     * put replaces the earlier value.
     */
    const val EXTRA_RATING_TYPE = "type"

    // User fields
    const val EVENT_COLLECTION_APPLY_FILTERS = "EVENT_COLLECTION_APPLY_FILTERS"
    const val EXTRA_USER_STATUS = "pref_user_status"
    const val EXTRA_USER_STATUS_DETAILS = "pref_user_status_details"
    const val EXTRA_AVAILABLE_STATUSES = "extra_available_statuses"
    const val EXTRA_IS_OWN_STATUS = "pref_is_own_status"
    const val EXTRA_SORTING_TYPES = "EXTRA_SORTING_TYPES"
    const val EXTRA_COLLECTION_FILTERS = "EXTRA_COLLECTION_FILTERS"
    const val EXTRA_COLLECTION_SELECTED_FILTER_KEYS = "EXTRA_COLLECTION_SELECTED_FILTER_KEYS"
    const val EXTRA_SELECTED_SORTING_TYPE = "EXTRA_SELECTED_SORTING_TYPE"

    // Collection fields
    const val EXTRA_COLLECTION_ID = "id"
    const val EXTRA_COLLECTION_NAME = "name"
    const val EXTRA_COLLECTION_TYPE = "type"
    const val EXTRA_COLLECTION_URL = "collection_url"

    // Removal fields
    const val EXTRA_REMOVE_CONFIRMATION_TYPE = "EXTRA_REMOVE_CONFIRMATION_TYPE"

    // Dialog fields
    const val EXTRA_DIALOG_MESSAGE = "dialog_message"
}
