/*
 * Wraps a CreateUserModel under a single user field.
 */
package com.tellenia.app.network.responses

data class CreateUserData(
    val user: CreateUserModel
)
