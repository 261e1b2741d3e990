/*
 * Mutable holder of profile fields and a friends list, every one of them nullable.
 */
package com.tellenia.domain.model.facebook

data class FacebookProfile(
    var facebookId: String?,
    var firstName: String?,
    var lastName: String?,
    var email: String?,
    var friends: List<FacebookFriend>?,
    var image: String?
)
