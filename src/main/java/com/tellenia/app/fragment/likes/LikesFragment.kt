/*
 * Shows the users who liked one feed item as a list, where the viewer can follow a user or open
 * that user's profile. The fragment builds a LikesDelegate from the view model, its navigation
 * controller and the "feed" argument. It then routes the FriendsAdapter's follow and user-tap
 * callbacks to that delegate. Two view-model LiveData streams feed the adapter: the likes list
 * replaces its contents, and each follow result updates the user it concerns.
 */
package com.tellenia.app.fragment.likes

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.tellenia.app.R
import com.tellenia.app.base.getResults
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentLikesBinding
import com.tellenia.app.fragment.friends.FriendsAdapter
import com.tellenia.app.fragment.friends.OnFriendSelectedListener
import com.tellenia.app.fragment.friends.OnUserSelected
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.view.AppBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LikesFragment : BaseFragment<FragmentLikesBinding>(FragmentLikesBinding::inflate) {

    private val viewModel: LikesViewModel by viewModel { parametersOf(this) }

    lateinit var friendsAdapter: FriendsAdapter
    var likesDelegate: LikesDelegate? = null

    override fun getAppBarTitle() = getString(R.string.Likes_Title)

    override fun getLayoutId() = R.layout.fragment_likes

    override fun appBarMode(): AppBar.AppBarEnum = AppBar.AppBarEnum.REGULAR

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // The "feed" argument must be present, because the !! throws if it is absent.
        likesDelegate =
            LikesDelegate(viewModel, findNavController(), arguments?.getParcelable<FeedResponseData>("feed")!!)
        // Passes -1 when no user is stored locally.
        friendsAdapter = FriendsAdapter(localStorage.user?.id ?: -1L)
        friendsAdapter.onFriendSelectedListener = object : OnFriendSelectedListener {
            override fun onFriendSelected(ratersUser: RatersUserModel, position: Int) {
                likesDelegate?.onFollowClick(ratersUser, position)
            }
        }
        friendsAdapter.onUserSelected = object : OnUserSelected {
            override fun onUserSelected(user: RatersUserModel) {
                likesDelegate?.onUserSelected(user)
            }
        }

        // If likesListState is null, no observer is registered and no list is ever submitted.
        viewModel.likesListState?.observe(viewLifecycleOwner) {
            friendsAdapter.submitList(it)
        }

        // Null resources, and those from which getResults yields nothing, leave the adapter
        // unchanged.
        viewModel.followState.observe(viewLifecycleOwner) { resource ->
            resource?.getResults()?.let { response ->
                friendsAdapter.updateFollowedUserState(response)
            }
        }

        viewBinding.likesUsersRecycler.adapter = friendsAdapter
    }
}
