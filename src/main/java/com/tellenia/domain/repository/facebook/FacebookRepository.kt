package com.tellenia.domain.repository.facebook

import com.tellenia.domain.model.facebook.FacebookFriend
import com.tellenia.domain.model.facebook.FacebookProfile

/**
 * Repository for Facebook-related operations.
 */
interface FacebookRepository {

    /**
     * Get the current user's Facebook friends.
     *
     * @return List of Facebook friends
     */
    suspend fun getFacebookFriends(): List<FacebookFriend>

    /**
     * Get the current user's Facebook profile.
     *
     * @return Facebook profile
     */
    suspend fun getFacebookProfile(): FacebookProfile
}
