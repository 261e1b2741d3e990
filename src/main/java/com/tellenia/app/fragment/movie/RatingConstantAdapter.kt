/*
 * Displays a list of movie ratings, matching items across list updates by id. onBindViewHolder
 * lets RatingViewHolder.bind fill the author, like and date fields. It then sets the description
 * and its original-text toggle, and attaches click listeners that forward to the three constructor
 * callbacks. Spoiler masking is applied last and overrides the visibility set before it. Each
 * Rating's showOriginalFlag keeps a row's expanded state between binds, and like results come back
 * through updateLikeRatingState, which writes into the held item and triggers a rebind of that
 * row.
 */
package com.tellenia.app.fragment.movie

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.R
import com.tellenia.app.databinding.ItemRatingBinding
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.invisible
import com.tellenia.app.platform.visible
import com.tellenia.domain.model.rating.LikeMovieRatingResult
import com.tellenia.domain.model.rating.Rating
import com.tellenia.domain.model.user.UserInfo

class RatingConstantAdapter(
    val onRatingClick: (rating: Rating) -> Unit,
    val onUserSelected: (user: UserInfo) -> Unit,
    val onLikeRatingClick: (Rating, pos: Int) -> Unit,
) : ListAdapter<Rating, RatingViewHolder>(
    asyncDiff
) {
    companion object {
        val asyncDiff = object : DiffUtil.ItemCallback<Rating>() {
            // Rows are paired by id, so an updated list moves or refreshes existing rows; paired
            // rows are rebound only when equals reports a difference.
            override fun areItemsTheSame(oldItem: Rating, newItem: Rating): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Rating, newItem: Rating): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val binding: ItemRatingBinding =
            ItemRatingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The parent's context is kept on the holder so the bind and click code can resolve string
        // resources.
        return RatingViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        val rating = getItem(position)
        if (rating != null) {
            holder.bind(rating)

            val isTranslationActive = rating.isTranslationActive
            val description = rating.description

            // If translation feature enabled
            if (isTranslationActive && !description.isNullOrEmpty() && rating.nativeLang != rating.lang) {
                holder.binding.ratingDescription.setText(rating.descriptionLang)
                holder.binding.originalDescription.text = rating.description
                holder.binding.showOriginalLabel.visible()
            } else {
                holder.binding.ratingDescription.text = rating.description
                holder.binding.showOriginalLabel.gone()
            }

            // Restores the expanded state saved by the toggle; the label gets Hide_Label or
            // Original_Label formatted into Original_Template with the uppercased native language,
            // e.g. "de" becomes "DE".
            if (rating.showOriginalFlag) {
                holder.binding.originalContainer.visible()
                holder.binding.showOriginalLabel.text =
                    holder.context.getString(
                        R.string.Original_Template,
                        holder.context.getString(R.string.Hide_Label),
                        rating.nativeLang?.uppercase()
                    )
            } else {
                holder.binding.originalContainer.gone()
                holder.binding.showOriginalLabel.text =
                    holder.context.getString(
                        R.string.Original_Template,
                        holder.context.getString(R.string.Original_Label),
                        rating.nativeLang?.uppercase()
                    )
            }
            // Both the whole row and the comment button open the rating.
            holder.itemView.setOnClickListener {
                onRatingClick.invoke(rating)
            }
            holder.binding.commentMovie.setOnClickListener {
                onRatingClick.invoke(rating)
            }
            holder.binding.showOriginalLabel.setOnClickListener {
                // Reads the row's current position at click time. It flips the same flag read at
                // bind time, so the chosen state survives recycling.
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val ratingItem = getItem(currentPosition)
                if (!ratingItem.showOriginalFlag) {
                    holder.binding.originalContainer.visible()
                    holder.binding.showOriginalLabel.text =
                        holder.context.getString(
                            R.string.Original_Template,
                            holder.context.getString(R.string.Hide_Label),
                            rating.nativeLang?.uppercase()
                        )
                    ratingItem.showOriginalFlag = true
                } else {
                    holder.binding.originalContainer.gone()
                    holder.binding.showOriginalLabel.text =
                        holder.context.getString(
                            R.string.Original_Template,
                            holder.context.getString(R.string.Original_Label),
                            rating.nativeLang?.uppercase()
                        )
                    ratingItem.showOriginalFlag = false
                }
            }
            holder.binding.likeMovie.setOnClickListener {
                // The position is read at click time, so rows inserted or removed since binding do
                // not make it pick a different item.
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val adapterItem = getItem(holder.absoluteAdapterPosition)
                if (adapterItem != null) {
                    onLikeRatingClick.invoke(adapterItem, holder.absoluteAdapterPosition)
                }
            }
            // The avatar, correlation bar and username each open the author, and do nothing when
            // the rating has no user.
            holder.binding.ratingImage.setOnClickListener {
                rating.user?.let {
                    onUserSelected.invoke(it)
                }
            }
            holder.binding.pbCorrelation.setOnClickListener {
                rating.user?.let {
                    onUserSelected.invoke(it)
                }
            }
            holder.binding.ratingUsername.setOnClickListener {
                rating.user?.let {
                    onUserSelected.invoke(it)
                }
            }
            // Runs after the translation block so spoilers override what it made visible. The
            // description stays invisible but keeps a five-line height beside the spoiler
            // container, and the like and comment buttons are hidden. Otherwise the description
            // shows unless it is empty, up to 200 lines.
            if (rating.spoilersActive) {
                holder.binding.originalContainer.gone()
                holder.binding.showOriginalLabel.gone()
                holder.binding.ratingDescription.invisible()
                holder.binding.likeMovie.gone()
                holder.binding.commentMovie.gone()
                holder.binding.ratingDescription.maxLines = 5
                holder.binding.ratingDescription.setMinLines(5)
                holder.binding.spoilersContainer.root.visible()
            } else {
                holder.binding.ratingDescription.visibility =
                    if (TextUtils.isEmpty(rating.description)) View.GONE else View.VISIBLE
                holder.binding.likeMovie.visible()
                holder.binding.commentMovie.visible()
                holder.binding.ratingDescription.maxLines = 200
                holder.binding.ratingDescription.setMinLines(1)
                holder.binding.spoilersContainer.root.gone()
            }
        }

        // Only the last row, e.g. position 9 of a 10-item list, hides its underline and gets a
        // 16-pixel bottom margin on its layout params.
        if (currentList.size - 1 == position) {
            holder.binding.bottomUnderline.gone()
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            params.bottomMargin = 16
            holder.itemView.layoutParams = params
        } else {
            holder.binding.bottomUnderline.visible()
        }
    }

    /**
     * Sets liked on the item at position in currentList and asks for a rebind, so bind redraws the
     * like button and label; position must be within currentList or the lookup throws.
     */
    fun updateLikeRatingState(likeMovieRatingResult: LikeMovieRatingResult, position: Int) {
        currentList[position].liked = likeMovieRatingResult.liked
        notifyItemChanged(position)
    }
}
