/*
 * Drives the movie details screen: it takes the movie passed in the arguments, asks MovieViewModel
 * to load it, and binds every state the view model publishes (movie, external ratings, rating
 * lists, watch list, discussions, toolbar collapse) onto the layout. The movie itself lives in two
 * places, the local `movie` field and `viewModel.movie`. bindMovieState copies the LiveData value
 * into the field, and several click handlers write the field back into the LiveData before opening
 * dialogs. List taps go to MovieDelegate. Dialog and bottom-sheet callbacks come back through the
 * three listener interfaces, which turn them into view model calls or follow-up dialogs.
 */
package com.tellenia.app.fragment.movie.ui

import android.animation.AnimatorInflater
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.tellenia.app.R
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.base.getResults
import com.tellenia.app.databinding.FragmentMovieBinding
import com.tellenia.app.dialog.BottomSheetRateRemoveDialog
import com.tellenia.app.dialog.BottomSheetRemoveFromToWatchDialog
import com.tellenia.app.dialog.DialogAddToWatch
import com.tellenia.app.dialog.MoreMovieActionsBottomSheet
import com.tellenia.app.dialog.OnMovieBottomSheetClickListener
import com.tellenia.app.dialog.OnRateItClick
import com.tellenia.app.dialog.OnRemoveWatchDialog
import com.tellenia.app.dialog.OnStartDiscussionClickListener
import com.tellenia.app.dialog.RateItDialog
import com.tellenia.app.dialog.StartDiscussionDialog
import com.tellenia.app.dialog.YoutubeDialog
import com.tellenia.app.fragment.actor.vm.ActorViewModel
import com.tellenia.app.fragment.movie.ActorsAdapter
import com.tellenia.app.fragment.movie.GenreAdapter
import com.tellenia.app.fragment.movie.ItemDecorator
import com.tellenia.app.fragment.movie.MovieToWatchAdapter
import com.tellenia.app.fragment.movie.OnActorClick
import com.tellenia.app.fragment.movie.OnIconClick
import com.tellenia.app.fragment.movie.OnlineIconsAdapter
import com.tellenia.app.fragment.movie.RatingConstantAdapter
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.fragment.movie.watch_online.WatchOnlineBottomSheet
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import com.tellenia.app.model.MovieDetailsViewState
import com.tellenia.app.model.MovieRatingType
import com.tellenia.app.network.responses.Actor
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.OMDBResponse
import com.tellenia.app.platform.bindImage
import com.tellenia.app.platform.round
import com.tellenia.app.platform.shareLink
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.invisible
import com.tellenia.app.platform.toast
import com.tellenia.app.platform.visible
import com.tellenia.app.utils.AppBarStateChangeListener
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.app.view.AppBar
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The fragment is itself the callback target for RateItDialog, MoreMovieActionsBottomSheet and
 * StartDiscussionDialog, which is why `this` is handed to those dialogs throughout.
 */
class MovieFragment : BaseFragment<FragmentMovieBinding>(FragmentMovieBinding::inflate),
    OnRateItClick, OnMovieBottomSheetClickListener, OnStartDiscussionClickListener {

    /**
     * Three separate RatingConstantAdapter instances are kept so each list can route like-clicks
     * with its own MovieRatingType. They are lateinit and only assigned partway through
     * onFragmentCreated, so they must not be touched before then.
     */
    private lateinit var discussionsConstantAdapter: RatingConstantAdapter
    private lateinit var allRatingConstantAdapter: RatingConstantAdapter
    private lateinit var friendsRatingConstantAdapter: RatingConstantAdapter
    /**
     * Starts as the "movie" argument and is replaced by bindMovieState each time viewModel.movie
     * emits, so it may be null until either happens. Most fallbacks use -1L when it is null.
     */
    internal var movie: Movie? = null
    /**
     * Built in onFragmentCreated; every adapter and actor callback reaches it with ?. so a tap
     * before creation is silently dropped.
     */
    var movieDelegate: MovieDelegate? = null

    internal val viewModel: MovieViewModel by viewModel { parametersOf() }
    /**
     * Koin passes the fragment itself as the construction parameter of ActorViewModel.
     */
    private val actorViewModel: ActorViewModel by viewModel { parametersOf(this) }
    private val profileViewModel: ProfileViewModel by viewModel()

    override fun appBarMode(): AppBar.AppBarEnum = AppBar.AppBarEnum.NONE

    override fun getAppBarTitle(): String = ""

    /**
     * Registration order matters here: the like-state observers below use adapters that are only
     * assigned later in this method, so none of them may deliver a value before the adapters are
     * set.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)


        viewBinding.backBtn.setOnClickListener { requireActivity().onBackPressed() }
        viewBinding.moreOptionsButton.setOnClickListener { showMoreOptions() }

        // The parcelable is read twice, once to test and once to assign; without a "movie"
        // argument the field stays null.
        if (arguments?.getParcelable<Movie>("movie") != null) {
            movie = arguments?.getParcelable("movie")
        }

        // Only the parcelable's id is used here, so a screen opened with a "movieId" string
        // instead sends -1L to loadMovieDetails.
        viewModel.loadMovieDetails(movie?.id ?: -1L)

        // Created after the arguments are read, but its callbacks take `movie` at click time, not
        // at construction.
        movieDelegate = MovieDelegate(viewModel, findNavController(), actorViewModel)

        // Each like-state result is a pair, and its second element is passed as the first argument
        // to updateLikeRatingState.
        viewModel.likeRatingState.observe(viewLifecycleOwner) { state ->
            state?.getResults()?.let { likeRatingModel ->
                allRatingConstantAdapter.updateLikeRatingState(likeRatingModel.second, likeRatingModel.first)
            }
        }

        viewModel.likeFriendRatingState.observe(viewLifecycleOwner) { state ->
            state?.getResults()?.let { likeRatingModel ->
                friendsRatingConstantAdapter.updateLikeRatingState(likeRatingModel.second, likeRatingModel.first)
            }
        }

        viewModel.likeDiscussionState.observe(viewLifecycleOwner) { state ->
            state?.getResults()?.let { likeDiscussionModel ->
                discussionsConstantAdapter.updateLikeRatingState(likeDiscussionModel.second, likeDiscussionModel.first)
            }
        }


        // Opens the rating list on its "friend" tab with the whole movie parcelable, which can
        // still be null.
        viewBinding.ratersReviewsSeeAll.setOnClickListener {
            findNavController().navigate(R.id.action_movieFragment_to_friendRatingFragment, bundleOf(
                "tab" to "friend",
                "movie" to movie
            ))
        }

        viewBinding.genreRecycler.adapter = genreAdapter
        // Only the genre list of each movieState result is used here; a result without genres
        // leaves the previous list in place.
        viewModel.movieState.observe(viewLifecycleOwner) {
            it?.getResults()?.genre?.let { list -> genreAdapter.setList(list) }
        }

        // The offline cinema list is fixed from the argument movie at this point. bindMovieState
        // later only attaches the click handler to this same adapter and does not resubmit the
        // list.
        viewBinding.watchCinemaOffline.adapter =
            OnlineIconsAdapter().also { it.submitList(movie?.offline_cinema_link ?: listOf()) }

        // The three lambdas are rating tap, user tap and like tap; only the like tap carries the
        // list's own MovieRatingType.
        friendsRatingConstantAdapter = RatingConstantAdapter({
                movieDelegate?.onRatingClick(it)
            }, {
                movieDelegate?.onUserSelected(it)
            }, { rating, onLike ->
                movieDelegate?.onLikeRatingClick(rating, onLike, MovieRatingType.FRIENDS_RATING)
            })

        viewBinding.ratersRatingRecycler.adapter = friendsRatingConstantAdapter

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so handleMovieDetails may re-run with the latest state after each restart.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { value ->
                    value.let { result ->
                        handleMovieDetails(result)
                    }
                }
            }
        }

        viewBinding.towatchRecycler.adapter = movieToWatchAdapter

        allRatingConstantAdapter = RatingConstantAdapter({
                movieDelegate?.onRatingClick(it)
            }, {
                movieDelegate?.onUserSelected(it)
            }, { rating, onLike ->
                movieDelegate?.onLikeRatingClick(rating, onLike, MovieRatingType.OTHERS_RATING)
            })

        viewBinding.ratingRecycler.adapter = allRatingConstantAdapter

        discussionsConstantAdapter = RatingConstantAdapter({
                movieDelegate?.onRatingClick(it)
            }, {
                movieDelegate?.onUserSelected(it)
            }, { rating, onLike ->
                movieDelegate?.onLikeRatingClick(rating, onLike, MovieRatingType.DISCUSSION)
            })

        viewBinding.discussionsRecycler.adapter = discussionsConstantAdapter


        // Only this entry point sends the "movie_menu_click" event; the rating text opens the same
        // "friend" list without tracking.
        viewBinding.friendCountText.setOnClickListener {
            eventsTracker.sendEvent("movie_menu_click")
            movieDelegate?.onFriendRatingClick("friend", movie)
        }

        viewBinding.ratingText.setOnClickListener {
            movieDelegate?.onFriendRatingClick("friend", movie)
        }

        viewBinding.toWatchSeeAll.setOnClickListener {
            movieDelegate?.onFriendRatingClick("watch", movie)
        }
        viewBinding.reviewsSeeAll.setOnClickListener {
            movieDelegate?.onFriendRatingClick("all", movie)
        }

        viewBinding.discussionsSeeAll.setOnClickListener {
            movieDelegate?.onFriendRatingClick("discussion", movie)
        }


        // Falls back to the "movieId" string argument. A non-numeric string makes toLong throw
        // NumberFormatException, and a missing one yields -1L.
        if (movie != null){
            viewModel.getMovie(movie?.id ?: -1L)
        } else {
            viewModel.getMovie(arguments?.getString("movieId")?.toLong() ?: -1L)
        }

        viewBinding.towatchRecycler.addItemDecoration(ItemDecorator(-25))
        // Maps the collapse state of the app bar onto the header. Only the fully collapsed state
        // gets the white gradient, the blue round button and the elevation animator; expanded and
        // mid-collapse both reset to the transparent, unelevated header.
        viewModel.movieScreenToolbarState.observe(viewLifecycleOwner) {
            when (it) {
                AppBarStateChangeListener.State.COLLAPSED -> {
                    viewBinding.headerLayout.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.background_movie_gradient_white
                    )
                    viewBinding.moreOptionsButton.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_movie_screen_more_button_round_blue
                        )
                    viewBinding.headerLayout.stateListAnimator =
                        AnimatorInflater.loadStateListAnimator(
                            requireContext(),
                            R.animator.appbar_elevation_on
                        )
                    // Moves the header's transition to its end state so the collapsed look is
                    // animated rather than switched.
                    viewBinding.headerLayout.transitionToEnd()
                }
                AppBarStateChangeListener.State.EXPANDED -> {
                    viewBinding.headerLayout.background = null
                    viewBinding.moreOptionsButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_movie_screen_more_button_round)
                    viewBinding.headerLayout.stateListAnimator = AnimatorInflater.loadStateListAnimator(requireContext(), R.animator.appbar_elevation_off)
                    viewBinding.headerLayout.transitionToStart()
                }
                AppBarStateChangeListener.State.COLLAPSING -> {
                    viewBinding.headerLayout.background = null
                    viewBinding.moreOptionsButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_movie_screen_more_button_round)
                    viewBinding.headerLayout.stateListAnimator = AnimatorInflater.loadStateListAnimator(requireContext(),
                        R.animator.appbar_elevation_off)
                    viewBinding.headerLayout.transitionToStart()
                }
                else -> {
                    //to do nothing
                }
            }
        }

        // When the movie is already rated, the add goes through a confirmation dialog and only its
        // callback calls toWatchList; otherwise the call is immediate. Note the rated check reads
        // viewModel.movie while the id comes from the `movie` field.
        viewBinding.watchIt.setOnClickListener {
            if (viewModel.movie.value?.rated_by_me == true) {
                val watch = DialogAddToWatch()
                watch.showDialog(childFragmentManager, object : OnRemoveWatchDialog {
                    override fun removeRating() {
                        viewModel.toWatchList(movie?.id ?: -1L)
                    }
                })
            } else {
                viewModel.toWatchList(movie?.id ?: -1L)
            }
        }

        viewBinding.watched.setOnClickListener {
            // The same toWatchList call is used to remove, so it behaves as a toggle keyed by the
            // movie id; nothing is sent if the id is unknown.
            BottomSheetRemoveFromToWatchDialog({
                movie?.id?.let { movieId ->
                    viewModel.toWatchList(movieId)
                }
            }).show(
                childFragmentManager.beginTransaction(),
                "remove_from_to_watch"
            )
        }

        viewBinding.playYoutube.setOnClickListener {
            // Only the first video's key is played. An empty list, a null list or a null key all
            // fall through to the toast.
            if (movie?.videos?.isNotEmpty() == true && movie?.videos?.get(0)?.key !== null) {
                YoutubeDialog().showDialog(
                    childFragmentManager,
                    movie?.videos?.get(0)?.key ?: "",
                    movie?.title ?: ""
                )
            } else {
                context?.toast("empty video")
            }

        }

        viewBinding.rateIt.setOnClickListener {
            // Pushes the local movie into the view model first so that later rating callbacks
            // reading viewModel.movie act on this movie. This assignment also re-triggers
            // bindMovieState through the observer below.
            viewModel.movie.value = movie
            movie?.let { movie ->
                RateItDialog().showDialog(childFragmentManager, movie, this, null)
            }
        }

        viewBinding.ratedIt.setOnClickListener {
            // The bottom sheet offers edit, which reopens RateItDialog for the current movie, or
            // delete, which calls removeRating. Both act on viewModel.movie, not on the local
            // field.
            BottomSheetRateRemoveDialog(onEditRateClick = {
                viewModel.movie.value?.let { myMovie ->
                    RateItDialog().showDialog(childFragmentManager, myMovie, this, null)
                }
            }, onDeleteRateClick = {
                viewModel.movie.value?.let { myMovie ->
                    viewModel.removeRating(myMovie)
                }
            }).show(
                childFragmentManager.beginTransaction(),
                "ratebottomsheet"
            )
        }

        viewModel.movie.observe(viewLifecycleOwner) { state ->
            bindMovieState(state)
        }

        viewModel.ratingState.observe(viewLifecycleOwner) { state ->
            bindRatingState(state)
        }

        // After a watch-list change, the buttons are rebound from the server flag; a missing flag
        // counts as not in the list.
        viewModel.toWatchState.observe(viewLifecycleOwner) { state ->
            state?.getResults()?.let { state ->
                bindWatchStateResults(state.second?.inMyWatchList == true)

                // The new-level flag is cleared and saved before the status dialog is shown, so
                // the stored status does not fire the dialog a second time.
                if (state.second?.userStatus?.isNewLevel == true) {
                    state.second?.userStatus?.let {
                        profileViewModel.saveUserStatus(it.copy(isNewLevel = false))
                    }
                    state.second?.userStatus?.let { showNewStatusDialog(it) }
                }
            }
        }

        viewModel.ratedState.observe(viewLifecycleOwner) { state ->
           state?.getResults()?.let {
                bindRatedByMeStateResults(it.second?.ratedByMe)
               // Sharing happens at most once per checked option: the stored flag is reset before
               // shareLink runs, and only when the response carries a reference URL.
               if (it.second?.refUrl != null && localStorage.isShareChecked) {
                   localStorage.isShareChecked = false
                   shareLink(requireContext(), it.second?.refUrl)
               }

               // Same new-level handling as the watch-list result: save a copy with the flag
               // cleared, then show the dialog for the original status.
               val isNewLevel = it.second?.userStatus?.isNewLevel == true
               if(isNewLevel){
                   it.second?.userStatus?.let {
                       profileViewModel.saveUserStatus(it.copy(isNewLevel = false))
                       showNewStatusDialog(it)
                   }
               }
            }
        }

        viewModel.startedDiscussionState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Result -> {
                    state.results.second?.apply {
                        // return@observe leaves the whole observer, so a failed start or a missing
                        // discussion id neither saves the status nor navigates.
                        if (!success || discussionId == null) return@observe

                        // Captured before the status is saved so the comments screen still learns
                        // that a new level was reached.
                        val isNewLevel = userStatus?.isNewLevel == true
                        if (userStatus?.isNewLevel == true) {
                            userStatus?.let {
                                profileViewModel.saveUserStatus(it.copy(isNewLevel = false))
                            }
                        }
                        findNavController().navigate(
                            R.id.action_movieFragment_to_fragmentComments, bundleOf(
                                "id" to (discussionId ?: -1L),
                                "type" to "discussion",
                                "is_new_level" to isNewLevel
                            )
                        )
                    }
                }
                is ViewState.Error -> {
                    // Errors only produce the generic message; loading and any other state are
                    // just logged.
                    showMessage()
                }
                else -> {
                    Log.e("APP_LOG", "Default result -> $state")
                }
            }
        }

        Firebase.analytics.logEvent("movie_screen_viewed") {
            param("screen_name", "movie")
            param("screen_class", "MovieFragment")
        }

        // The title comes from the argument movie, so a screen opened by id alone reports an empty
        // title here.
        eventsTracker.sendAttributionEvent("af_content_view", mapOf(
            "af_content" to movie?.title.orEmpty())
        )

        // Each offset change is reduced to a state by AppBarStateChangeListener and stored in the
        // view model, which feeds the movieScreenToolbarState observer above.
        viewBinding.appbarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                state?.let { viewModel.updateToolBarState(it) }
            }
        })
    }

    /**
     * Lazy so the adapter survives across this method's setup and is created on first use by the
     * genre recycler.
     */
    private val genreAdapter by lazy { GenreAdapter() }
    /**
     * lazy takes the factory as its initializer, so MovieToWatchAdapterFactory must be a function
     * returning the adapter.
     */
    private val movieToWatchAdapter by lazy(MovieToWatchAdapterFactory)

    /**
     * Each section is shown only when its list is non-empty, and shows a limited preview. Friend
     * ratings and discussions show 5 items, other ratings show 10, and all watch-list users are
     * shown. Every "see all" link appears only above 10 items. For example, 8 discussions show the
     * first 5 with no link, while 12 show 5 plus the link.
     */
    internal fun handleMovieDetails(movieDetailsState: MovieDetailsViewState) {
        if (movieDetailsState.friendsRatings.isNotEmpty()) {
            viewBinding.ratersFriendsLayout.visible()
            friendsRatingConstantAdapter.submitList(movieDetailsState.friendsRatings.take(5))

            if (movieDetailsState.friendsRatings.size > 10) {
                viewBinding.ratersReviewsSeeAll.visible()
            } else {
                viewBinding.ratersReviewsSeeAll.gone()
            }
        } else {
            viewBinding.ratersFriendsLayout.gone()
        }

        if (movieDetailsState.otherUsersRatings.isNotEmpty()) {
            allRatingConstantAdapter.submitList(movieDetailsState.otherUsersRatings.take(10))

            if (movieDetailsState.otherUsersRatings.size > 10) {
                viewBinding.reviewsSeeAll.visible()
            } else {
                viewBinding.reviewsSeeAll.gone()
            }
            viewBinding.moreReviewsLayout.visible()
        } else {
            viewBinding.moreReviewsLayout.gone()
        }

        if (movieDetailsState.discussions.isNotEmpty()) {
            discussionsConstantAdapter.submitList(movieDetailsState.discussions.take(5))

            if (movieDetailsState.discussions.size > 10) {
                viewBinding.discussionsSeeAll.visible()
            } else {
                viewBinding.discussionsSeeAll.gone()
            }
            viewBinding.moreDiscussionsLayout.visible()
        } else {
            viewBinding.moreDiscussionsLayout.gone()
        }

        if (movieDetailsState.watchListUsers.isNotEmpty()) {
            // Watch-list users are converted to the rater model the adapter expects; this list is
            // not truncated.
            movieToWatchAdapter.submitList(movieDetailsState.watchListUsers.map {
                PresentationMappers.mapToRatersUser(it)
            })

            if (movieDetailsState.watchListUsers.size > 10) {
                viewBinding.toWatchSeeAll.visible()
            } else {
                viewBinding.toWatchSeeAll.gone()
            }
            viewBinding.toWatchLayout.visible()
        } else {
            viewBinding.toWatchLayout.gone()
        }
    }

    private fun showMoreOptions() {
        // Does nothing until the view model holds a movie. The sheet receives the movie's current
        // rated and watch-list flags and reports back through the listener methods below.
        val movie = viewModel.movie.value?:  return
        MoreMovieActionsBottomSheet().showSheet(
            childFragmentManager.beginTransaction(),
            0,
            "all",
            movie.rated_by_me,
            movie.in_my_watch_list,
            this
        )
    }

    /**
     * Records the rated movie in the view model, sends the rating with position 0 whatever
     * position the dialog passed, and optionally opens the Facebook share dialog.
     */
    override fun onRateItClick(
        description: String,
        rating: Double,
        movie: Movie,
        isFacebookPostChecked: Boolean,
        position: Int?,
        rateContainsSpoilers: Boolean
    ) {
        viewModel.movie.value = movie
        viewModel.rateIt(description, rating, movie.id, 0, rateContainsSpoilers)

        if (isFacebookPostChecked) {
            val shareDialog = ShareDialog(this)

            // The callback is registered before show; the share result returns through
            // onActivityResult, which forwards it to the view model.
            viewModel.registerShareCallback(shareDialog)

            shareDialog.show(createContent(description, rating, movie))
        }
    }

    /**
     * The quote combines the title, the rating out of 5 and the review text. The poster URL is
     * used as the shared link, tagged with the app hashtag.
     */
    private fun createContent(description: String, rating: Double, movie: Movie): ShareLinkContent {
        return ShareLinkContent.Builder()
            .setQuote("https://app.example/ \n\n ${movie.title} \n My Raters Rating: ${rating}/5 \n\n $description")
            .setContentUrl(Uri.parse(movie.poster))
            .setShareHashtag(ShareHashtag.Builder().setHashtag("RatersApp").build())
            .build()
    }

    /**
     * Called for every viewModel.movie emission, including the ones this fragment triggers itself,
     * so everything here must be safe to run repeatedly.
     */
    private fun bindMovieState(movie: Movie) {
        this.movie = movie

        // Sets the title on the activity's AppBar if one exists. This screen's own AppBar mode is
        // NONE.
        activity?.findViewById<AppBar>(R.id.appbar)?.setTitle(movie.title)

        viewBinding.poster.bindImage(movie.poster)
        viewBinding.posterText.text = movie.title
        // The literal string "false" is treated like a missing release date.
        if (movie.release_date != null && movie.release_date != "false") {
            viewBinding.date.visible()
            viewBinding.date.bindReleaseDate(movie.release_date)
        } else {
            viewBinding.date.gone()
        }

        // A null or non-positive runtime hides the duration.
        if (movie.runtime != null && movie.runtime!! > 0) {
            viewBinding.time.visible()
            viewBinding.time.text =
                getString(R.string.Movie_Duration, movie.runtime)
        } else {
            viewBinding.time.gone()
        }

        if (movie.type == "TV") {
            viewBinding.movieType.visible()
        } else {
            viewBinding.movieType.gone()
        }

        if (movie.description?.isNotEmpty() == true) {
            viewBinding.sinopsis.visible()
        } else {
            viewBinding.sinopsis.gone()
        }

        // The description is HTML; it is flattened to plain text and trimmed to three lines.
        movie.description?.also {
            viewBinding.sinopsisText.setTrimLines(3)
            viewBinding.sinopsisText.text =
                Html.fromHtml(movie.description, Html.FROM_HTML_MODE_COMPACT).toString()
        }

        // Only a positive average shows the star and the rounded value. Otherwise the text is set
        // to the no-rating string and its visibility is left as it was.
        if (movie.avg_rating > 0f) {
            viewBinding.ratingText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_color_star_small, 0, 0, 0
            )
            viewBinding.ratingText.text = movie.avg_rating.round(1).toString()
            viewBinding.ratingText.visible()
        } else {
            viewBinding.ratingText.setText(R.string.no_correlation)
        }

        // A null friend count is treated as 0. Exactly 1, more than 1 and 0 select three different
        // strings.
        val raters_friends_count = movie.raters_friends_count ?: 0
        when {
            raters_friends_count == 1 -> {
                viewBinding.friendCountText.text =
                    getString(R.string.FriendRatings_OneRated, raters_friends_count)
            }
            raters_friends_count > 1 -> {
                viewBinding.friendCountText.text =
                    getString(R.string.FriendRatings_MoreRated, raters_friends_count)
            }
            else -> {
                viewBinding.friendCountText.text =
                    getString(R.string.FriendRatings_NoOneRated)
            }
        }

        // A new ActorsAdapter is created on every bind, with actor taps going to the delegate.
        if (movie.crew.isNullOrEmpty().not()) {
            viewBinding.director.visible()
            viewBinding.directorRecycler.adapter =
                ActorsAdapter().also { adapter -> adapter.setList(movie.crew ?: listOf())
                    adapter.onActorClick = object : OnActorClick{
                        override fun onActorClick(actor: Actor) {
                            movieDelegate?.onActorClick(actor)
                        }

                    }
                }
            viewBinding.directorRecycler.visible()
        } else {
            viewBinding.director.gone()
            viewBinding.directorRecycler.gone()
        }

        // Unlike the crew block, only the section container is toggled, not the recycler itself.
        if (movie.cast.isNullOrEmpty().not()) {
            viewBinding.castRecyceler.adapter =
                ActorsAdapter().also { adapter ->
                    adapter.setList(movie.cast)
                    adapter.onActorClick = object : OnActorClick{
                    override fun onActorClick(actor: Actor) {
                        movieDelegate?.onActorClick(actor)
                    }
                }
                }
            viewBinding.cast.visible()
        } else {
            viewBinding.cast.gone()
        }

        if (movie.videos.isNullOrEmpty().not()) {
            viewBinding.playYoutube.visible()
        } else {
            viewBinding.playYoutube.gone()
        }

        // With no IMDb id, both external ratings show N/A; otherwise they are left to
        // bindRatingState.
        if (movie.imdb_id.isNullOrEmpty()) {
            viewBinding.imdbRatingText.text = getString(R.string.na_percent)
            viewBinding.tomatosRatingText.text = getString(R.string.na_percent)
        }

        // Order matters because the watch binding runs last and can override the rating binding. A
        // movie that is both rated and in the watch list ends with the watched and rate-it buttons
        // visible, and rated-it and watch-it hidden.
        bindRatedByMeStateResults(movie.rated_by_me)
        bindWatchStateResults(movie.in_my_watch_list)

        // Requires the adapter set in onFragmentCreated; both the icons and the section itself
        // open the same bottom sheet with this movie's links.
        if (movie.offline_cinema_link.isNullOrEmpty()
                .not() && viewBinding.watchCinemaOffline.adapter != null
        ) {
            viewBinding.watchCinema.visible()

            (viewBinding.watchCinemaOffline.adapter as OnlineIconsAdapter).onIconClick =
                object : OnIconClick {
                    override fun onIconClick() {
                        WatchOnlineBottomSheet().showSheet(
                            childFragmentManager.beginTransaction(),
                            movie.offline_cinema_link
                        )
                    }
                }

            viewBinding.watchCinema.setOnClickListener {
                WatchOnlineBottomSheet().showSheet(
                    childFragmentManager.beginTransaction(),
                    movie.offline_cinema_link
                )
            }
        } else {
            viewBinding.watchCinema.gone()
        }

        // Opens the watch URL in a Custom Tab with a light grey toolbar.
        if (movie.watch_url.isNullOrEmpty().not()) {
            viewBinding.watchOnline.visible()
            viewBinding.watchOnline.setOnClickListener {
                eventsTracker.sendEvent("justwatch_click")
                CustomTabsIntent.Builder()
                    .setToolbarColor(Color.parseColor("#f7f7f7"))
                    .build()
                    .launchUrl(requireContext(), Uri.parse(movie.watch_url))
            }
        } else {

            viewBinding.watchOnline.gone()
        }

        viewBinding.movieTitle.text = movie.title

        // A null count is treated as 0. Zero hides only the count text and leaves the layout's
        // visibility to handleMovieDetails; 1 and above also show the layout. Whichever of the two
        // runs last decides it.
        val watch_count = movie.watch_count ?: 0
        when {
            watch_count == 0 -> {
                viewBinding.toWatchCount.gone()
            }
            watch_count == 1 -> {
                viewBinding.toWatchCount.text =
                    getString(R.string.Explore_OneFriendRated, watch_count)

                viewBinding.toWatchLayout.visible()
            }
            else -> {
                viewBinding.toWatchCount.text =
                    getString(R.string.Explore_MoreFriendsRated, movie.watch_count)

                viewBinding.toWatchLayout.visible()
            }
        }
    }

    /**
     * Goes through every source and fills in the first IMDb and the first Rotten Tomatoes value.
     * Until a source is found, its text is reset to N/A on each pass. For example, [Rotten
     * Tomatoes "91%", Internet Movie Database "7.8/10"] sets IMDb to N/A and tomatoes to "91%" on
     * the first item, then IMDb to "7.8" on the second.
     */
    private fun bindRatingState(rating: OMDBResponse) {
        if (!rating.Ratings.isNullOrEmpty()) {
            var isImdbSet = false
            var isRottenSet = false

            rating.Ratings.forEach {
                if (it.Source == "Internet Movie Database") {
                    // Keeps the part before the slash, so "7.8/10" shows as "7.8".
                    val imdb = it.Value.split("/")
                    viewBinding.imdbRatingText.text = imdb[0]
                    viewBinding.imdbRatingText.visible()
                    isImdbSet = true
                } else if(!isImdbSet) {
                    viewBinding.imdbRatingText.text = getString(R.string.na_percent)
                }

                if (it.Source == "Rotten Tomatoes") {
                    // Keeps the part before the percent sign and appends it back, so "91%" stays
                    // "91%".
                    val tomatoes = it.Value.split("%")
                    viewBinding.tomatosRatingText.text = "${tomatoes[0]}%"
                    viewBinding.tomatosRatingText.visible()
                    isRottenSet = true
                } else if (!isRottenSet) {
                    viewBinding.tomatosRatingText.text = getString(R.string.na_percent)
                }
            }
        } else {
            viewBinding.tomatosRatingText.text = getString(R.string.na_percent)
            viewBinding.imdbRatingText.text = getString(R.string.na_percent)
        }
    }

    /**
     * A null flag changes nothing and posts no event. Otherwise a sticky RatedEvent is posted with
     * the watch flag false, and the buttons are rebound. Rating also shows watch-it and hides
     * watched.
     */
    private fun bindRatedByMeStateResults(ratedByMe: Boolean?) {
        if (ratedByMe != null) {
            EventBus.getDefault()
                .postSticky(RatedEvent(movie?.id ?: -1L, ratedByMe, false))
            if (ratedByMe) {
                viewBinding.ratedIt.visible()
                viewBinding.rateIt.invisible()
                viewBinding.watched.invisible()
                viewBinding.watchIt.visible()
            } else {
                viewBinding.ratedIt.invisible()
                viewBinding.rateIt.visible()
            }
        }
    }

    /**
     * Always posts a sticky RatedEvent with the rated flag false. Being in the list swaps watch-it
     * for watched and forces the rate-it button back over rated-it.
     */
    private fun bindWatchStateResults(watchState: Boolean) {

        EventBus.getDefault()
            .postSticky(RatedEvent(movie?.id ?: -1L, false, watchState))

        if (watchState) {
            viewBinding.watched.visible()
            viewBinding.watchIt.invisible()
            viewBinding.rateIt.visible()
            viewBinding.ratedIt.invisible()
        } else {
            viewBinding.watched.invisible()
            viewBinding.watchIt.visible()
        }
    }

    override fun onPause() {
        super.onPause()

        // Forwarded so the view model can react when the screen is paused.
        viewModel.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Needed for the Facebook share callback registered in onRateItClick to receive its
        // result.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int = R.layout.fragment_movie

    /**
     * The position argument is ignored here and in the other sheet callbacks below; they act on
     * the view model's current movie, if any.
     */
    override fun onRemoveRatingClick(position: Int) {
        viewModel.movie.value?.let { viewModel.removeRating(it) }
    }

    override fun onAddRatingClick(position: Int) {
        viewModel.movie.value?.let { movie ->
            RateItDialog().showDialog(childFragmentManager, movie, this, null)
        }
    }

    /**
     * Same confirmation rule as the watch-it button: a rated movie goes through DialogAddToWatch
     * first.
     */
    override fun onAddToWatch(position: Int) {
        if (viewModel.movie.value?.rated_by_me == true) {
            val watch = DialogAddToWatch()
            watch.showDialog(childFragmentManager, object : OnRemoveWatchDialog {
                override fun removeRating() {
                    viewModel.toWatchList(movie?.id ?: -1L)
                }
            })
        } else {
            viewModel.toWatchList(movie?.id ?: -1L)
        }
    }

    override fun onEditRatingClick(position: Int) {
        viewModel.movie.value?.let { movie ->
            RateItDialog().showDialog(childFragmentManager, movie, this, null)
        }
    }

    /**
     * Removal uses the same toWatchList toggle as adding.
     */
    override fun onRemoveToWatch(position: Int) {
        viewModel.movie.value?.let { movie ->
            viewModel.toWatchList(movie.id)
        }
    }

    /**
     * Shares nothing when the movie has no reference URL.
     */
    override fun onShareMovieClick() {
        eventsTracker.sendEvent("share_click")
        viewModel.movie.value?.let { movie ->
            movie.ref_url?.let { shareMovieLink(it) }
        }
    }

    override fun onIgnoreMovieClick(position: Int) {
    }

    /**
     * Unlike the other sheet callbacks, this one passes the position on to the dialog, which
     * returns it in the overload below.
     */
    override fun onStartDiscussionClick(position: Int) {
        viewModel.movie.value?.let { movie ->
            StartDiscussionDialog().showDialog(childFragmentManager, movie, this, position)
        }
    }

    /**
     * The movie argument is not used; the view model's current movie is sent instead, nothing
     * happens if it is null, and a null position becomes 0.
     */
    override fun onStartDiscussionClick(
        description: String,
        movie: Movie,
        isFacebookPostChecked: Boolean,
        position: Int?,
        discussionContainsSpoilers: Boolean
    ) {
        viewModel.movie.value?.let { movie ->
            viewModel.startDiscussion(description, movie, position ?: 0, discussionContainsSpoilers)
        }
    }
}
