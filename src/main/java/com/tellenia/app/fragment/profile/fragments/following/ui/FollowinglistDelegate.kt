/*
 * Forwards following-list screen events to FollowinglistViewModel and the NavController. Query
 * text is written into the view model's query value, follow clicks pass through unchanged, and a
 * user click opens the profile screen.
 */
package com.tellenia.app.fragment.profile.fragments.following.ui

import android.os.Bundle
import androidx.navigation.NavController
import com.tellenia.app.R
import com.tellenia.app.fragment.profile.fragments.following.vm.FollowinglistViewModel
import com.tellenia.app.network.responses.RatersUserModel

class FollowinglistDelegate(
    val viewModel: FollowinglistViewModel,
    val findNavController: NavController
) {
    fun onQueryChange(new: String){
        viewModel.query.value = new
    }

    fun onFollowClick(friend: RatersUserModel, userId: Long, isFromSearch: Boolean) {
        viewModel.onFollowClick(friend, userId, isFromSearch)
    }

    fun onUserClick(user: RatersUserModel) {
        val bundle = Bundle()
        // The user travels as a Parcelable under the key "user", so the receiving screen must read
        // it with that same key.
        bundle.putParcelable("user", user)
        findNavController.navigate(R.id.action_followingFragment_to_profileFragment, bundle)
    }

}
