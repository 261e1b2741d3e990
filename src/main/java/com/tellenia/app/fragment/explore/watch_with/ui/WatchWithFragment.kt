/*
 * Lets the user pick up to three other users from either a search result list or a paged list of
 * followed users, and shows the picks in a separate list. The picks live in the view model's
 * selectedFriend LiveData, and that view model is scoped to the navigation graph, so the selection
 * outlives this screen. Each paging list marks a row as selected when paging data is mapped, and
 * tapping a row flips that flag and adds or removes the user in selectedFriend. Observing
 * selectedFriend refreshes the picks list. Typing posts the query at once, which switches the
 * visible list, and runs the search after a 500 ms pause.
 */
package com.tellenia.app.fragment.explore.watch_with.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.map
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentWatchWithBinding
import com.tellenia.app.fragment.explore.search.adapter.OnSelectWatchWithUser
import com.tellenia.app.fragment.explore.search.adapter.WatchWithAdapter
import com.tellenia.app.fragment.explore.watch_with.adapter.TitleItemDecoration
import com.tellenia.app.fragment.explore.watch_with.adapter.WatchWithLoadStateAdapter
import com.tellenia.app.fragment.explore.watch_with.adapter.WatchWithUserPagingAdapter
import com.tellenia.app.fragment.explore.watch_with.vm.WatchWithViewModel
import com.tellenia.app.fragment.friends.OnUserSelected
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.addMutable
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.removeMutable
import com.tellenia.app.platform.visible
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.app.view.AppBar
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class WatchWithFragment : BaseFragment<FragmentWatchWithBinding>(
    FragmentWatchWithBinding::inflate,
) {

    override fun getAppBarTitle(): String {
        return getString(com.tellenia.app.R.string.Explore_Title)
    }

    override fun appBarMode(): AppBar.AppBarEnum {
        return AppBar.AppBarEnum.SAVE
    }

    /**
     * Resolved lazily on first use inside onFragmentCreated, from the view-model store of the
     * R.id.navigation graph, so every fragment in that graph shares this instance and its
     * selection.
     */
    internal val viewModel: WatchWithViewModel by lazy {
        getKoin().getViewModel<WatchWithViewModel>(findNavController().getViewModelStoreOwner(com.tellenia.app.R.id.navigation))
    }

    /**
     * Main-thread handler used only to delay searches; clearing its queue cancels a search that
     * has not started yet.
     */
    private val queryHandler = Handler(Looper.getMainLooper())

    /**
     * Set in onFragmentCreated; reading these adapters before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var watchWithAdapter: WatchWithAdapter
    lateinit var searchUsersAdapter: WatchWithUserPagingAdapter
    lateinit var followingUsersAdapter: WatchWithUserPagingAdapter


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)


        watchWithAdapter = WatchWithAdapter(false)

        // Removing a user from the picks list drops it from selectedFriend, then clears the flag
        // on the matching row in each paging list that has it loaded.
        watchWithAdapter.removeUserFrom = object : OnUserSelected {
            override fun onUserSelected(user: RatersUserModel) {
                removeMutable(viewModel.selectedFriend, user)

                // Rows are matched by id in the loaded snapshot; indexOfFirst gives -1 when that
                // list has not loaded the user, and then nothing is changed there.
                val searchIndex = searchUsersAdapter.snapshot().items.indexOfFirst { it.id == user.id }
                if(searchIndex >-1) {
                    searchUsersAdapter.snapshot().items[searchIndex].isSelected = false
                    searchUsersAdapter.notifyItemChanged(searchIndex)
                    watchWithAdapter.notifyItemChanged(searchIndex)
                }
                val followingIndex =
                    followingUsersAdapter.snapshot().items.indexOfFirst { it.id == user.id }
                if(followingIndex >-1) {
                    followingUsersAdapter.snapshot().items[followingIndex].isSelected = false
                    followingUsersAdapter.notifyItemChanged(followingIndex)
                    watchWithAdapter.notifyItemChanged(followingIndex)
                }

            }
        }

        // Each change to selectedFriend, whether from a row tap or from the picks list, hands the
        // whole current list to the picks adapter.
        viewModel.selectedFriend.observe(this.viewLifecycleOwner, {
            watchWithAdapter.updateAdapter(it)
        })
        viewBinding.exploreFriendRecycler.adapter = watchWithAdapter







        // SearchUsersAdapter
        searchUsersAdapter = WatchWithUserPagingAdapter(localStorage.user?.id)
        searchUsersAdapter.onSelectUser = object : OnSelectWatchWithUser {
            override fun onSelectUser(user: RatersUserModel, position: Int) {
                // A new pick is allowed only while fewer than MAX_SELECTED_COUNT users are picked,
                // and an unset list counts as 0. With 3 picks, tapping an unpicked row matches
                // neither branch, so nothing changes.
                if (!user.isSelected && (viewModel.selectedFriend.value?.size ?: 0) < MAX_SELECTED_COUNT) {
                    user.isSelected = !user.isSelected
                    searchUsersAdapter.notifyItemChanged(position)
                    // The contains check keeps the same object from being added twice.
                    if (viewModel.selectedFriend.value?.contains(user) == false) {
                        addMutable(viewModel.selectedFriend, user)
                        watchWithAdapter.notifyDataSetChanged()
                    }
                } else if (user.isSelected) {
                    user.isSelected = !user.isSelected
                    searchUsersAdapter.notifyItemChanged(position)
                    // Matched by id: the row may be another object than the stored pick.
                    viewModel.selectedFriend.value?.find { it.id == user.id }
                        ?.let { removeMutable(viewModel.selectedFriend, it) }
                    watchWithAdapter.notifyDataSetChanged()
                }
            }
        }

        viewBinding.rvSearchResults.adapter =
            searchUsersAdapter.withLoadStateHeader(WatchWithLoadStateAdapter())

        this.viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest drops an unfinished submitData when a newer PagingData arrives, so
            // only the latest search results are shown.
            viewModel.searchUsersPagedFlow.collectLatest { pagingData ->

                searchUsersAdapter.submitData(
                    pagingData.map {
                        // Each mapped row is marked from the current selection by id, so picks
                        // stay checked in newly loaded pages and new searches.
                        val user = PresentationMappers.mapToRatersUser(it)
                        if (viewModel.selectedFriend.value?.any { item -> item?.id == user.id } == true) {
                            user.isSelected = true
                        }
                        user
                    }
                )
            }
        }






        // FollowingUsersAdapter
        followingUsersAdapter = WatchWithUserPagingAdapter(localStorage.user?.id)
        followingUsersAdapter.onSelectUser = object : OnSelectWatchWithUser {
            override fun onSelectUser(user: RatersUserModel, position: Int) {
                // Same rules as the search list: at most MAX_SELECTED_COUNT picks, and a tap on a
                // picked row unpicks it.
                if (!user.isSelected && viewModel.selectedFriend.value?.size!! < MAX_SELECTED_COUNT) {
                    user.isSelected = !user.isSelected
                    followingUsersAdapter.notifyItemChanged(position)
                    if (viewModel.selectedFriend.value?.contains(user) == false) {
                        addMutable(viewModel.selectedFriend, user)
                        watchWithAdapter.notifyDataSetChanged()
                    }
                } else if (user.isSelected) {
                    user.isSelected = !user.isSelected
                    followingUsersAdapter.notifyItemChanged(position)
                    // Matched by id: the row may be another object than the stored pick.
                    viewModel.selectedFriend.value?.find { it.id == user.id }
                        ?.let { removeMutable(viewModel.selectedFriend, it) }
                    watchWithAdapter.notifyDataSetChanged()
                }
            }
        }
        viewBinding.rvFollowingUsers.adapter =
            followingUsersAdapter.withLoadStateHeader(WatchWithLoadStateAdapter())

        // Adds a title item decoration to the following list, built from the Movie_RatersFriends
        // string.
        viewBinding.rvFollowingUsers.addItemDecoration(
            TitleItemDecoration(
                requireContext(),
                getString(com.tellenia.app.R.string.Movie_RatersFriends),
            ),
        )

        this.viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.followingUsersPagedFlow.collectLatest { pagingData ->

                followingUsersAdapter.submitData(
                    pagingData.map {
                        val user = PresentationMappers.mapToRatersUser(it)
                        if (viewModel.selectedFriend.value?.any { item -> item?.id == user.id } == true) {
                            user.isSelected = true
                        }
                        user
                    }
                )
            }
        }

        // Starts loading the followed users whose flow is collected above.
        viewModel.loadFollowingUsers()

        // An empty query shows the following list and hides search results; any other query does
        // the reverse. emptyRecycler is hidden in both cases.
        viewModel.query.observe(this.viewLifecycleOwner) {
            if (it.isEmpty()) {
                viewBinding.rvSearchResults.gone()
                viewBinding.rvFollowingUsers.visible()
                viewBinding.emptyRecycler.gone()
            } else {
                viewBinding.rvSearchResults.visible()
                viewBinding.rvFollowingUsers.gone()
                viewBinding.emptyRecycler.gone()
            }
        }


        viewBinding.searchView.setLeftActionMode(2)
        // The listener acts only when the text differs from the stored query.
        viewBinding.searchView.setOnQueryChangeListener { _, newQuery ->
            if (viewModel.query.value != newQuery) {

                // Clearing pending callbacks means that, for rapid typing, only the query left
                // after a 500 ms pause is searched.
                queryHandler.removeCallbacksAndMessages(null)

                // Posted at once, so the list switch above happens right away, and a null query is
                // stored as an empty string.
                viewModel.query.postValue(newQuery ?: "")

                queryHandler.postDelayed(
                    {
                        // Runs 500 ms after the last change, with newQuery passed as it was
                        // received.
                        viewModel.searchUsers(newQuery)
                    },
                    500,
                )
            }
        }
    }

    /**
     * The SAVE button only navigates back; the picks are already held in the view model shared by
     * the graph.
     */
    override fun onAppBarButtonClicked() {
        activity?.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return com.tellenia.app.R.layout.fragment_watch_with
    }

    companion object {
        /**
         * Upper bound on how many users can be picked at once.
         */
        private const val MAX_SELECTED_COUNT = 3
    }
}
