/*
 * Shows a four-page introduction in a ViewPager2, with a slider indicator that follows the pages
 * as they scroll and change. Two page-change callbacks are registered: one drives the indicator,
 * and the other hides Skip and relabels Next on the last page. Either Skip, or Next pressed on the
 * last page, stores isPreboardingShown in localStorage and then navigates to login.
 * preboardingItems is built first, because the adapter, the indicator's page count and the
 * last-page checks all read its size.
 */
package com.tellenia.app.fragment.preboarding

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentPreboardingBinding
import com.tellenia.app.fragment.preboarding.adapter.PreboardingAdapter
import com.tellenia.app.model.PreboardingItem
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.view.AppBar

class PreboardingFragment :
    BaseFragment<FragmentPreboardingBinding>(FragmentPreboardingBinding::inflate) {

    private lateinit var preboardingAdapter: PreboardingAdapter
    /**
     * Set in onFragmentCreated, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preboardingItems: List<PreboardingItem>

    override fun getAppBarTitle() =
        getString(R.string.Onboarding_Introduction, 1)

    override fun appBarMode(): AppBar.AppBarEnum {
        return AppBar.AppBarEnum.NONE
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // This must run before the adapter and the indicator are set up, because both depend on
        // the list and its size.
        preboardingItems = buildPreboardingItems()
        preboardingAdapter = PreboardingAdapter(preboardingItems)
        viewBinding.preboardingViewPager.adapter = preboardingAdapter
        viewBinding.indicatorView.apply {
            // set the color for the unchecked slider
            setSliderColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.poster_gray_color,
                    requireActivity().theme
                ),
                // set the color for the checked slider
                ResourcesCompat.getColor(
                    resources,
                    R.color.blue_follow_button,
                    requireActivity().theme
                )
            )
            // set the slider width
            setSliderWidth(resources.getDimension(R.dimen.main_margin))
            // set the slider height
            setSliderHeight(resources.getDimension(R.dimen.main_margin_x0_5))
            // Width of the slider for the current page, twice the main_margin used for the other
            // sliders.
            setCheckedSlideWidth(resources.getDimension(R.dimen.main_margin_x2))
            // set the indicator animation
            setSlideMode(4)
            // set the indicator style
            setIndicatorStyle(4)
            // set the number of pages
            setPageSize(preboardingItems.size)
            // Called after all the setters so that the indicator takes in the page count and
            // styling set above.
            notifyDataChanged()
        }
        // Passing scroll offsets on to the indicator lets it move along with a swipe, not only
        // once a page settles.
        viewBinding.preboardingViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                viewBinding.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewBinding.indicatorView.onPageSelected(position)
            }
        })

        viewBinding.cvSkip.setOnClickListener {
            // The flag is stored before navigating, just as when Next is pressed on the last page.
            localStorage.isPreboardingShown = true
            findNavController().navigate(R.id.action_preboardingFragment_to_loginFragment)
        }

        viewBinding.cvNext.setOnClickListener {
            // Get the current position from the view pager
            val currentPosition = viewBinding.preboardingViewPager.currentItem
            // Increment the page position to move to the next page
            if (currentPosition < preboardingItems.size - 1) {
                // The smooth scroll fires onPageSelected, which updates both the indicator and the
                // button labels.
                viewBinding.preboardingViewPager.setCurrentItem(currentPosition + 1, true)
            } else {
                localStorage.isPreboardingShown = true
                findNavController().navigate(R.id.action_preboardingFragment_to_loginFragment)
            }
        }

        // Both registered callbacks receive every onPageSelected, so this one changes only the
        // buttons.
        viewBinding.preboardingViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 3 of 4 hides Skip and shows Start, and the else branch restores Skip and
                // Next when the user swipes back.
                if (position == preboardingItems.size - 1) {
                    viewBinding.cvSkip.gone()
                    viewBinding.cvNext.text = getString(R.string.Action_Start)
                } else {
                    viewBinding.cvSkip.visible()
                    viewBinding.cvNext.text = getString(R.string.Action_Next_Tip)
                }
            }
        })
    }

    /**
     * The order the items are added is the page order, so the fourth label and image make the last
     * page, which finishes onboarding.
     */
    private fun buildPreboardingItems(): List<PreboardingItem> {
        val privateItems = arrayListOf<PreboardingItem>()

        privateItems.add(
            PreboardingItem(
                getString(R.string.Access_Label1), R.drawable.prebording_one
            )
        )
        privateItems.add(
            PreboardingItem(
                getString(R.string.Access_Label2), R.drawable.prebording_two
            )
        )
        privateItems.add(
            PreboardingItem(
                getString(R.string.Access_Label3), R.drawable.prebording_three
            )
        )
        privateItems.add(
            PreboardingItem(
                getString(R.string.Access_Label4), R.drawable.prebording_four
            )
        )

        return privateItems
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_preboarding
    }
}
