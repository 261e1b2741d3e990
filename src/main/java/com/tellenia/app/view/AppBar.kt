/*
 * A custom toolbar view that inflates its own layout, paints a white elevated background, and
 * sends taps on its back, save, filter, sort and share buttons to callbacks the host supplies. A
 * host calls setMode to choose which buttons and whether the search view are shown, and how much
 * horizontal padding the title gets. It can then adjust the title, back button and filter button
 * with the smaller setters. The back button reports through an OnAppBarController, while the other
 * buttons call nullable lambda properties, so a tap before the host assigns one does nothing.
 */
package com.tellenia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.tellenia.app.R
import com.tellenia.app.databinding.AppBarBinding
import com.tellenia.app.platform.getDpInPX
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.invisible
import com.tellenia.app.platform.onSingleClick
import com.tellenia.app.platform.toPx
import com.tellenia.app.platform.visible

/**
 * The (Context, AttributeSet) constructor is the one layout inflation calls, so the bar can be
 * declared in XML.
 */
class AppBar constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Inflating with attachToParent true adds the layout's children directly under this
     * FrameLayout, and the public binding lets hosts reach those views.
     */
    val viewBinding: AppBarBinding =
        AppBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only through setOnAppBarController; while it is null, back taps are ignored.
     */
    private var onAppBarController: OnAppBarController? = null
    /**
     * Called by the save button through onSingleClick in init; setOnClick is a second way of
     * handling that same button.
     */
    var onButtonClickListener: (() -> Unit)? = null
    var onFilterButtonClickListener: (() -> Unit)? = null
    var onSortButtonClickListener: (() -> Unit)? = null
    var onShareButtonClickListener: (() -> Unit)? = null

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.md_white_1000))
        // Elevation is set in pixels, so 4 dp is converted with getDpInPX first.
        elevation = context.getDpInPX(4f)
        visible()

        // Unlike the other buttons, back uses a plain click listener rather than onSingleClick.
        viewBinding.backBtn.setOnClickListener { onAppBarController?.onBackPress() }
        viewBinding.toolbarSave.onSingleClick {
            onButtonClickListener?.invoke()
        }
        viewBinding.filterButton.onSingleClick {
            onFilterButtonClickListener?.invoke()
        }
        viewBinding.sortButton.onSingleClick {
            onSortButtonClickListener?.invoke()
        }
        viewBinding.shareButton.onSingleClick {
            onShareButtonClickListener?.invoke()
        }
    }

    fun setOnAppBarController(onAppBarController: OnAppBarController) {
        this.onAppBarController = onAppBarController
    }

    /**
     * A null title shows empty text rather than the word null.
     */
    fun setTitle(title: String?) {
        viewBinding.titleText.text = title ?: ""
    }

    /**
     * Sets a click listener directly on the same save button that init wired through
     * onSingleClick.
     */
    fun setOnClick(onSaveClick: OnSaveClick) {
        viewBinding.toolbarSave.setOnClickListener { onSaveClick.onSaveClick() }
    }

    /**
     * A disabled back button becomes invisible, not gone, so it keeps its space and the title does
     * not shift; isEnabled false also blocks clicks.
     */
    fun setBackButtonEnabled(enabled: Boolean) {
        viewBinding.backBtn.isEnabled = enabled
        if (!enabled) {
            viewBinding.backBtn.invisible()
        } else {
            viewBinding.backBtn.visible()
        }
    }

    /**
     * gone removes the button's space entirely; a later setMode call sets the filter button again
     * and overrides this.
     */
    fun setFilterButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            viewBinding.filterButton.visible()
        } else {
            viewBinding.filterButton.gone()
        }
    }

    /**
     * Every branch sets the bar's own visibility, the search view and the save, filter, sort and
     * share buttons, and resets the title padding. Only DONE, BACK, EXPLORE and SKIP touch the
     * back button, so every other mode leaves it as the previous call left it.
     */
    fun setMode(appBarEnum: AppBarEnum) {
        when (appBarEnum) {
            AppBarEnum.REGULAR -> {
                this.visibility = VISIBLE
                viewBinding.toolbarSave.gone()
                viewBinding.searchView.gone()
                viewBinding.filterButton.gone()
                viewBinding.sortButton.gone()
                viewBinding.shareButton.gone()
                viewBinding.titleText.run {
                    setPadding(40.toPx(), paddingTop, 40.toPx(), paddingBottom)
                }
            }
            AppBarEnum.SEARCH -> {
                this.visibility = VISIBLE
                viewBinding.toolbarSave.gone()
                viewBinding.searchView.visible()
                viewBinding.filterButton.gone()
                viewBinding.sortButton.gone()
                viewBinding.shareButton.gone()
                viewBinding.titleText.run {
                    setPadding(40.toPx(), paddingTop, 40.toPx(), paddingBottom)
                }
            }
            AppBarEnum.NONE -> {
                // NONE hides the whole bar but still resets the children, so a later switch to a
                // visible mode starts from a known state.
                this.visibility = GONE
                viewBinding.toolbarSave.gone()
                viewBinding.searchView.gone()
                viewBinding.filterButton.gone()
                viewBinding.sortButton.gone()
                viewBinding.shareButton.gone()
                viewBinding.titleText.run {
                    setPadding(40.toPx(), paddingTop, 40.toPx(), paddingBottom)
                }
            }
            AppBarEnum.SAVE -> {
                this.visibility = VISIBLE
                viewBinding.toolbarSave.visible()
                // SAVE and DONE both show the save button but label it with different string
                // resources.
                viewBinding.toolbarSave.setText(R.string.Settings_Save)
                viewBinding.searchView.gone()
                viewBinding.filterButton.gone()
                viewBinding.sortButton.gone()
                viewBinding.shareButton.gone()
                viewBinding.titleText.run {
                    setPadding(40.toPx(), paddingTop, 40.toPx(), paddingBottom)
                }
            }
            AppBarEnum.DONE -> {
                this.visibility = VISIBLE
                viewBinding.toolbarSave.visible()
                // DONE hides the back button, and modes such as REGULAR do not restore it. It
                // stays hidden until BACK or setBackButtonEnabled(true).
                viewBinding.backBtn.gone()
                viewBinding.toolbarSave.setText(R.string.Language_Save)
                viewBinding.searchView.gone()
                viewBinding.filterButton.gone()
                viewBinding.sortButton.gone()
                viewBinding.shareButton.gone()
                viewBinding.titleText.run {
                    setPadding(40.toPx(), paddingTop, 40.toPx(), paddingBottom)
                }
            }
            AppBarEnum.BACK -> {
                this.visibility = VISIBLE
                viewBinding.searchView.gone()
                viewBinding.toolbarSave.gone()
                // BACK is the only mode that explicitly makes the back button visible again.
                viewBinding.backBtn.visible()
                viewBinding.filterButton.gone()
                viewBinding.sortButton.gone()
                viewBinding.shareButton.gone()
                viewBinding.titleText.run {
                    setPadding(40.toPx(), paddingTop, 40.toPx(), paddingBottom)
                }
            }
            AppBarEnum.EXPLORE -> {
                this.visibility = VISIBLE
                this.visibility = VISIBLE
                viewBinding.backBtn.gone()
                viewBinding.toolbarSave.gone()
                viewBinding.searchView.gone()
                viewBinding.filterButton.visible()
                viewBinding.sortButton.gone()
                viewBinding.shareButton.gone()
                viewBinding.titleText.run {
                    setPadding(40.toPx(), paddingTop, 40.toPx(), paddingBottom)
                }
            }
            // SHORT_LIST does not touch the back button and shows both filter and sort.
            AppBarEnum.SHORT_LIST -> {
                this.visibility = VISIBLE
                this.visibility = VISIBLE
                viewBinding.toolbarSave.gone()
                viewBinding.searchView.gone()
                viewBinding.filterButton.visible()
                viewBinding.sortButton.visible()
                viewBinding.shareButton.gone()
                viewBinding.titleText.run {
                    // The side padding widens to 80 on the left and 84 on the right while filter
                    // and sort are shown, instead of 40 on each side.
                    setPadding(80.toPx(), paddingTop, 84.toPx(), paddingBottom)
                }
            }
            // MOVIE_SEARCH is the only mode that shows filter, sort and share together.
            AppBarEnum.MOVIE_SEARCH -> {
                this.visibility = VISIBLE
                this.visibility = VISIBLE
                viewBinding.toolbarSave.gone()
                viewBinding.searchView.gone()
                viewBinding.filterButton.visible()
                viewBinding.sortButton.visible()
                viewBinding.shareButton.visible()
                viewBinding.titleText.run {
                    // The padding is uneven, 60 on the left against 120 on the right, with the
                    // larger right side matching the three buttons shown.
                    setPadding(60.toPx(), paddingTop, 120.toPx(), paddingBottom)
                }
            }
            AppBarEnum.SORTING -> {
                this.visibility = VISIBLE
                this.visibility = VISIBLE
                viewBinding.toolbarSave.gone()
                viewBinding.searchView.gone()
                viewBinding.filterButton.gone()
                viewBinding.sortButton.visible()
                viewBinding.shareButton.gone()
                viewBinding.titleText.run {
                    setPadding(40.toPx(), paddingTop, 40.toPx(), paddingBottom)
                }
            }
            AppBarEnum.SKIP -> {
                this.visibility = VISIBLE
                viewBinding.toolbarSave.visible()
                viewBinding.backBtn.gone()
                // Sets the label from getString, which has the same effect as the setText(resource
                // id) calls used by SAVE and DONE.
                viewBinding.toolbarSave.text = context.getString(R.string.Action_Skip)
                viewBinding.searchView.gone()
                viewBinding.filterButton.gone()
                viewBinding.sortButton.gone()
                viewBinding.shareButton.gone()
                viewBinding.titleText.run {
                    setPadding(40.toPx(), paddingTop, 40.toPx(), paddingBottom)
                }
            }
        }
    }

    /**
     * Used only by setOnClick for the save button.
     */
    interface OnSaveClick {
        fun onSaveClick()
    }

    /**
     * Receives back-button taps once it is registered with setOnAppBarController.
     */
    interface OnAppBarController {
        fun onBackPress()
    }

    /**
     * setMode matches these values by name and never uses their ordinals, so their order has no
     * effect on behaviour.
     */
    enum class AppBarEnum {
        REGULAR,
        SEARCH,
        NONE,
        SAVE,
        DONE,
        EXPLORE,
        BACK,
        SKIP,
        SHORT_LIST,
        MOVIE_SEARCH,
        SORTING
    }
}
