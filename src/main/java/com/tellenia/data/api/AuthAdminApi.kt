/*
 * Retrofit declaration of one suspend POST that sends a serialized Facebook login body and decodes
 * an AuthResponse.
 */
package com.tellenia.data.api

import com.tellenia.data.entity.request.FacebookLoginRequestBody
import com.tellenia.data.entity.response.auth.AuthResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthAdminApi {

    @POST("/api/createUser")
    suspend fun loginWithFacebook(@Body user: FacebookLoginRequestBody): AuthResponse
}
