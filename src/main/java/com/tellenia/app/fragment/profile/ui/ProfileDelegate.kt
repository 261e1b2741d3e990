/*
 * Turns profile screen actions into navigation. When a user is chosen, that user is put into a
 * bundle and the app navigates from the movie screen to the profile screen.
 */
package com.tellenia.app.fragment.profile.ui

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController

import com.tellenia.app.R
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import com.tellenia.app.network.responses.RatersUserModel

class ProfileDelegate(
    val viewModel: ProfileViewModel,
    val navController: NavController,
    val fragmentManager: FragmentManager,
    val id: Long?
) {

    fun onUserSelected(user: RatersUserModel) {
        val bundle = Bundle()
        // The receiving screen must read the user under this same "user" key.
        bundle.putParcelable("user", user)
        navController.navigate(R.id.action_movieFragment_to_profileFragment, bundle)

    }
}
