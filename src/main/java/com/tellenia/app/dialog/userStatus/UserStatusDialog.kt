/*
 * Shows a dialog that compares a user's current status level with the next one up, or, at the top
 * level, with the one below it. showDialog packs the status details and an own-or-other flag into
 * the fragment arguments and shows the fragment. onCreateDialog then reads them back, sets the
 * title and subtitle, finds the neighbouring levels by their progress values and hands one header
 * plus six achievement rows to UserStatusAdapter. Each row's percentage comes from
 * calculateProgressPercent, and the header's overall figure is the mean of those percentages from
 * calculateProgressTotal.
 */
package com.tellenia.app.dialog.userStatus

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tellenia.app.R
import com.tellenia.app.databinding.DialogUserStatusBinding
import com.tellenia.app.model.UserStatusByLevelModel
import com.tellenia.app.model.UserStatusDetailsModel
import com.tellenia.app.model.UserStatusItem
import com.tellenia.app.model.UserStatusModel

/**
 * Show it through showDialog on a fresh instance so the arguments exist when the framework calls
 * onCreateDialog. The framework keeps fragment arguments, so a recreated dialog rebuilds the same
 * content from them.
 */
class UserStatusDialog : DialogFragment() {
    private var userStatusDetails: UserStatusDetailsModel? = null
    private lateinit var userStatusAdapter: UserStatusAdapter
    private var userName: String? = null
    /**
     * Null only when the fragment has no arguments; both null and false take the other-user branch
     * below.
     */
    private var isOwnStatus: Boolean? = null

    /**
     * Assigned in onCreateDialog; reading it before then throws, since it is lateinit.
     */
    lateinit var viewBinding: DialogUserStatusBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The inflated root becomes the AlertDialog's view at the end of this method; a null
        // context makes the non-null cast throw.
        viewBinding =
            DialogUserStatusBinding.inflate(context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        userStatusDetails = arguments?.getParcelable(PREF_USER_STATUS_DETAILS)
        // getBoolean yields false when the key is absent, while the safe call yields null when
        // there are no arguments at all.
        isOwnStatus = arguments?.getBoolean(PREF_IS_OWN_STATUS)
        if (isOwnStatus == true) {
            viewBinding.titleText.text =
                getString(R.string.Current_Status_Label, userStatusDetails?.currentStatus?.name)
            viewBinding.subtitleText.text = getString(R.string.Status_Description)
        } else {
            viewBinding.titleText.text =
                getString(R.string.Other_Status_Label, userStatusDetails?.currentStatus?.name)
            viewBinding.subtitleText.text = getString(R.string.Other_Status_Description)
        }

        // The next level is the first list entry whose progress exceeds the current progress, with
        // null progress read as 0. It is the adjacent level only if availableLevels is sorted by
        // ascending progress; for example, progresses 0, 10, 20 with a current progress of 10 give
        // the entry with 20.
        val nextLevelStatus: UserStatusByLevelModel? =
            userStatusDetails?.availableLevels?.firstOrNull {
                (it?.progress ?: 0) > (userStatusDetails?.currentStatus?.progress ?: 0)
            }

        // Mirrors the search above by taking the last entry with lower progress, so 0, 10, 20 with
        // a current progress of 10 give the entry with 0. Both results stay null when the details
        // or the list are missing.
        val previousLevelStatus: UserStatusByLevelModel? =
            userStatusDetails?.availableLevels?.lastOrNull {
                (it?.progress ?: 0) < (userStatusDetails?.currentStatus?.progress ?: 0)
            }

        // Without details no adapter is created, so the list stays empty and userStatusAdapter
        // stays uninitialised.
        userStatusDetails?.let {
            userStatusAdapter =
                UserStatusAdapter(
                    combineWithCurrentUserStatus(
                        it.currentStatus,
                        nextLevelStatus,
                        previousLevelStatus
                    )
                )
            viewBinding.rvUserStatus.adapter = userStatusAdapter
        }

        viewBinding.btnOk.setOnClickListener { dismiss() }

        val activity: FragmentActivity? = activity
        // The dialog returned is built from the activity with the CustomAlertDialog style, not the
        // one from super. With no attached activity the method throws IllegalStateException.
        val builder: AlertDialog.Builder? =
            if (activity != null) AlertDialog.Builder(activity, R.style.CustomAlertDialog) else null
        return builder?.setView(viewBinding.root)?.create()
            ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * Sets the arguments before showing, so call it on a new instance that has not been added to a
     * manager yet. Null details are allowed and produce a dialog with titles but no rows.
     */
    fun showDialog(
        userStatusDetailsModel: UserStatusDetailsModel?,
        isOwnStatus: Boolean,
        fragmentManager: FragmentManager,
    ) {
        val args = bundleOf(
            PREF_USER_STATUS_DETAILS to userStatusDetailsModel,
            PREF_IS_OWN_STATUS to isOwnStatus
        )
        arguments = args
        show(fragmentManager, "CorrelationDialog")
    }

    /**
     * Builds the adapter's rows, always one Header followed by six UserAchievement rows in the
     * fixed order ratings, watch list, reviews, followings, discussion boards, followers. Whether
     * a higher level exists decides which pair of levels the rows compare.
     */
    private fun combineWithCurrentUserStatus(
        currentStatus: UserStatusModel,
        nextLevelStatus: UserStatusByLevelModel?,
        previousLevelStatus: UserStatusByLevelModel?,
    ): List<UserStatusItem> = mutableListOf<UserStatusItem>().apply {
        // Normal case: each row sets the current count against the next level's target. A null
        // percentage from a zero or missing target is passed to its row unchanged.
        if (nextLevelStatus != null) {
            val totalRated =
                calculateProgressPercent(currentStatus.params.ratings, nextLevelStatus.params.ratings)
            val totalWatchlisted = calculateProgressPercent(
                currentStatus.params.watchListed,
                nextLevelStatus.params.watchListed
            )
            val totalReviews = calculateProgressPercent(
                currentStatus.params.reviews,
                nextLevelStatus.params.reviews
            )
            val totalFollowing = calculateProgressPercent(
                currentStatus.params.followings,
                nextLevelStatus.params.followings
            )
            val totalDiscussionBoards =
                calculateProgressPercent(
                    currentStatus.params.discussionBoards,
                    nextLevelStatus.params.discussionBoards
                )
            val totalFollowers =
                calculateProgressPercent(
                    currentStatus.params.followers,
                    nextLevelStatus.params.followers
                )
            // Mean of the non-null row percentages, so 50, 100 and four nulls give 75.
            val overall =
                calculateProgressTotal(
                    totalRated,
                    totalWatchlisted,
                    totalReviews,
                    totalFollowing,
                    totalDiscussionBoards,
                    totalFollowers
                )

            // The trailing positional argument is true when no lower level was found.
            add(
                UserStatusItem.Header(
                    currentStatusTitle = currentStatus.name,
                    nextLevelTitle = nextLevelStatus.name,
                    currentValue = currentStatus.icon,
                    nextLevelValue = nextLevelStatus.icon ?: "",
                    progress = overall,
                    isLastLevel = false,
                    previousLevelStatus == null,
                )
            )

            // Rows alternate isHighlighted true and false, so a row inserted here must keep
            // the alternation.
            add(
                UserStatusItem.UserAchievement(
                    title = getString(R.string.Movie_Rated),
                    currentValue = currentStatus.params.ratings,
                    progressPercent = totalRated,
                    nextLevelValue = nextLevelStatus.params.ratings,
                    isHighlighted = true,
                )
            )

            add(
                UserStatusItem.UserAchievement(
                    title = getString(R.string.Movie_ToWatch),
                    currentValue = currentStatus.params.watchListed,
                    progressPercent = totalWatchlisted,
                    nextLevelValue = nextLevelStatus.params.watchListed,
                    isHighlighted = false,
                )
            )

            add(
                UserStatusItem.UserAchievement(
                    title = getString(R.string.Movie_Reviews),
                    currentValue = currentStatus.params.reviews,
                    progressPercent = totalReviews,
                    nextLevelValue = nextLevelStatus.params.reviews,
                    isHighlighted = true,
                )
            )

            add(
                UserStatusItem.UserAchievement(
                    title = getString(R.string.Profile_Following),
                    currentValue = currentStatus.params.followings,
                    progressPercent = totalFollowing,
                    nextLevelValue = nextLevelStatus.params.followings,
                    isHighlighted = false,
                )
            )

            add(
                UserStatusItem.UserAchievement(
                    title = getString(R.string.Discussions_Label),
                    currentValue = currentStatus.params.discussionBoards,
                    progressPercent = totalDiscussionBoards,
                    nextLevelValue = nextLevelStatus.params.discussionBoards,
                    isHighlighted = true,
                )
            )

            add(
                UserStatusItem.UserAchievement(
                    title = getString(R.string.Profile_Followers),
                    currentValue = currentStatus.params.followers,
                    progressPercent = totalFollowers,
                    nextLevelValue = nextLevelStatus.params.followers,
                    isHighlighted = false,
                )
            )
        } else {
            // No higher level: show the step from the previous level to the current one as complete
            add(
                UserStatusItem.Header(
                    currentStatusTitle = previousLevelStatus?.name ?: "",
                    nextLevelTitle = currentStatus.name,
                    currentValue = previousLevelStatus?.icon ?: "",
                    nextLevelValue = currentStatus.icon ?: "",
                    progress = 100,
                    isLastLevel = true,
                    previousLevelStatus == null,
                )
            )

            // At the top level each row sets the previous level's count against the current
            // level's count, using 0 when there is no previous level, and always shows 100
            // percent.
            add(
                UserStatusItem.UserAchievement(
                    title = getString(R.string.Movie_Rated),
                    currentValue = previousLevelStatus?.params?.ratings ?: 0,
                    progressPercent = 100,
                    nextLevelValue = currentStatus.params.ratings,
                    isHighlighted = true,
                )
            )

            add(
                UserStatusItem.UserAchievement(
                    title = getString(R.string.Movie_ToWatch),
                    currentValue = previousLevelStatus?.params?.watchListed ?: 0,
                    progressPercent = 100,
                    nextLevelValue = currentStatus.params.watchListed,
                    isHighlighted = false,
                )
            )

            add(
                UserStatusItem.UserAchievement(
                    title = getString(R.string.Movie_Reviews),
                    currentValue = previousLevelStatus?.params?.reviews ?: 0,
                    progressPercent = 100,
                    nextLevelValue = currentStatus.params.reviews,
                    isHighlighted = true,
                )
            )

            add(
                UserStatusItem.UserAchievement(
                    title = getString(R.string.Profile_Following),
                    currentValue = previousLevelStatus?.params?.followings ?: 0,
                    progressPercent = 100,
                    nextLevelValue = currentStatus.params.followings,
                    isHighlighted = false,
                )
            )

            add(
                UserStatusItem.UserAchievement(
                    title = getString(R.string.Discussions_Label),
                    currentValue = previousLevelStatus?.params?.discussionBoards ?: 0,
                    progressPercent = 100,
                    nextLevelValue = currentStatus.params.discussionBoards,
                    isHighlighted = true,
                )
            )

            add(
                UserStatusItem.UserAchievement(
                    title = getString(R.string.Profile_Followers),
                    currentValue = previousLevelStatus?.params?.followers ?: 0,
                    progressPercent = 100,
                    nextLevelValue = currentStatus.params.followers,
                    isHighlighted = false,
                )
            )
        }
    }

    /**
     * Returns the truncated integer mean of the non-null inputs, so 50, 51 and null give 101 / 2 =
     * 50. Callers must pass at least one non-null value, because dividing by a size of zero throws
     * ArithmeticException.
     */
    private fun calculateProgressTotal(vararg achievements: Int?): Int {
        // Filter out null values
        val validAchievements = achievements.filterNotNull()

        // Calculate the sum of valid achievements
        val totalProgress = validAchievements.sum()

        // Calculate the final total progress percentage
        val finalTotalProgress = totalProgress / validAchievements.size
        return finalTotalProgress
    }

    /**
     * Returns how much of nextLevelValue is already reached, as a whole percentage of at most 100.
     * It returns null when the target is null or zero. The division truncates, so 45 of 60 gives
     * 75, while 150 of 100 gives 150, which the last branch caps at 100.
     */
    private fun calculateProgressPercent(currentValue: Int, nextLevelValue: Int?): Int? {
        return nextLevelValue?.let {
            // This return sits inside an inline let, so it leaves calculateProgressPercent itself,
            // not only the lambda.
            if (it == 0) return null

            // Calculate the percentage
            val percent = (currentValue * 100) / it

            when {
                percent in 1..99 -> percent
                // If percent is between 0 and 1 exclusive, round to 1
                percent > 0.0 && percent < 0.99 -> 1
                // Catches 0 and exactly 100, and also passes negative results through unchanged.
                percent <= 100 -> percent
                // Otherwise, cap at 100
                else -> 100
            }
        }
    }

    /**
     * Bundle keys shared by showDialog, which writes the arguments, and onCreateDialog, which
     * reads them.
     */
    companion object {
        private const val PREF_USER_STATUS_DETAILS = "pref_user_status_details"
        private const val PREF_IS_OWN_STATUS = "pref_is_own_status"
    }
}
