/*
 * Links the likes screen to its view model and navigation: creating it requests the like list for
 * the given feed item, follow taps go to the view model, and selecting a user opens that user's
 * profile.
 */
package com.tellenia.app.fragment.likes

import android.os.Bundle
import androidx.navigation.NavController
import com.tellenia.app.R
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.RatersUserModel

class LikesDelegate(
    val viewModel: LikesViewModel,
    val navigation: NavController,
    feedItem: FeedResponseData
) {

    init {
        viewModel.getLikeList(feedItem)
    }

    fun onFollowClick(friend: RatersUserModel, position: Int) {
        viewModel.onFollowClick(friend, position)
    }

    fun onUserSelected(user: RatersUserModel) {
        // The profile destination gets the user's id under the key "id".
        navigation.navigate(
            R.id.action_likesFragment_to_profileFragment,
            Bundle().apply { putLong("id", user.id) }
        )
    }
}
