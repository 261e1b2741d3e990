/*
 * Shows a profile's list of ratings and swaps between the filled list and an empty-state screen.
 * The ratings ViewModel gets the "id" argument, and each emission of the parent profile
 * ViewModel's user sets up the list. Each non-empty or empty rateState emission writes zeroPost.
 * The zeroPost observer then picks which recycler is visible and which empty message to show. A
 * separate placeholder recycler is filled once with blank rows whose click opens search, and
 * tapping a rated feed opens its comments.
 */
package com.tellenia.app.fragment.profile.fragments.ratelist.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentRatelistBinding
import com.tellenia.app.fragment.profile.fragments.ratelist.adapter.RatelistAdapter
import com.tellenia.app.fragment.profile.fragments.ratelist.adapter.RatelistAdapterEmpty
import com.tellenia.app.fragment.profile.fragments.ratelist.vm.RatelistViewModel
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.view.AppBar
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class RatelistFragment : BaseFragment<FragmentRatelistBinding>(FragmentRatelistBinding::inflate) {
    private val viewModel by lazy {
        getViewModel<RatelistViewModel> {
            // With no arguments (getInstance got null), the parameter is null. A bundle without
            // the key would give -1.
            parametersOf(
                arguments?.getLong("id", -1)
            )
        }
    }
    private val parentProfileViewModel by lazy {
        requireParentFragment().getViewModel<ProfileViewModel>()
    }

    lateinit var ratelistAdapter: RatelistAdapter

    private lateinit var inputAdapter: RatelistAdapterEmpty
    /**
     * Lets loadRateList run once per view, even when the parent user emits again; later emissions
     * only update viewModel.id.
     */
    private var ratingsInitialized: Boolean = false

    override fun appBarMode(): AppBar.AppBarEnum {
        return AppBar.AppBarEnum.NONE
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        ratelistAdapter = RatelistAdapter { feed ->
            findNavController().navigate(
                R.id.action_profileFragment_to_fragmentComments,
                Bundle().apply {
                    putParcelable("feed", feed)
                    putString("type", feed.type)
                }
            )
        }

        // A null value matches neither branch, so visibility stays unchanged.
        viewModel.zeroPost.observe(viewLifecycleOwner) { empty ->
            if (empty == true) {
                // Compares the signed-in user's id with the list author's to choose between the
                // own-profile and other-profile empty messages.
                if (localStorage.user?.id!! == viewModel.getAuthorUserId()) {
                    viewBinding.noMovies.text =
                        getString(R.string.EmptyScreen_Ratings2)
                } else viewBinding.noMovies.text =
                    getString(R.string.EmptyScreen_Ratings1)
                viewBinding.emptyRecycler.visible()
                viewBinding.rateRecycler.gone()
            } else if(empty == false){
                viewBinding.emptyRecycler.gone()
                viewBinding.rateRecycler.visible()
            }
        }

        parentProfileViewModel.user.observe(viewLifecycleOwner) { user ->
              if(!user.isBlocked) {
                  setupRatingsList(user.id)
              }
        }

        viewBinding.rateRecyclerEmpty.apply {
            if (adapter == null) {
                inputAdapter = RatelistAdapterEmpty()
                inputAdapter.onFeedClick = View.OnClickListener {
                    findNavController()
                        .navigate(R.id.action_profileFragment_to_searchFragment)
                }
                adapter = inputAdapter
                // Four blank strings give the placeholder four rows.
                inputAdapter.populate(listOf("", "", "", ""))
            }
        }
    }

    private fun setupRatingsList(id:Long) {
        // The id is assigned before the first loadRateList call, so it is already set when loading
        // starts.
        viewModel.id = id
        if (!ratingsInitialized) {
            viewModel.loadRateList()
            ratingsInitialized = true
        }
        viewModel.rateState.observe(viewLifecycleOwner) {
            // A non-empty list attaches the adapter on first use and reports false. An empty list
            // reports true, which shows the empty screen.
            if (it.size > 0) {
                if (viewBinding.rateRecycler.adapter == null) {
                    viewBinding.rateRecycler.adapter = ratelistAdapter
                }
                ratelistAdapter.submitList(it)
                viewModel.zeroPost.value = false
            } else {
                viewModel.zeroPost.value = true
            }

        }
    }


    override fun getAppBarTitle(): String {
        return ""
    }


    companion object {
        /**
         * A null id leaves arguments unset, so the ViewModel receives null.
         */
        fun getInstance(id: Long?): RatelistFragment {
            val fragment = RatelistFragment()
            if (id != null) {
                val bundle = Bundle()
                bundle.putLong("id", id)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_ratelist

}
