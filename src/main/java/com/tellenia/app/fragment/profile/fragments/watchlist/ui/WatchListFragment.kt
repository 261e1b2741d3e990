/*
 * Shows a profile's watch list, with an empty-state screen instead when the list has no items.
 * When the parent ProfileViewModel emits an unblocked user, setupWatchList passes that id to
 * WatchListViewModel, starts loading, and observes watchState. Each watchState result is handed to
 * the adapter and also sets zeroPost, whose observer switches between the list and the empty
 * screen. Tapping a list item opens comments, and tapping a placeholder row opens search.
 */
package com.tellenia.app.fragment.profile.fragments.watchlist.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentWatchlistBinding
import com.tellenia.app.fragment.profile.fragments.ratelist.adapter.RatelistAdapterEmpty
import com.tellenia.app.fragment.profile.fragments.watchlist.adapter.WatchListAdapter
import com.tellenia.app.fragment.profile.fragments.watchlist.vm.WatchListViewModel
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.view.AppBar
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class WatchListFragment :
    BaseFragment<FragmentWatchlistBinding>(FragmentWatchlistBinding::inflate) {

    private lateinit var watchListAdapter: WatchListAdapter
    private val viewModel: WatchListViewModel by lazy {
        // With no arguments the parameter is null rather than -1, because the safe call skips
        // getLong.
        getViewModel { parametersOf(arguments?.getLong("id", -1)) }
    }
    private val parentProfileViewModel: ProfileViewModel by lazy { requireParentFragment().getViewModel() }
    /**
     * Lives on the fragment, not the view, so recreating the view after back navigation does not
     * start a second load.
     */
    private var watchListLoaded: Boolean = false

    override fun appBarMode(): AppBar.AppBarEnum = AppBar.AppBarEnum.NONE

    override fun getAppBarTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.fragment_watchlist

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // The clicked item goes under "feed" and its type under "type" in the comments
        // destination's arguments.
        watchListAdapter = WatchListAdapter {
            findNavController().navigate(
                R.id.action_profileFragment_to_fragmentComments,
                bundleOf("feed" to it, "type" to it.type)
            )
        }

        // A null value changes nothing, so the view keeps its current visibility until a true or
        // false arrives.
        viewModel.zeroPost.observe(viewLifecycleOwner) {
            if (it != null && it == true) {
                // Text differs depending on whether the list belongs to the signed-in user
                if (arguments?.getLong("id", -1) != null) {
                    // For example, a stored user id of 5 and an argument of 7 give ToWatch1, while
                    // an argument of 5 gives ToWatch2.
                    if (localStorage.user?.id != arguments?.getLong("id", -1))
                        viewBinding.noMovies.setText(R.string.EmptyScreen_ToWatch1)
                    else viewBinding.noMovies.setText(R.string.EmptyScreen_ToWatch2)
                }
                else viewBinding.noMovies.setText(R.string.EmptyScreen_ToWatch2)
                viewBinding.emptyRecycler.visible()
                viewBinding.watchRecycler.gone()
            } else if (it != null && !it!!) {
                viewBinding.emptyRecycler.gone()
                viewBinding.watchRecycler.visible()
            }
        }

        // Blocked users never reach setupWatchList, so this path shows neither the list nor the
        // empty screen for them.
        parentProfileViewModel.user.observe(viewLifecycleOwner) {
            if (!it.isBlocked) setupWatchList(it.id)
        }

        // The adapter is set only when none exists, and four blank entries fill the placeholder
        // list.
        viewBinding.rateRecyclerEmpty.run {
            if (this.adapter == null) {
                RatelistAdapterEmpty().apply {
                    onFeedClick = View.OnClickListener { _ ->
                        findNavController().navigate(R.id.action_profileFragment_to_searchFragment)
                    }
                    adapter = this
                    populate(listOf("", "", "", ""))
                }
            }
        }
    }

    private fun setupWatchList(id: Long) {
        viewModel.id = id
        // Loads only once per fragment instance; later user emissions just update the id.
        if (!watchListLoaded) {
            viewModel.loadWatchList()
            watchListLoaded = true
        }
        viewModel.watchState.observe(viewLifecycleOwner) { list ->
            if (list.size > 0) {
                viewBinding.watchRecycler.run {
                    if (adapter == null) {
                        adapter = watchListAdapter
                    }
                    watchListAdapter.submitList(list)
                }
                viewModel.zeroPost.value = false
            } else {
                viewModel.zeroPost.value = true
            }
        }
    }

    companion object {
        /**
         * A null id leaves arguments unset, so the view model receives null and the empty screen
         * uses ToWatch2.
         */
        fun getInstance(id: Long?): WatchListFragment {
            val watchListFragment = WatchListFragment()

            id?.let {
                val args = Bundle().apply {
                    putLong("id", it)
                }
                watchListFragment.arguments = args
            }

            return watchListFragment
        }
    }
}
