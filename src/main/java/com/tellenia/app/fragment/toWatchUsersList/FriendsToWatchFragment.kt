/*
 * Shows the paged list of users who have a given movie on their watch list. newInstance packs the
 * movie id and a watch-list count into the arguments. onViewCreated reads them, asks
 * FriendsToWatchViewModel to load users for that id, and passes its paging flow to ToWatchAdapter
 * while the view is started. Tapping a row opens the profile screen with that user's id, and a
 * zero count swaps the list for a no-data message.
 */
package com.tellenia.app.fragment.toWatchUsersList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.tellenia.app.R
import com.tellenia.app.databinding.FragmentToWatchRatingPageBinding
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FriendsToWatchFragment : Fragment() {

    private lateinit var viewBinding: FragmentToWatchRatingPageBinding
    private val viewModel: FriendsToWatchViewModel by viewModel()
    lateinit var toWatchAdapter: ToWatchAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding =
            FragmentToWatchRatingPageBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getLong gives 0 for a missing key, so -1 only appears when there is no arguments
        // bundle at all.
        val movieId = arguments?.getLong(EXTRA_MOVIE_ID) ?: -1L
        val watchListCount = arguments?.getInt(EXTRA_MOVIE_WATCH_LIST_COUNT) ?: 0
        viewModel.getWatchListUsers(movieId)


        toWatchAdapter = ToWatchAdapter {
            findNavController().navigate(
                R.id.action_friendRatingFragment_to_profileFragment,
                bundleOf("id" to it)
            )
        }
        viewBinding.recycler.adapter = toWatchAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it returns. The
            // view model caches the flow, so resuming reuses the loaded pages instead of fetching
            // them again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.watchListUsersFlow.collect {
                    toWatchAdapter.submitData(it)
                }
            }
        }
        // The empty state follows the count passed in, not the pages actually loaded, and the
        // request from getWatchListUsers still runs when the count is zero.
        if (watchListCount == 0) {
            viewBinding.noData.text = getString(R.string.FriendRatings_NoOneToWatch_New)
            viewBinding.noData.visible()
            viewBinding.recycler.gone()
        }
    }

    companion object {

        private const val EXTRA_MOVIE_ID = "EXTRA_MOVIE_ID"

        private const val EXTRA_MOVIE_WATCH_LIST_COUNT = "EXTRA_MOVIE_WATCH_LIST_COUNT"
        fun newInstance(movieId: Long, watchListCount: Int) = FriendsToWatchFragment().apply {
            arguments = bundleOf(
                EXTRA_MOVIE_ID to movieId,
                EXTRA_MOVIE_WATCH_LIST_COUNT to watchListCount
            )
        }
    }

}
