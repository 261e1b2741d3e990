/*
 * Reads the current user's Facebook friends and profile with Graph API requests that use the
 * current access token. Each request runs synchronously through executeAndWait. Gson then parses
 * the raw JSON into a response entity, and Mappers turns it into a domain object.
 */
package com.tellenia.data.repository.facebook

import android.os.Bundle
import android.util.Log
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.google.gson.Gson
import com.tellenia.data.entity.response.facebook.FacebookProfileResponse
import com.tellenia.data.entity.response.facebook.FriendsFacebookResponse
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.model.facebook.FacebookFriend
import com.tellenia.domain.model.facebook.FacebookProfile
import com.tellenia.domain.repository.facebook.FacebookRepository

class FacebookRepositoryImpl(
    private val gson: Gson
) : FacebookRepository {

    @Throws
    override suspend fun getFacebookFriends(): List<FacebookFriend> {
        val accessToken = AccessToken.getCurrentAccessToken()
        // The limit of 5000 asks for up to that many friends in one response. Only this single
        // response is read.
        val request = GraphRequest(
            accessToken,
            "/me/friends",
            Bundle().apply { putInt("limit", 5000) },
            HttpMethod.GET
        ).executeAndWait()

        // Only the parsed data list is used, and each entry maps to one FacebookFriend in the same
        // order.
        return gson
            .fromJson(request.rawResponse, FriendsFacebookResponse::class.java)
            .data
            .map { Mappers.mapToFacebookFriend(it) }
    }

    @Throws
    override suspend fun getFacebookProfile(): FacebookProfile {
        val accessToken = AccessToken.getCurrentAccessToken()
        val userId = AccessToken.getCurrentAccessToken()?.userId
        // The fields parameter limits the profile to id, first name, last name and email, which is
        // what FacebookProfileResponse is parsed from.
        val profileGraphRequest = GraphRequest(
            accessToken,
            "/$userId/",
            Bundle().apply { putString("fields", "id,first_name,last_name,email") },
            HttpMethod.GET
        ).executeAndWait()

        Log.e("APP_LOG", "profileGraphResponse: ${profileGraphRequest.rawResponse}")

        val profileGraphResponse = gson.fromJson(profileGraphRequest.rawResponse, FacebookProfileResponse::class.java)

        return Mappers.mapToFacebookProfile(profileGraphResponse)
    }

}
