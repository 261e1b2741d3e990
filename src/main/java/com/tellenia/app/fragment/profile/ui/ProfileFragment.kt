/*
 * Shows a user's profile screen: it works out from the fragment arguments whether to show another
 * user (passed as a parcelable, an id or a user name) or the signed-in user from preferences, and
 * asks ProfileViewModel to load that profile. It also builds a five-tab pager whose labels carry
 * the user's counts. The userId field is the shared state: -1 means the own profile, and any other
 * value or null means another user. The pager adapter and the tab label order both branch on it.
 * Tab labels are rewritten each time the view model's user emits, and the edge gradients follow
 * the selected tab and the scroll position of the tab strip.
 */
package com.tellenia.app.fragment.profile.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.Navigation
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.tellenia.app.R
import com.tellenia.app.activity.BaseActivity
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentProfileBinding
import com.tellenia.app.fragment.profile.adapter.ReviewsPagerAdapter
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.app.view.AppBar
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Hides the base app bar (NONE mode) and uses the toolbar view from its own layout, which is set
 * up only once a user has been emitted.
 */
class ProfileFragment : BaseFragment<FragmentProfileBinding>(
    FragmentProfileBinding::inflate
) {
    override fun getLayoutId() = R.layout.fragment_profile
    override fun getAppBarTitle() = ""
    override fun appBarMode() = AppBar.AppBarEnum.NONE
    /**
     * Koin builds the view model with this fragment as a parameter; the fragment reads back its
     * userId, user, userStatus and isExpanded.
     */
    private val viewModel: ProfileViewModel by viewModel { parametersOf(this) }

    /**
     * -1 selects the own-profile adapter and tab order; null or any other id selects the
     * other-user variants.
     */
    var userId: Long? = -1L

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // Reset on each view creation; the branches below change it only when the requested user
        // differs from the id the view model already holds.
        userId = -1L
        if (arguments != null) {
            if (requireArguments().getParcelable<RatersUserModel?>("user") != null) {
                val passedUser = requireArguments().getParcelable<RatersUserModel?>("user")!!
                // When the view model already has this id, nothing is posted and userId stays -1.
                if (viewModel.userId != passedUser.id) {
                    viewModel.user.postValue(PresentationMappers.mapToRatersUser(passedUser))
                    userId = passedUser.id
                }
            } else if (arguments?.containsKey("id") == true || arguments?.containsKey("userName") == true) {
                // Bundle.getLong returns 0 for a missing key, so when only "userName" was passed,
                // userId becomes 0 unless the view model's id is also 0.
                if (arguments?.getLong("id") != viewModel.userId) {
                    userId = arguments?.getLong("id")
                }
            } else if (arguments?.getString("userName") == null) {
                // No user, id or name was passed, so the signed-in user is taken from preferences.
                viewModel.postUserFromPrefs()
            }
        } else {
            viewModel.postUserFromPrefs()
        }
        // A user name takes precedence over the id. Otherwise getUserProfile gets userId, which is
        // -1 for the own profile or when the view model already held the passed user.
        if (arguments?.getString("userName") != null) {
            viewModel.getUserProfileByName(arguments?.getString("userName") ?: "")
        } else {
            viewModel.getUserProfile(userId)
        }
        // isExpanded is false only when fully collapsed. For example, with a range of 300, an
        // offset of -300 gives 0, so false; an offset of -100 gives -200, so true.
        viewBinding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { bar, scrollY ->
            viewModel.isExpanded = abs(scrollY) - bar.totalScrollRange != 0
        })
        // Restores the expanded or collapsed state last recorded in the view model.
        viewBinding.appbar.setExpanded(viewModel.isExpanded)

        // Same test as in bindPostsTabView, so the adapter's page order and the tab labels stay in
        // step.
        val pagerAdapter = if (userId == null || userId != -1L) {
            ReviewsPagerAdapter(childFragmentManager, userId)
        } else {
            ReviewsPagerAdapter(childFragmentManager)
        }
        viewBinding.viewPager.adapter = pagerAdapter
        viewBinding.viewPager.currentItem = 0
        viewBinding.viewPager.visible()
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        // The custom views must exist before bindPostsTabView looks up their R.id.text view, or
        // the labels are silently skipped by the safe calls.
        viewBinding.tabLayout.apply {
            getTabAt(0)?.setCustomView(R.layout.tab_posts)
            getTabAt(1)?.setCustomView(R.layout.tab_posts)
            getTabAt(2)?.setCustomView(R.layout.tab_posts)
            getTabAt(3)?.setCustomView(R.layout.tab_posts)
            getTabAt(4)?.setCustomView(R.layout.tab_posts)
        }

        // Fires for the user posted above, the user from preferences, or the loaded profile, and
        // rebinds the toolbar and tab labels each time.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            with(viewBinding) {
                toolbarView.setTitle(user.username ?: "")
                toolbarView.setMode(AppBar.AppBarEnum.REGULAR)
                toolbarView.setBackButtonEnabled(true)
                // Status levels are requested only while none are loaded, so later user emissions
                // don't refetch them.
                if (viewModel.userStatus.value == null) {
                    viewModel.getUserStatusLevels(user.id)
                }
                // Back pops the back stack of the activity's nav_host_fragment.
                toolbarView.setOnAppBarController(object : AppBar.OnAppBarController {
                    override fun onBackPress() {
                        val navController = Navigation.findNavController(
                            activity as BaseActivity<*, *>,
                            R.id.nav_host_fragment
                        )
                        navController.popBackStack()
                    }
                })

                tabLayout.bindPostsTabView(
                    user.ratingsWithDescriptionCount,
                    user.ratingsCount,
                    user.watchListCount,
                    user.discussionCount
                )
                tabLayout.visibility = View.VISIBLE
            }
        }

        // Logs a profile_screen_viewed event with a fixed screen name and class, once per view
        // creation.
        Firebase.analytics.logEvent("profile_screen_viewed") {
            param("screen_name", "profile")
            param("screen_class", "ProfileFragment")
        }
    }

    /**
     * Writes "title (count)"-style labels through Profile_Tab_Title into each custom tab view,
     * bolds the selected tab, and attaches the font and gradient listeners to the strip.
     */
    private fun TabLayout.bindPostsTabView(
        ratingsWithDescCount: Int = 0,
        ratingsCount: Int = 0,
        watchListCount: Int = 0,
        discussionsCount: Int = 0
    ) {
        val reviewsTitle = getString(R.string.ProfilePage_Reviews)
        val discussionsTitle = getString(R.string.Discussions_Label)
        val watchListTitle = getString(R.string.Profile_ToWatch)
        val ratingsTitle = getString(R.string.Profile_Rated)
        // Other user: Profile, Reviews, Discussions, Rated, To Watch.
        if (userId == null || userId != -1L) {
            this.getTabAt(0)?.let {
                it.customView?.findViewById<AppCompatTextView>(R.id.text)?.text =
                    getString(R.string.Profile_Title)
            }
            this.getTabAt(1)?.let {
                it.customView?.findViewById<AppCompatTextView>(R.id.text)?.text =
                    getString(R.string.Profile_Tab_Title, reviewsTitle, ratingsWithDescCount)
            }
            this.getTabAt(2)?.let {
                it.customView?.findViewById<AppCompatTextView>(R.id.text)?.text =
                    getString(R.string.Profile_Tab_Title, discussionsTitle, discussionsCount)
            }
            this.getTabAt(3)?.let {
                it.customView?.findViewById<AppCompatTextView>(R.id.text)?.text =
                    getString(R.string.Profile_Tab_Title, ratingsTitle, ratingsCount)
            }
            this.getTabAt(4)?.let {
                it.customView?.findViewById<AppCompatTextView>(R.id.text)?.text =
                    getString(R.string.Profile_Tab_Title, watchListTitle, watchListCount)
            }
        } else {
            // Own profile: Profile, To Watch, Reviews, Discussions, Rated.
            this.getTabAt(0)?.let {
                it.customView?.findViewById<AppCompatTextView>(R.id.text)?.text =
                    getString(R.string.Profile_Title)
            }
            this.getTabAt(1)?.let {
                it.customView?.findViewById<AppCompatTextView>(R.id.text)?.text =
                    getString(R.string.Profile_Tab_Title, watchListTitle, watchListCount)
            }
            this.getTabAt(2)?.let {
                it.customView?.findViewById<AppCompatTextView>(R.id.text)?.text =
                    getString(R.string.Profile_Tab_Title, reviewsTitle, ratingsWithDescCount)
            }
            this.getTabAt(3)?.let {
                it.customView?.findViewById<AppCompatTextView>(R.id.text)?.text =
                    getString(R.string.Profile_Tab_Title, discussionsTitle, discussionsCount)
            }
            this.getTabAt(4)?.let {
                it.customView?.findViewById<AppCompatTextView>(R.id.text)?.text =
                    getString(R.string.Profile_Tab_Title, ratingsTitle, ratingsCount)
            }
        }

        // The tab listener below only reacts to later changes, so the tab already selected is
        // bolded here directly.
        getTabAt(this.selectedTabPosition)?.customView?.findViewById<AppCompatTextView>(R.id.text)
            ?.apply {
                typeface = ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
            }

        showSideGradient(this.selectedTabPosition)

        // Swaps the regular and bold Montserrat fonts as the selection moves, and recomputes the
        // gradients for the new position.
        this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<AppCompatTextView>(R.id.text)?.apply {
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.montserrat)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<AppCompatTextView>(R.id.text)?.apply {
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
                }
                showSideGradient(tab?.position)
            }
        })

        // Called as the tab strip scrolls sideways; it hides the gradient on whichever edge has
        // been reached.
        setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(
                v: View?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // The last child is the strip holding the tab views, so its right edge is the end
                // of the scrollable content.
                val view = getChildAt(childCount - 1)
                // Zero means scrolled fully right. For example, a child right edge of 1200, a
                // width of 400 and a scrollX of 800 give 0.
                val diff: Int = view.right - (width + this@bindPostsTabView.scrollX)
                if (diff == 0) {
                    showSideGradient(position = selectedTabPosition, hideRight = true)
                } else if (scrollX == 0 && oldScrollX > 0) {
                    showSideGradient(position = selectedTabPosition, hideLeft = true)
                } else {
                    showSideGradient(position = selectedTabPosition)
                }
            }
        })
    }

    /**
     * Shows both gradients for middle tabs, hides the left one for tab 0 and the right one for tab
     * 4, and treats null like a middle tab.
     */
    private fun showSideGradient(position: Int?, hideLeft: Boolean = false, hideRight: Boolean = false) {
        when (position) {
            0 -> {
                viewBinding.leftSideGradient.gone()
                viewBinding.rightSideGradient.visible()
            }
            // 4 is the index of the last of the five tabs.
            4 -> {
                viewBinding.leftSideGradient.visible()
                viewBinding.rightSideGradient.gone()
            }
            else -> {
                viewBinding.leftSideGradient.visible()
                viewBinding.rightSideGradient.visible()
            }
        }
        // Applied after the position rule, so the scroll flags override it.
        if (hideLeft) {viewBinding.leftSideGradient.gone()}
        if (hideRight) {viewBinding.rightSideGradient.gone()}
    }
}
