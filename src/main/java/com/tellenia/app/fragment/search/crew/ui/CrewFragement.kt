/*
 * Crew search tab that swaps between a promoted/trending view for an empty query and a results
 * list for a non-empty one. It does not own a search field; it borrows the parent fragment's
 * global SearchView and attaches its text listener only once the tab is both visible to the user
 * and resumed. Text changes go into viewModel.query, whose observer debounces a search call
 * through mHandler. Both adapters pass taps to CrewDelegate, which handles navigation.
 */
package com.tellenia.app.fragment.search.crew.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentCrewBinding
import com.tellenia.app.fragment.actor.vm.ActorViewModel
import com.tellenia.app.fragment.search.crew.adapter.CrewAdapter
import com.tellenia.app.fragment.search.crew.adapter.OnActorSearchClick
import com.tellenia.app.fragment.search.crew.adapter.PromoteAdapter
import com.tellenia.app.fragment.search.crew.vm.CrewViewModel
import com.tellenia.app.network.responses.ActorSearch
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.view.AppBar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CrewFragement : BaseFragment<FragmentCrewBinding>(FragmentCrewBinding::inflate) {

    /**
     * Found in the parent fragment's view by the tag "globalSearchView"; the !! throws if there is
     * no parent view or no such tag.
     */
    private lateinit var searchView: SearchView

    /**
     * This model is scoped to this fragment, while actorViewModel is shared with the host
     * activity, so the actor screen can see the selection.
     */
    private val viewModel: CrewViewModel by viewModel { parametersOf(this) }
    private val actorViewModel: ActorViewModel by sharedViewModel(
        parameters = { parametersOf(this) })

    /**
     * Used only to read the locale of the current keyboard subtype for the search call.
     */
    lateinit var ss: InputMethodManager

    /**
     * Nullable because it is built in onFragmentCreated; the adapters call it with ?., so a tap
     * before then does nothing.
     */
    var crewDelegate: CrewDelegate? = null

    lateinit var promoteAdapter: PromoteAdapter
    lateinit var crewAdapter: CrewAdapter
    /**
     * Mirrors the last setUserVisibleHint value, so onResume rebinds the listener only for the
     * visible tab.
     */
    private var visible = false
    private val mHandler = Handler()
    /**
     * Reset to 1 whenever the query text changes.
     */
    private var page = 1

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        crewDelegate = CrewDelegate(viewModel, findNavController(), actorViewModel)
        searchView = parentFragment?.view?.findViewWithTag<SearchView>(
            "globalSearchView"
        )!!
        ss = (context?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager

        // Runs on every query change. An empty query hides the results and shows the promoted and
        // trending views, and any other text does the reverse.
        viewModel.query.observe(viewLifecycleOwner, {
            if (it.isNotEmpty()) {
                viewBinding.promoteRecycler.gone()
                viewBinding.trendingActors.gone()
                viewBinding.crewRecycler.visible()

                // Debounce the search while the user is typing
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed({
                    // Reads query.value when the delay ends rather than capturing it, so typing
                    // "a" then "ab" within 400 ms searches only "ab"; with no keyboard subtype the
                    // locale is an empty string.
                    viewModel.searchCrew(viewModel.query.value!!, ss.currentInputMethodSubtype?.locale ?: "")
                    viewBinding.crewRecycler.visible()
                }, 400L)

            } else {
                viewBinding.promoteRecycler.visible()
                viewBinding.trendingActors.visible()
                viewBinding.crewRecycler.gone()
            }
        })

        promoteAdapter = PromoteAdapter()
        // Both adapters use the same click path, so promoted and searched actors open the actor
        // screen the same way.
        promoteAdapter.onActorClick = object : OnActorSearchClick {
            override fun onActorClick(actor: ActorSearch) {
                crewDelegate?.onActorClick(actor)
            }
        }
        viewBinding.promoteRecycler.adapter = promoteAdapter

        viewModel.promoteList.observe(viewLifecycleOwner, Observer {
            promoteAdapter.submitList(it)
        })

        crewAdapter = CrewAdapter()
        crewAdapter.onActorClick = object : OnActorSearchClick {
            override fun onActorClick(actor: ActorSearch) {
                crewDelegate?.onActorClick(actor)
            }
        }
        viewBinding.crewRecycler.adapter = crewAdapter

        viewModel.crewList.observe(viewLifecycleOwner, Observer {
            crewAdapter.submitList(it)
        })
    }

    override fun appBarMode(): AppBar.AppBarEnum = AppBar.AppBarEnum.NONE

    override fun onResume() {
        super.onResume()
        // Pushes the text already in the shared SearchView into the query so this tab reflects it,
        // then takes over the listener from the other tabs.
        if (visible) {
            viewModel.query.value = searchView.query.toString()
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    page = 1
                    // Returning true marks the change as handled by this listener.
                    viewModel.query.value = newText
                    return true
                }
            })
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visible = isVisibleToUser

        // Between this and onResume, whichever runs last attaches the listener, so it is set only
        // once the tab is both visible and resumed.
        if (isVisibleToUser && isResumed) {
            viewModel.query.value = searchView.query.toString()
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    page = 1;
                    viewModel.query.value = newText
                    return true
                }
            })
        }
    }

    override fun onDestroy() {
        // Drops a pending debounced search so it cannot run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_crew
    }

    override fun getAppBarTitle(): String {
        return ""
    }

    companion object {
        fun getInstance(): CrewFragement {
            return CrewFragement()
        }
    }
}
