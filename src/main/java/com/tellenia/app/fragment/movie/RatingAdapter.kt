/*
 * Renders a paged list of movie ratings in a RecyclerView, switching each row between translated
 * and original text, a spoiler cover, and the like and comment controls. Rows come from
 * PagingDataAdapter, which matches items by id and then compares them in full. Clicks go out
 * through the three constructor callbacks. The show-original toggle writes showOriginalFlag back
 * onto the item, so later binds of the same object keep the user's choice. updateLikeRatingState
 * changes the loaded item in place and then asks that row to bind again.
 */
package com.tellenia.app.fragment.movie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.R
import com.tellenia.app.databinding.ItemRatingBinding
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.invisible
import com.tellenia.app.platform.visible
import com.tellenia.domain.model.rating.LikeMovieRatingResult
import com.tellenia.domain.model.rating.Rating
import com.tellenia.domain.model.user.UserInfo

class RatingAdapter(
    val onRatingClick: (Rating) -> Unit,
    val onUserSelected: (UserInfo) -> Unit,
    val onLikeRatingClick: (Rating, type: Int) -> Unit,
) :
    PagingDataAdapter<Rating, RatingViewHolder>(asyncDiff) {

    companion object {
        val asyncDiff = object : DiffUtil.ItemCallback<Rating>() {
            // Rows with the same id count as the same rating, so a changed rating is rebound in
            // place rather than removed and re-added.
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
        return RatingViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        // getItem can return null for a row that is not loaded yet; then only the underline logic
        // below runs.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)


            // Translation shows only when all three checks pass. For example, isTranslationActive
            // true, a non-empty description, nativeLang "en" and lang "de" put descriptionLang in
            // the main text and keep the original text in originalDescription.
            val translationActive = item.isTranslationActive && item.description?.isNotEmpty() == true && item.nativeLang != item.lang
            if (translationActive) {
                holder.binding.ratingDescription.text = item.descriptionLang
                holder.binding.originalDescription.text = item.description
                holder.binding.showOriginalLabel.visible()
            } else {
                holder.binding.ratingDescription.text = item.description
                holder.binding.showOriginalLabel.gone()
            }
            // The label reads Hide or Original plus the language, to match the flag stored on the
            // item. The click handler below builds the same two texts.
            if (item.showOriginalFlag) {
                holder.binding.originalContainer.visible()
                holder.binding.showOriginalLabel.text =
                    holder.context.getString(
                        R.string.Original_Template,
                        holder.context.getString(R.string.Hide_Label),
                        item.nativeLang
                    )
            } else {
                holder.binding.originalContainer.gone()
                holder.binding.showOriginalLabel.text =
                    holder.context.getString(
                        R.string.Original_Template,
                        holder.context.getString(R.string.Original_Label),
                        item.nativeLang
                    )
            }

            holder.itemView.setOnClickListener {
                onRatingClick.invoke(item)
            }
            holder.binding.commentMovie.setOnClickListener {
                onRatingClick.invoke(item)
            }
            // Toggles the original text and shows the state matching the new flag
            holder.binding.showOriginalLabel.setOnClickListener {
                // The flag is read when the user clicks, not when the row is bound, so each click
                // flips whatever state is current.
                if (!item.showOriginalFlag) {
                    holder.binding.originalContainer.visible()
                    holder.binding.showOriginalLabel.text =
                        holder.context.getString(
                            R.string.Original_Template,
                            holder.context.getString(R.string.Hide_Label),
                            item.nativeLang
                        )
                    item.showOriginalFlag = true
                } else {
                    holder.binding.originalContainer.gone()
                    holder.binding.showOriginalLabel.text =
                        holder.context.getString(
                            R.string.Original_Template,
                            holder.context.getString(R.string.Original_Label),
                            item.nativeLang
                        )
                    item.showOriginalFlag = false
                }
            }

            holder.binding.likeMovie.setOnClickListener {
                // The position is read at click time because rows can shift as pages load.
                // NO_POSITION means the holder is no longer bound to a row.
                val likePosition = holder.absoluteAdapterPosition
                if (likePosition != RecyclerView.NO_POSITION) getItem(likePosition)?.let {
                    onLikeRatingClick.invoke(it, likePosition)
                }
            }
            holder.binding.ratingImage.setOnClickListener {
                // If the rating has no user, this click does nothing.
                item.user?.let { onUserSelected.invoke(it) }
            }
            holder.binding.pbCorrelation.setOnClickListener {
                item.user?.let { onUserSelected.invoke(it) }
            }
            holder.binding.ratingUsername.setOnClickListener {
                item.user?.let { onUserSelected.invoke(it) }
            }

            // This block runs after the translation setup, so spoilers override those visibility
            // choices. invisible keeps the space, and the fixed five lines give the cover a stable
            // height. The else branch resets every view, because recycled holders may still show a
            // spoiler state.
            if (item.spoilers) {
                holder.binding.originalContainer.gone()
                holder.binding.showOriginalLabel.gone()
                holder.binding.ratingDescription.invisible()
                holder.binding.likeMovie.gone()
                holder.binding.commentMovie.gone()
                holder.binding.ratingDescription.maxLines = 5
                holder.binding.ratingDescription.minLines = 5
                holder.binding.spoilersContainer.root.visible()
            } else {
                holder.binding.ratingDescription.visibility =
                    if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
                holder.binding.likeMovie.visible()
                holder.binding.commentMovie.visible()
                holder.binding.ratingDescription.maxLines = 200
                holder.binding.ratingDescription.minLines = 1
                holder.binding.spoilersContainer.root.gone()
            }
        }

        // The underline is hidden only on the last loaded item. With 20 loaded items, that is
        // position 19.
        if (snapshot().items.size - 1 == position) {
            holder.binding.bottomUnderline.gone()
        } else {
            holder.binding.bottomUnderline.visible()
        }
    }

    fun updateLikeRatingState(likeMovieRatingResult: LikeMovieRatingResult, position: Int) {
        // position indexes snapshot().items, so an index outside that list throws.
        // notifyItemChanged rebinds the row so the new liked value is shown.
        snapshot().items[position].liked = likeMovieRatingResult.liked
        notifyItemChanged(position)
    }
}
