/*
 * Shows a user's following list with a search box. A Koin view model, built from the "id"
 * argument, supplies LiveData for the list, search results, follow state and empty state. The
 * fragment observes these to switch between the empty view, the full list and the search results.
 * Clicks from both FriendsAdapter instances go to FollowinglistDelegate, and query text goes to
 * the delegate; changes to viewModel.query then trigger searches.
 */
package com.tellenia.app.fragment.profile.fragments.following.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.base.getResults
import com.tellenia.app.databinding.FragmentFollowingBinding
import com.tellenia.app.fragment.friends.FriendsAdapter
import com.tellenia.app.fragment.friends.OnFriendSelectedListener
import com.tellenia.app.fragment.friends.OnUserSelected
import com.tellenia.app.fragment.profile.fragments.following.vm.FollowinglistViewModel
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.view.AppBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FollowinglistFragment : BaseFragment<FragmentFollowingBinding>(FragmentFollowingBinding::inflate) {

    companion object {
        /**
         * With a null id no arguments bundle is set, so every later arguments check sees null.
         */
        fun getInstance(id: Long?): FollowinglistFragment {
            return FollowinglistFragment().also { fragment ->
                id?.let { _id -> fragment.arguments = Bundle().also { it.putLong("id", _id) } }
            }
        }
    }

    /**
     * The view model receives null when there are no arguments, or -1 when the bundle has no "id"
     * entry.
     */
    private val viewModel: FollowinglistViewModel by viewModel {
        parametersOf(
            this.arguments?.getLong("id", -1)
        )
    }

    lateinit var followingsAdapter: FriendsAdapter
    lateinit var searchFollowingsAdapter: FriendsAdapter

    var followingsDelegate: FollowinglistDelegate? = null

    override fun getAppBarTitle(): String = getString(R.string.Profile_Following)

    override fun appBarMode() = AppBar.AppBarEnum.REGULAR

    override fun getLayoutId(): Int = R.layout.fragment_following

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // Follows the same null/-1 rule as the view model parameter; this value is passed to each
        // search request.
        val id: Long? = if (this.arguments != null) this.arguments?.getLong("id", -1) else null

        followingsDelegate = FollowinglistDelegate(viewModel, findNavController())

        // Only true and false act: true shows the empty view and hides the list and search box,
        // false does the reverse, and null changes nothing.
        viewModel.zeroPost.observe(viewLifecycleOwner) { isZero ->
            if (isZero == true) {
                // Whether the list shown belongs to the signed-in user
                val isOwnUser = if (this.arguments != null) localStorage.user?.id!! ==
                    this.arguments?.getLong("id", -1) else false

                // Without arguments isOwnUser is false, so EmptyScreen_Following1 is shown.
                if (!isOwnUser) {
                    viewBinding.noMovies.text = this@FollowinglistFragment.getString(R.string.EmptyScreen_Following1)
                } else {
                    viewBinding.noMovies.text = this@FollowinglistFragment.getString(R.string.EmptyScreen_Following2)
                }

                visible(viewBinding.emptyRecycler)
                gone(viewBinding.recyclerList)
                gone(viewBinding.searchView)
            } else if (isZero == false) {
                gone(viewBinding.emptyRecycler)
                visible(viewBinding.searchView)
                visible(viewBinding.recyclerList)
            }
        }

        // A non-empty list forces zeroPost to false, but an empty list leaves it unchanged, so
        // true has to come from the view model.
        viewModel.followersState.observe(viewLifecycleOwner) { state ->
            if (state.size > 0) {
                viewModel.zeroPost.value = false
            }
        }

        // A non-empty query hides the full list and requests a search; clearing the query shows
        // the full list again but does not clear the old search results.
        viewModel.query.observe(viewLifecycleOwner) { query ->
            if (query.length > 0) {
                visible(viewBinding.recyclerSearch)
                gone(viewBinding.recyclerList)
                viewModel.getNewSearchList(query, id)
            } else {
                gone(viewBinding.recyclerSearch)
                visible(viewBinding.recyclerList)
            }
        }

        // BIND ADAPTER
        followingsAdapter = FriendsAdapter(localStorage.user?.id ?: -1)
        // Taps in the full list pass false as the last argument, which marks them as not coming
        // from search.
        followingsAdapter.onFriendSelectedListener = object : OnFriendSelectedListener {
            override fun onFriendSelected(ratersUser: RatersUserModel, position: Int) {
                followingsDelegate?.onFollowClick(ratersUser, position.toLong(), false)
            }
        }
        followingsAdapter.onUserSelected = object : OnUserSelected {
            override fun onUserSelected(user: RatersUserModel) {
                followingsDelegate?.onUserClick(user)
            }
        }
        viewBinding.recyclerList.adapter = followingsAdapter
        // This is a second observer on followersState, so both observers run on every emission.
        viewModel.followersState.observe(viewLifecycleOwner) { state ->
            followingsAdapter.submitList(state)
        }
        // Only non-null results from getResults are applied, so follow-state updates for the full
        // list go to its own adapter.
        viewModel.followState.observe(viewLifecycleOwner) { state ->
            state.getResults()?.let {
                followingsAdapter.updateFollowedState(it)
            }
        }
        // Search-side follow state updates the search adapter separately, so the two lists keep
        // their own item state.
        viewModel.followStateSearch.observe(viewLifecycleOwner) { state ->
            state.getResults()?.let {
                searchFollowingsAdapter.updateFollowedState(it)
            }
        }

        // BIND SEARCH ADAPTER
        searchFollowingsAdapter = FriendsAdapter(localStorage.user?.id ?: -1)
        searchFollowingsAdapter.onFriendSelectedListener = object : OnFriendSelectedListener {
            override fun onFriendSelected(ratersUser: RatersUserModel, position: Int) {
                // Taps in the search results pass true, so the delegate can tell them apart from
                // taps in the full list.
                followingsDelegate?.onFollowClick(ratersUser, position.toLong(), true)
            }
        }
        searchFollowingsAdapter.onUserSelected = object : OnUserSelected {
            override fun onUserSelected(user: RatersUserModel) {
                followingsDelegate?.onUserClick(user)
            }
        }
        viewBinding.recyclerSearch.adapter = searchFollowingsAdapter


        // Each new search result list replaces the contents of the search adapter.
        viewModel.searchState.observe(viewLifecycleOwner) { state ->
            searchFollowingsAdapter.submitList(state)
        }

        // QUERY
        viewBinding.searchView.setOnQueryChangeListener { _, newQuery ->
            followingsDelegate?.onQueryChange(newQuery)
        }
    }

}
