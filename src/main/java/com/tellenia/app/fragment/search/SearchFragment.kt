/*
 * Runs the search screen. It fills a set of horizontal lists (collections, genres, promoted
 * actors, several user groups) and the search results for movies, actors and users from Koin view
 * models, and it swaps between the recommendation layout and the result layout depending on the
 * current query. Setup runs in a fixed order. onFragmentCreated builds every adapter and the
 * SearchDelegate, then the setup functions each bind an adapter to its recycler, observe the
 * matching LiveData or Flow, and send clicks to the delegate. Text typed in the app bar is
 * debounced and posted to three view models, and collectionModel.query then drives which layout is
 * visible.
 */
package com.tellenia.app.fragment.search

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import com.tellenia.app.R
import com.tellenia.app.activity.BaseActivity
import com.tellenia.app.activity.main.MainActivity
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.base.getResults
import com.tellenia.app.databinding.FragmentSearchBinding
import com.tellenia.app.fragment.actor.vm.ActorViewModel
import com.tellenia.app.fragment.friends.OnFriendSelectedListener
import com.tellenia.app.fragment.friends.OnUserSelected
import com.tellenia.app.fragment.likes.OnUserClick
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.fragment.search.collections.adapter.CollectionsPagingAdapter
import com.tellenia.app.fragment.search.crew.adapter.CrewAdapter
import com.tellenia.app.fragment.search.crew.adapter.OnActorSearchClick
import com.tellenia.app.fragment.search.crew.adapter.PromoteAdapter
import com.tellenia.app.fragment.search.crew.vm.CrewViewModel
import com.tellenia.app.fragment.search.movie.adapter.FindMovieAdapterCoru
import com.tellenia.app.fragment.search.movie.adapter.GenresShortListAdapter
import com.tellenia.app.fragment.search.movie.adapter.OnGenreSelectedListener
import com.tellenia.app.fragment.search.movie.vm.SearchMoviesViewModel
import com.tellenia.app.fragment.search.people.vm.PeopleViewModel
import com.tellenia.app.fragment.timeline.ui.list.OnMovieClick
import com.tellenia.app.network.responses.ActorSearch
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.view.AppBar
import com.tellenia.app.view.FloatingSearchView
import com.tellenia.domain.model.genre.MovieGenre
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Binds through FragmentSearchBinding. Every view touched below goes through viewBinding, so it is
 * only valid between view creation and onDestroyView.
 */
class SearchFragment : BaseFragment<FragmentSearchBinding>(FragmentSearchBinding::inflate) {

    override fun getLayoutId(): Int = R.layout.fragment_search

    /**
     * Models obtained with viewModel() are scoped to this fragment. The ones obtained with
     * sharedViewModel() come from the host activity, so other screens in the same activity see the
     * same instances.
     */
    internal val collectionModel: SearchMoviesViewModel by viewModel()

    /**
     * Activity-scoped, so the movie set here before navigating can be read by the next screen that
     * shares this model.
     */
    private val movieViewModel: MovieViewModel by sharedViewModel()

    internal val crewModel: CrewViewModel by viewModel()
    /**
     * Activity-scoped and handed to SearchDelegate at creation rather than being used directly
     * here.
     */
    private val actorViewModel: ActorViewModel by sharedViewModel()

    internal val peopleViewModel: PeopleViewModel by viewModel()

    /**
     * These lateinit adapters are assigned at the top of onFragmentCreated. Reading one before
     * that throws UninitializedPropertyAccessException, so the setup functions must run after the
     * assignments.
     */
    internal lateinit var collectionsPagingAdapter: CollectionsPagingAdapter
    private lateinit var genresAdapter: GenresShortListAdapter
    private lateinit var popularUsersAdapter: PopularUsersAdapter
    /**
     * Same adapter class as popularUsersAdapter but a separate instance. The two lists, and their
     * follow updates, therefore never share state.
     */
    private lateinit var trendingUsersAdapter: PopularUsersAdapter
    private lateinit var facebookUsersAdapter: FacebookUsersAdapter
    private lateinit var promoteAdapter: PromoteAdapter
    private lateinit var searchMovieAdapter: FindMovieAdapterCoru
    private lateinit var crewAdapter: CrewAdapter
    private lateinit var recommendedUsersAdapter: RecommendedUsersAdapter
    private lateinit var searchUserAdapter: SearchUserAdapter

    private lateinit var searchDelegate: SearchDelegate

    /**
     * The no-argument Handler binds to the looper of the thread creating the fragment, which is
     * the main thread. It is kept as a field so each keystroke can cancel the callback the
     * previous keystroke posted.
     */
    private val queryHandler = Handler()

    override fun getAppBarTitle(): String {
        return ""
    }

    override fun appBarMode(): AppBar.AppBarEnum {
        return AppBar.AppBarEnum.SEARCH
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // With no stored user, the id falls back to 0L. That value goes to every user-list
        // adapter.
        val currentUserId = localStorage.user?.id ?: 0L

        genresAdapter = GenresShortListAdapter()
        recommendedUsersAdapter = RecommendedUsersAdapter(currentUserId)
        popularUsersAdapter = PopularUsersAdapter(currentUserId)
        trendingUsersAdapter = PopularUsersAdapter(currentUserId)
        promoteAdapter = PromoteAdapter()
        facebookUsersAdapter = FacebookUsersAdapter(currentUserId)
        searchMovieAdapter = FindMovieAdapterCoru()
        crewAdapter = CrewAdapter()
        searchUserAdapter = SearchUserAdapter()

        // Created before any setup call, because every click listener installed below routes
        // through searchDelegate.
        searchDelegate = SearchDelegate(findNavController(), actorViewModel, peopleViewModel)

        // Runs first so the search field shows the query already held by collectionModel before
        // the result observers attach.
        setupAppBar()
        setupCollectionsList()
        setupGenresList()
        setupPopularActorsList()
        setupFacebookUsers()
        setupRecommendedUsers()
        setupPopularUsers()
        setupTrendingUsers()
        setupSearchMovies()
        setupActorsSearchList()
        setupUserSearchList()

        // Each "see all" button sends the same event name. Only the block_name value tells genres
        // and collections apart.
        viewBinding.btnShowAllGenres.setOnClickListener {
            searchDelegate.onShowAllGenresClick()
            eventsTracker.sendEvent("search_seall_click",
                bundleOf("block_name" to "genres")
            )
        }
        viewBinding.btnShowAllCollections.setOnClickListener {
            // The also block runs after onShowAllCollectionsClick returns, so the event is sent
            // after the delegate call, as it is for genres.
            searchDelegate.onShowAllCollectionsClick().also {
                eventsTracker.sendEvent("search_seall_click",
                    bundleOf("block_name" to "collections")
                )
            }
        }

        // This observer only hides the user results. The query observer further down makes
        // searchUserRecycler visible again whenever the query becomes non-empty.
        peopleViewModel.zeroPeople.observe(viewLifecycleOwner) {
            if (it == true) {
                viewBinding.searchUserRecycler.gone()
                viewBinding.searchUsers.gone()
            }
        }

        peopleViewModel.searchUser.observe(viewLifecycleOwner) {
            it.addWeakCallback(null, object : PagedList.Callback() {
                override fun onChanged(position: Int, count: Int) {
                }
                override fun onInserted(position: Int, count: Int) {
                }
                override fun onRemoved(position: Int, count: Int) {
                }
            })
        }

        // The Facebook section is hidden only when the empty flag is true and the current friend
        // list is null or empty. A list that already holds friends keeps the section on screen.
        peopleViewModel.zeroFbFriend.observe(viewLifecycleOwner){
            if(it == true && peopleViewModel.fbFriendList.value.isNullOrEmpty()){
                viewBinding.facebookUsers.gone()
                viewBinding.facebookUsersRecycler.gone()
            }
        }

        peopleViewModel.fbFriendList.observe(viewLifecycleOwner){
            it.addWeakCallback(null, object: PagedList.Callback(){
                override fun onChanged(position: Int, count: Int) {

                }

                override fun onInserted(position: Int, count: Int) {

                }

                override fun onRemoved(position: Int, count: Int) {

                }
            })

        }

        // A true flag hides both the actors header and its recycler. Showing them again is left to
        // other code, because the query observer does not touch these two views.
        crewModel.zeroCrew.observe(viewLifecycleOwner){
            if(it==true){
                viewBinding.actorsSubtitle.gone()
                viewBinding.actorsRecycler.gone()
            }
        }

        crewModel.crewList.observe(viewLifecycleOwner){
            it.addWeakCallback(null, object: PagedList.Callback(){
                override fun onChanged(position: Int, count: Int) {

                }

                override fun onInserted(position: Int, count: Int) {

                }

                override fun onRemoved(position: Int, count: Int) {

                }
            })

        }

        // Works the same way as the crew flag: a true value hides the movie results header and
        // recycler.
        collectionModel.zeroMovies.observe(viewLifecycleOwner){
            if(it==true){
                viewBinding.movieRecycler.gone()
                viewBinding.movieSubtitle.gone()
            }
        }

        collectionModel.movieList.observe(viewLifecycleOwner){
            it.snapshot()
            it.addWeakCallback(null, object: PagedList.Callback(){
                override fun onChanged(position: Int, count: Int) {

                }

                override fun onInserted(position: Int, count: Int) {

                }

                override fun onRemoved(position: Int, count: Int) {

                }
            })

        }

        // An empty query shows the recommendation blocks and hides the search groups, and any
        // other text does the opposite. For example, after typing "bat" the debounced post sets
        // "bat" and the results appear. Clearing the field later posts "", which brings the
        // recommendations back.
        collectionModel.query.observe(viewLifecycleOwner){
            if(it.isEmpty()){
                viewBinding.recommendationGroup.visible()
                viewBinding.nestedScrollView.visible()
                viewBinding.recommendedLayout.visible()
                viewBinding.searchUsersGroup.gone()
                viewBinding.searchUserRecycler.gone()
                viewBinding.searchGroup.gone()
            }
            else{
                viewBinding.recommendationGroup.gone()
                viewBinding.nestedScrollView.gone()
                viewBinding.recommendedLayout.gone()
                viewBinding.searchUsersGroup.visible()
                viewBinding.searchUserRecycler.visible()
                viewBinding.searchGroup.visible()
            }
        }

        // Loading starts only after every observer above and in the setup functions is registered,
        // and it repeats each time the view is created.
        collectionModel.getMovieCollections()

        collectionModel.getGenresShortList()
    }

    /**
     * Unlike the popular list, a follow click here passes true as the third argument to
     * onFollowClick. Its result comes back through followStateSearch instead of followState.
     */
    private fun setupUserSearchList() {
        viewBinding.searchUserRecycler.adapter = searchUserAdapter

        searchUserAdapter.onUserSelected = object : OnUserSelected {
            override fun onUserSelected(user: RatersUserModel) {
                searchDelegate.onUserClick(user)
            }
        }

        peopleViewModel.searchUser.observe(viewLifecycleOwner) {
            searchUserAdapter.submitList(it)
        }

        searchUserAdapter.onFriendSelectedListener = object : OnFriendSelectedListener {
            override fun onFriendSelected(ratersUser: RatersUserModel, position: Int) {
                searchDelegate.onFollowClick(ratersUser, position, true)
            }
        }

        // A null state, or a state without results, is skipped. Otherwise the pair's first value
        // and the follow flag from its second value update one row.
        peopleViewModel.followStateSearch.observe(viewLifecycleOwner) {
            it?.getResults()?.let { result ->
                searchUserAdapter.updateFollowStatus(result.first, result.second.isFollowing)
            }
        }
    }

    /**
     * A click sends the actor to the delegate and then records "actor_click". The promoted actors
     * list uses the same delegate call without the event.
     */
    private fun setupActorsSearchList() {
        viewBinding.actorsRecycler.adapter = crewAdapter

        crewModel.crewList.observe(viewLifecycleOwner) {
            crewAdapter.submitList(it)
        }

        crewAdapter.onActorClick = object : OnActorSearchClick {
            override fun onActorClick(actor: ActorSearch) {
                searchDelegate.onActorClick(actor)
                eventsTracker.sendEvent("actor_click")
            }
        }
    }

    private fun setupSearchMovies() {
        viewBinding.movieRecycler.adapter = searchMovieAdapter
        searchMovieAdapter.onMovieClick = object : OnMovieClick {
            override fun onMovieClick(movie: Movie, position: Int) {
                // The movie is stored in the activity-shared model before onMovieClick, so it is
                // already set when the delegate acts.
                movieViewModel.movie.value = movie
                searchDelegate.onMovieClick(movie)
            }
        }

        collectionModel.movieList.observe(viewLifecycleOwner) {

            searchMovieAdapter.submitList(it)
        }
    }

    /**
     * Follow results for this list arrive on followTrendUserState, so following someone here
     * updates only trendingUsersAdapter.
     */
    private fun setupTrendingUsers() {
        viewBinding.trendingUsersRecycler.adapter = trendingUsersAdapter

        peopleViewModel.followTrendUserState.observe(viewLifecycleOwner) {
            it?.getResults()?.let { result ->
                trendingUsersAdapter.updateFollowState(result.first, result.second.isFollowing)
            }
        }

        peopleViewModel.trendingUsersState.observe(viewLifecycleOwner) {
            it?.getResults()?.let { users ->
                trendingUsersAdapter.submitList(users)
            }
        }

        trendingUsersAdapter.onUserSelected = object : OnUserClick {
            override fun onUserClick(user: RatersUserModel) {
                searchDelegate.onUserClick(user)
            }
        }

        trendingUsersAdapter.onFriendSelectedListener = object : OnFriendSelectedListener {
            override fun onFriendSelected(ratersUser: RatersUserModel, position: Int) {
                searchDelegate.onFollowTrendUserClick(ratersUser, position)
            }
        }
    }

    /**
     * If the activity is gone or has no view with id appbar, the let block is skipped. No search
     * listener is then attached and typing changes nothing.
     */
    private fun setupAppBar() {

        activity?.findViewById<AppBar>(R.id.appbar)?.let {

            it.setMode(AppBar.AppBarEnum.SEARCH)
            it.setBackButtonEnabled(false)
            it.setOnAppBarController(object : AppBar.OnAppBarController {
                override fun onBackPress() {
                    // Back pops the navigation host's stack. This relies on the activity being a
                    // BaseActivity that contains nav_host_fragment.
                    Navigation.findNavController(activity as BaseActivity<*, *>, R.id.nav_host_fragment).popBackStack()
                }

            })

            val searchView: FloatingSearchView = it.findViewById(R.id.search_view)

            // Restores the field from the stored query. A null value shows an empty field.
            searchView.setSearchText(collectionModel.query.value ?: "")

            searchView.setOnQueryChangeListener { oldQuery, newQuery ->

                // Debounce typing before pushing the query to the view models; text typed back to
                // the current query also drops the update still waiting.
                queryHandler.removeCallbacksAndMessages(null)
                // A worked case: the query is "ab", the user types "abc", then deletes back to
                // "ab" within 500 ms. The second change removes the pending "abc" post and,
                // matching the current value, schedules nothing, so the models stay on "ab".
                if (collectionModel.query.value!! != newQuery) {
                    // After 500 ms without another change, the same text goes to all three models
                    // through postValue, with null mapped to "". Movie, crew and people searches
                    // therefore always run on one query.
                    queryHandler.postDelayed({
                        collectionModel.query.postValue(newQuery ?: "")
                        peopleViewModel.query.postValue(newQuery ?: "")
                        crewModel.query.postValue(newQuery ?: "")
                    }, 500)
                }
            }
        }
    }

    /**
     * Promoted actors are shown in partnersRecycler, and their clicks use the same delegate path
     * as searched actors.
     */
    private fun setupPopularActorsList() {
        viewBinding.partnersRecycler.adapter = promoteAdapter

        promoteAdapter.onActorClick = object : OnActorSearchClick {
            override fun onActorClick(actor: ActorSearch) {
                searchDelegate.onActorClick(actor)
            }
        }

        crewModel.promoteList.observe(viewLifecycleOwner) {
            promoteAdapter.submitList(it)
        }
    }

    /**
     * launchWhenCreated on the view lifecycle scope stops collection when the view is destroyed.
     * collectLatest cancels a running submitData as soon as newer PagingData arrives, so only the
     * latest paging stream feeds the adapter.
     */
    private fun setupCollectionsList() {
        collectionsPagingAdapter = CollectionsPagingAdapter(
            true,
            true,
            onCollectionItemClick = { movieCollection ->
                searchDelegate.onShortClick(movieCollection)
            }
        )
        viewBinding.collectionRecycler.adapter = collectionsPagingAdapter
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            collectionModel.pagedCollectionsListFlow
                .collectLatest { pagingData ->
                    collectionsPagingAdapter.submitData(pagingData)
                }
        }
    }

    private fun setupGenresList() {
        viewBinding.genresRecycler.adapter = genresAdapter
        genresAdapter.onGenreSelectedListener = object : OnGenreSelectedListener {
            override fun onGenreSelected(movieGenre: MovieGenre) {
                searchDelegate.onGenreShortListClick(movieGenre)
            }
        }

        // Only a state that carries results reaches the adapter. Other states leave the current
        // genre chips on screen.
        collectionModel.genreShortListState.observe(viewLifecycleOwner) {
            it?.getResults()?.let { genresList ->
                genresAdapter.submitList(genresList)
            }
        }
    }

    /**
     * Follow clicks go to onFollowFBClick, and their results come back on followFBState. The flow
     * stays separate from the other user lists.
     */
    private fun setupFacebookUsers() {
        viewBinding.facebookUsersRecycler.adapter = facebookUsersAdapter

        peopleViewModel.fbFriendList.observe(viewLifecycleOwner) {
            it?.let { users ->
                facebookUsersAdapter.submitList(users)
            }
        }

        facebookUsersAdapter.onFriendSelectedListener = object : OnFriendSelectedListener {
            override fun onFriendSelected(ratersUser: RatersUserModel, position: Int) {
                searchDelegate.onFollowFBClick(ratersUser, position)
            }
        }

        facebookUsersAdapter.onUserSelected = object : OnUserClick {
            override fun onUserClick(user: RatersUserModel) {
                searchDelegate.onUserClick(user)
            }
        }

        peopleViewModel.followFBState.observe(viewLifecycleOwner) {
            it?.getResults()?.let { result ->
                facebookUsersAdapter.updateFollowStatus(result.first, result.second.isFollowing)
            }
        }
    }

    private fun setupRecommendedUsers() {
        viewBinding.correlatedUsersRecycler.adapter = recommendedUsersAdapter

        // The same observer both hides and shows the section. A null or empty result hides the
        // header and recycler, and a later state with users submits them and shows both again.
        peopleViewModel.recommendedUsersState.observe(viewLifecycleOwner) {
            if (it?.getResults().isNullOrEmpty()) {
                viewBinding.correlatedUsers.gone()
                viewBinding.correlatedUsersRecycler.gone()
            } else {
                it?.getResults()?.let { users ->
                    recommendedUsersAdapter.submitList(users)
                    viewBinding.correlatedUsers.visible()
                    viewBinding.correlatedUsersRecycler.visible()
                }
            }
        }

        peopleViewModel.followRecommendedUserState.observe(viewLifecycleOwner) {
            it?.getResults()?.let { result ->
                recommendedUsersAdapter.updateFollowStatus(result.first, result.second.isFollowing)
            }
        }

        recommendedUsersAdapter.onUserSelected = object : OnUserClick {
            override fun onUserClick(user: RatersUserModel) {
                searchDelegate.onUserClick(user)
            }
        }

        recommendedUsersAdapter.onFriendSelectedListener = object : OnFriendSelectedListener {
            override fun onFriendSelected(ratersUser: RatersUserModel, position: Int) {
                searchDelegate.onFollowRecommendedUserClick(ratersUser, position)
            }
        }
    }

    /**
     * Popular users pass false as the third argument of onFollowClick, while the search list
     * passes true. Both use the same delegate method but receive results on different LiveData.
     */
    private fun setupPopularUsers() {
        viewBinding.popularUsersRecycler.adapter = popularUsersAdapter

        peopleViewModel.followState.observe(viewLifecycleOwner) {
            it?.getResults()?.let { result ->
                popularUsersAdapter.updateFollowState(result.first, result.second.isFollowing)
            }
        }

        popularUsersAdapter.onUserSelected = object : OnUserClick {
            override fun onUserClick(user: RatersUserModel) {
                searchDelegate.onUserClick(user)
            }
        }

        popularUsersAdapter.onFriendSelectedListener = object : OnFriendSelectedListener {
            override fun onFriendSelected(ratersUser: RatersUserModel, position: Int) {
                searchDelegate.onFollowClick(ratersUser, position, false)
            }
        }

        peopleViewModel.popularUsersState.observe(viewLifecycleOwner) {
            it?.getResults()?.let { users ->
                popularUsersAdapter.submitList(users)
            }
        }
    }

    /**
     * The host must be MainActivity, because this unchecked cast throws otherwise. setBackpress
     * runs before super.onDestroyView tears down the view.
     */
    override fun onDestroyView() {
        (activity as MainActivity).setBackpress()
        super.onDestroyView()
    }
}
