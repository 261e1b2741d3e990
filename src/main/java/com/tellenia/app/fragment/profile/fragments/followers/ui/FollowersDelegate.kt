/*
 * Forwards follower-screen events: query text and follow taps go straight to FollowersViewModel,
 * and a user tap opens that user's profile with the model packed into a Bundle under the "user"
 * key.
 */
package com.tellenia.app.fragment.profile.fragments.followers.ui

import android.os.Bundle

import androidx.navigation.NavController

import com.tellenia.app.R
import com.tellenia.app.fragment.profile.fragments.followers.vm.FollowersViewModel
import com.tellenia.app.network.responses.RatersUserModel

class FollowersDelegate(
    val viewModel: FollowersViewModel,
    val findNavController: NavController,
) {

    fun onQueryChange(new: String) {
        viewModel.query.value = new
    }

    fun onFollowClick(
        friend: RatersUserModel,
        userId: Long,
        isFromSearch: Boolean,
    ) {
        viewModel.onFollowClick(friend, userId, isFromSearch)
    }

    fun onUserClick(user: RatersUserModel) {
        val args = Bundle()
        args.putParcelable("user", user)
        findNavController.navigate(R.id.action_followersFragment_to_profileFragment, args)
    }

}
