/*
 * Shows a user's followers, plus a separate list of search results that appears while the query is
 * non-empty. onFragmentCreated builds two FriendsAdapter instances whose taps go through a
 * FollowersDelegate. It then wires FollowersViewModel LiveData to the adapters and to the
 * empty-state, list and search views. When a follow result carries a user status marked as a new
 * level, the status is saved through ProfileViewModel with isNewLevel cleared, and a dialog is
 * shown. The target user's id comes from the "id" argument that getInstance sets.
 */
package com.tellenia.app.fragment.profile.fragments.followers.ui

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.base.results
import com.tellenia.app.databinding.FragmentFollowersBinding
import com.tellenia.app.fragment.friends.FriendsAdapter
import com.tellenia.app.fragment.friends.OnFriendSelectedListener
import com.tellenia.app.fragment.friends.OnUserSelected
import com.tellenia.app.fragment.profile.fragments.followers.vm.FollowersViewModel
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.view.AppBar

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class FollowersFragment : BaseFragment<FragmentFollowersBinding>(FragmentFollowersBinding::inflate) {

    /**
     * The view model gets the "id" argument as its parameter. That is null when no arguments are
     * set, and -1 when arguments exist without "id".
     */
    private val viewModel: FollowersViewModel by lazy {
        getViewModel(
            clazz = FollowersViewModel::class,
            parameters = { parametersOf(arguments?.getLong("id", -1)) }
        )
    }

    private val profileViewModel: ProfileViewModel by lazy {
        getViewModel(
            clazz = ProfileViewModel::class,
        )
    }

    lateinit var followersAdapter: FriendsAdapter
    lateinit var searchFollowersAdapter: FriendsAdapter

    var followersDelegate: FollowersDelegate? = null

    override fun getAppBarTitle() = getString(R.string.Profile_Followers)
    override fun appBarMode() = AppBar.AppBarEnum.REGULAR

    override fun onFragmentCreated(v: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(v, savedInstanceState)
        // Same value passed to the view model. It is null for a fragment made by
        // getInstance(null).
        val id: Long? = arguments?.getLong("id", -1)

        // The adapter gets the stored user's id, or -1 when no user is stored.
        followersAdapter = FriendsAdapter(localStorage.user?.id ?: -1)
        followersAdapter.onFriendSelectedListener = object : OnFriendSelectedListener {
            override fun onFriendSelected(ratersUser: RatersUserModel, position: Int) {
                // The adapter position is passed as the userId argument. false marks a tap from
                // the main list, and true below marks a tap from search.
                followersDelegate?.onFollowClick(ratersUser, position.toLong(), false)
            }
        }
        followersAdapter.onUserSelected = object : OnUserSelected {
            override fun onUserSelected(user: RatersUserModel) {
                followersDelegate?.onUserClick(user)
            }
        }

        searchFollowersAdapter = FriendsAdapter(localStorage.user?.id ?: -1)
        searchFollowersAdapter.onFriendSelectedListener = object : OnFriendSelectedListener {
            override fun onFriendSelected(ratersUser: RatersUserModel, position: Int) {
                followersDelegate?.onFollowClick(ratersUser, position.toLong(), true)
            }
        }
        searchFollowersAdapter.onUserSelected = object : OnUserSelected {
            override fun onUserSelected(user: RatersUserModel) {
                followersDelegate?.onUserClick(user)
            }
        }
        // The listeners above read followersDelegate only when tapped, so creating it after them
        // still routes every tap.
        followersDelegate = FollowersDelegate(viewModel, findNavController())

        viewBinding.recyclerList.adapter = followersAdapter
        viewBinding.recyclerSearch.adapter = searchFollowersAdapter
        viewBinding.searchView.setOnQueryChangeListener { _, newQuery ->
            followersDelegate?.onQueryChange(newQuery)
        }

        viewModel.followersState.observe(viewLifecycleOwner) { list ->
            followersAdapter.submitList(list)
        }
        // The whole results pair goes to the adapter, and the pair's second element supplies
        // userStatus. The saved copy has isNewLevel set to false before the dialog is shown.
        viewModel.followState.observe(viewLifecycleOwner) {
            if (it.results != null) {
                followersAdapter.updateFollowedState(it.results!!)
                val userStatus = it.results!!.second.userStatus
                if (userStatus != null && userStatus.isNewLevel) {
                    profileViewModel.saveUserStatus(userStatus.copy(isNewLevel = false))
                    showNewStatusDialog(userStatus)
                }
            }
        }

        viewModel.searchState.observe(viewLifecycleOwner) { list ->
            searchFollowersAdapter.submitList(list)
        }

        // Same flow as followState, applied to the search adapter.
        viewModel.followStateSearch.observe(viewLifecycleOwner) {
            if (it.results != null) {
                searchFollowersAdapter.updateFollowedState(it.results!!)
                val userStatus = it.results!!.second.userStatus
                if (userStatus != null && userStatus.isNewLevel) {
                    profileViewModel.saveUserStatus(userStatus.copy(isNewLevel = false))
                    showNewStatusDialog(userStatus)
                }
            }
        }

        // A null value leaves the views untouched. true shows the empty state and hides the list
        // and search view, and false restores them.
        viewModel.zeroPost.observe(viewLifecycleOwner) {
            if (it!=null && it) {
                // The second text is shown only on the signed-in user's own list
                if (this.arguments == null || localStorage.user?.id!! != id) {
                    viewBinding.noMovies.text = getString(R.string.EmptyScreen_Followers1)
                } else {
                    viewBinding.noMovies.text = getString(R.string.EmptyScreen_Followers2)
                }

                viewBinding.emptyRecycler.visible()
                viewBinding.recyclerList.gone()
                viewBinding.searchView.gone()
            }else  if (it!=null && !it){
                viewBinding.emptyRecycler.gone()
                viewBinding.searchView.visible()
                viewBinding.recyclerList.visible()
            }
        }

        // A second followersState observer. A non-empty list sets zeroPost to false, which
        // re-shows the list and the search view. An empty list leaves zeroPost unchanged.
        viewModel.followersState.observe(viewLifecycleOwner) {
            if (it.size>0){
                viewModel.zeroPost.value=false
            }
        }

        // Each non-empty change, such as typing "ab" one letter at a time, calls getNewSearchList
        // once per value, with id possibly null. Clearing the query switches back to the main
        // list.
        viewModel.query.observe(viewLifecycleOwner) { search ->
            if (search.isNotEmpty()) {
                viewBinding.recyclerSearch.visible()
                viewBinding.recyclerList.gone()
                viewModel.getNewSearchList(search, id)
            } else {
                viewBinding.recyclerSearch.gone()
                viewBinding.recyclerList.visible()
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_followers

    companion object {
        /**
         * With a null id no Bundle is set. The view model then gets a null parameter, and the
         * empty-state text falls back to Followers1.
         */
        fun getInstance(id: Long?): FollowersFragment {
            val fragment = FollowersFragment()
            id?.let {
                val args = Bundle()
                args.putLong("id", id)
                fragment.arguments = args
            }
            return fragment
        }
    }

}
