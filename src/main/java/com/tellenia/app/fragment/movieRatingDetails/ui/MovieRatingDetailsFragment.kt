/*
 * Shows a movie's detail screen from a Movie passed in the fragment arguments under "movie",
 * filling the header, genre chips, release date, runtime, rating and a blurred background. It also
 * sets up four tabs over a ViewPager2 backed by MoviesRatingsPagerAdapter. onFragmentCreated reads
 * the movie first, because the genre, tab and binding steps all read it. Tab selection and
 * tab-strip scrolling both go through showSideGradient, which toggles the left and right edge
 * gradients. A MotionLayout listener swaps the title font whenever the header collapses or
 * expands.
 */
package com.tellenia.app.fragment.movieRatingDetails.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentFriendRatingBinding
import com.tellenia.app.fragment.movie.GenreAdapter
import com.tellenia.app.fragment.movie.ui.bindDate
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.platform.bindPoster
import com.tellenia.app.platform.blurImage
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.invisible
import com.tellenia.app.platform.round
import com.tellenia.app.platform.visible
import com.tellenia.app.view.AppBar

class MovieRatingDetailsFragment :
    BaseFragment<FragmentFriendRatingBinding>(FragmentFriendRatingBinding::inflate) {

    private lateinit var movie: Movie

    var genreAdapter: GenreAdapter? = null

    override fun getAppBarTitle(): String = ""

    override fun appBarMode() = AppBar.AppBarEnum.NONE

    override fun getLayoutId(): Int = R.layout.fragment_friend_rating

    /**
     * Order matters here: the lateinit movie must be assigned before setupProfileTabs, which reads
     * the property, or it throws UninitializedPropertyAccessException.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // Asks the framework to dispatch window insets to the coordinator again so it can lay out
        // against the system bars.
        ViewCompat.requestApplyInsets(viewBinding.coordinator)
        viewBinding.backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // A missing "movie" argument makes the !! throw, so callers must always pass a parcelable
        // Movie.
        movie = arguments?.getParcelable<Movie>("movie")!!
        activity?.findViewById<AppBar>(R.id.appbar)?.setTitle(movie.title)
        bindGenresList(movie)
        setupProfileTabs()
        bindMovie(movie)
    }

    /**
     * The adapter and flex layout manager are attached even when there are no genres, so the
     * recycler always has an adapter; only the list fill is skipped for a null or empty genre
     * list.
     */
    private fun bindGenresList(movie: Movie) {
        genreAdapter = GenreAdapter()
        viewBinding.genreRecycler.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            justifyContent = JustifyContent.FLEX_START
        }
        viewBinding.genreRecycler.adapter = genreAdapter
        if (movie.genre.isNullOrEmpty()) return
        genreAdapter?.setList(movie.genre)
    }

    /**
     * Each optional field decides its own view's visibility, and the MotionLayout listener is
     * added every time this runs.
     */
    private fun bindMovie(movie: Movie) {
        viewBinding.poster.bindPoster(movie.backdrop, movie.poster)
        viewBinding.moviePosterSmall.bindPoster(movie.backdrop, movie.poster)
        viewBinding.posterText.text = movie.title
        // The release date is a string that may hold "false" instead of a value; only other
        // non-null strings are parsed with toLong, so a non-numeric string would throw
        // NumberFormatException.
        if (movie.release_date != null && movie.release_date != "false") {
            viewBinding.date.visible()
            viewBinding.date.bindDate(movie.release_date!!.toLong())
        } else {
            viewBinding.date.gone()
        }

        // A null or non-positive runtime hides the duration view rather than showing zero.
        if (movie.runtime != null && movie.runtime!! > 0) {
            viewBinding.time.visible()
            viewBinding.time.text = getString(R.string.Movie_Duration, movie.runtime)
        } else {
            viewBinding.time.gone()
        }
        viewBinding.imageBackground.blurImage(movie.poster)
        // A positive average shows the star icon and the value passed through round(1); otherwise
        // the text becomes "-", the icon is cleared and the view is made invisible.
        if (movie.avg_rating > 0) {
            viewBinding.ratingText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_color_star_small, 0, 0, 0
            )
            viewBinding.ratingText.text = movie.avg_rating.round(1).toString()
            viewBinding.ratingText.visible()
        } else {
            viewBinding.ratingText.invisible()
            viewBinding.ratingText.text = "-"
            viewBinding.ratingText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        viewBinding.coordinator.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {

            }

            // Fonts are switched only when a transition finishes, so mid-swipe the title keeps its
            // previous typeface: regular in the expanded state, semibold in any other state.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if (currentId == R.id.expanded) {
                    viewBinding.posterText.typeface =
                        ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
                } else {
                    viewBinding.posterText.typeface =
                        ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold)
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {

            }
        })
    }

    /**
     * Page order here must match MoviesRatingsPagerAdapter, because each tab title is picked by
     * the same position index the adapter uses to create its page.
     */
    private fun setupProfileTabs() {
        viewBinding.viewPager.adapter = MoviesRatingsPagerAdapter(this, movie!!)
        TabLayoutMediator(
            viewBinding.profileTab, viewBinding.viewPager,
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setCustomView(R.layout.tab_posts)
            // Every tab title uses the Profile_Tab_Title format with a label and a count from the
            // movie; positions beyond 3 get no text.
            tab.customView?.findViewById<AppCompatTextView>(R.id.text)?.apply {
                text = when (position) {
                    0 -> getString(
                        R.string.Profile_Tab_Title,
                        getString(R.string.NewReviews_FriendsRatedLabel),
                        movie?.raters_friends_count
                    )
                    1 -> getString(
                        R.string.Profile_Tab_Title,
                        getString(R.string.NewReviews_FriendsToWatchLabel),
                        movie?.watch_count
                    )
                    2 -> getString(
                        R.string.Profile_Tab_Title,
                        getString(R.string.NewReviews_OthersRatedLabel),
                        movie?.raters_other_count
                    )
                    3 -> getString(
                        R.string.Profile_Tab_Title,
                        getString(R.string.Discussions_Label),
                        movie?.discussions_count
                    )
                    else -> null
                }
            }
        }.attach()
        viewBinding.viewPager.visible()
        // Keeps one page on each side of the current one alive, so adjacent tabs don't rebuild
        // their fragment on every swipe.
        viewBinding.viewPager.offscreenPageLimit = 1
        viewBinding.profileTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The selected tab gets the bold font, and the gradients are reset for its position
            // without the scroll-based hide flags.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                showSideGradient(tab?.position)
                tab?.customView?.findViewById<AppCompatTextView>(R.id.text)?.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<AppCompatTextView>(R.id.text)?.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Works out from the scroll position whether the strip is at either end, so the gradient
        // hinting at more tabs can be hidden there.
        viewBinding.profileTab.setOnScrollChangeListener { _, scrollX, _, oldScrollX, oldScrollY ->
            val tabs = viewBinding.profileTab
            val childView = tabs.getChildAt(tabs.childCount - 1) ?: return@setOnScrollChangeListener
            // Zero means the right edge of the last child lines up with the right of the visible
            // area; for example, a child right of 1200, a width of 800 and scrollX 400 give 1200 -
            // 1200 = 0, so the strip is scrolled fully right.
            val diff = childView.right - (tabs.width + tabs.scrollX)
            if (diff == 0) {
                showSideGradient(tabs.selectedTabPosition, hideLeft = false, hideRight = true)
            } else if (scrollX == 0 && oldScrollX > 0) {
                showSideGradient(tabs.selectedTabPosition, hideLeft = true, hideRight = false)
            } else {
                showSideGradient(tabs.selectedTabPosition, hideLeft = false, hideRight = false)
            }
        }
    }

    /**
     * The position sets the base state first, and then the hide flags can switch off either side.
     * For example, position 2 with hideRight true shows the left gradient only.
     */
    private fun showSideGradient(position: Int?, hideLeft: Boolean = false, hideRight: Boolean = false) {
        // At the first tab there is nothing to the left, so only the right gradient is shown.
        if (position != null && position == 0) {
            viewBinding.leftSideGradient.gone()
            viewBinding.rightSideGradient.visible()
        } else if (position != null && position == 4) {
            viewBinding.leftSideGradient.visible()
            viewBinding.rightSideGradient.gone()
        } else {
            viewBinding.leftSideGradient.visible()
            viewBinding.rightSideGradient.visible()
        }
        if (hideLeft) {
            viewBinding.leftSideGradient.gone()
        }
        if (hideRight) {
            viewBinding.rightSideGradient.gone()
        }
    }
}
