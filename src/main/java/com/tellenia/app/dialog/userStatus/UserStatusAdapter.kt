/*
 * Shows a user's status list in a RecyclerView, mixing header rows and achievement rows.
 * getItemViewType maps each UserStatusItem subtype to its layout resource id, onCreateViewHolder
 * inflates the matching binding for that id, and onBindViewHolder casts the item at that position
 * back to the subtype its holder expects. submitList replaces the whole list at once and redraws
 * every row. Both holders are inner classes and take their colors and strings from the item view's
 * context.
 */
package com.tellenia.app.dialog.userStatus

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.R
import com.tellenia.app.databinding.ItemUserStatusBinding
import com.tellenia.app.databinding.ItemUserStatusHeaderBinding
import com.tellenia.app.model.UserStatusItem
import com.tellenia.app.platform.bindCorrelation
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.utils.coolFormat
import com.tellenia.app.utils.getTranslatedStatus

class UserStatusAdapter(
    private var userAchievements: List<UserStatusItem> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return userAchievements.size
    }

    override fun getItemViewType(position: Int): Int {
        // Layout ids serve as view types, so onCreateViewHolder can choose the binding straight
        // from the id. The when covers both subtypes of the sealed item type and so needs no else
        // branch.
        return when (userAchievements[position]) {
            is UserStatusItem.Header -> R.layout.item_user_status_header
            is UserStatusItem.UserAchievement -> R.layout.item_user_status
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_user_status -> {
                val binding = ItemUserStatusBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                UserStatusViewHolder(binding)
            }

            R.layout.item_user_status_header -> {
                val binding = ItemUserStatusHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                UserStatusHeaderViewHolder(binding)
            }

            else -> {
                // Only two layout ids are valid here, and they are the only values getItemViewType
                // returns.
                throw IllegalArgumentException("The provided viewType:$viewType is not supported")
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The casts depend on getItemViewType having chosen the view type from the same position.
        // A holder therefore receives the subtype it was created for.
        when (holder) {
            is UserStatusViewHolder -> {
                holder.bind(userAchievements[position] as UserStatusItem.UserAchievement)
            }

            is UserStatusHeaderViewHolder -> {
                holder.bind(userAchievements[position] as UserStatusItem.Header)
            }
        }
    }

    fun submitList(userStatusItems: List<UserStatusItem>) {
        userAchievements = userStatusItems
        // No diff is computed, so every visible row is bound again after the list is swapped.
        notifyDataSetChanged()
    }

    inner class UserStatusViewHolder(val binding: ItemUserStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(userAchievement: UserStatusItem.UserAchievement) = binding.run {
            tvTitle.text = userAchievement.title

            // A count of 0 shows "-" instead of a formatted zero.
            tvMoviesCount.text = if (userAchievement.currentValue == 0) {
                "-"
            } else {
                userAchievement.currentValue.coolFormat(itemView.context)
            }

            // A null value and a value of 0 both show "-".
            tvNextLevel.text = userAchievement.nextLevelValue?.takeIf { it != 0 }?.toString() ?: "-"

            val nextLevelValue = userAchievement.nextLevelValue ?: 0

            // The progress bar is set only when there is a positive next-level target. A null
            // target counts as 0 through the fallback above.
            if (nextLevelValue > 0) {
                pbProgress.bindCorrelation(userAchievement.progressPercent)
            }

            // The background is set in both branches so a recycled row does not keep a previous
            // item's highlight.
            if (userAchievement.isHighlighted) {
                root.setBackgroundColor(itemView.context.resources.getColor(R.color.light_gray_status_color))
            } else {
                root.setBackgroundColor(Color.WHITE)
            }
        }
    }

    inner class UserStatusHeaderViewHolder(val binding: ItemUserStatusHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(headerItem: UserStatusItem.Header) = binding.run {
            tvCurrentStatusTitle.text =
                headerItem.currentStatusTitle.getTranslatedStatus(itemView.context)
            // A missing next-level title falls back to "Unknown" before it is translated.
            tvNextStatusTitle.text = (headerItem.nextLevelTitle ?: "Unknown")
                .getTranslatedStatus(itemView.context)

            tvCurrentStatusValue.text = headerItem.currentValue

            tvNextLevel.text = headerItem.nextLevelValue
            pbProgress.progress = headerItem.progress

            // At the last level this hides the bar that follows the next level, sets the
            // next-level text to 14sp, and switches the title colors and the badge tint.
            if (headerItem.isLastLevel) {
                pbProgressAfterNextLevel.gone()
                tvNextLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tvNextStatusTitle.setTextColor(itemView.context.resources.getColor(R.color.bottom_menu))
                tvCurrentStatusTitle.setTextColor(itemView.context.resources.getColor(R.color.poster_gray_color))
                tvNextLevel.backgroundTintList = ColorStateList.valueOf(
                    itemView.context.resources.getColor(R.color.blue_follow_button)
                )
            } else {
                // This branch shows the trailing bar again and sets the gray badge tint.
                pbProgressAfterNextLevel.visible()
                tvNextLevel.backgroundTintList = ColorStateList.valueOf(
                    itemView.context.resources.getColor(R.color.poster_gray_color)
                )
            }

            // At the first level the bar before the current level is hidden. Otherwise it is shown
            // again, because recycled header rows may have hidden it.
            if (headerItem.isFirstLevel) {
                pbProgressPreviousLevel.gone()
            } else {
                pbProgressPreviousLevel.visible()
            }
        }
    }
}
