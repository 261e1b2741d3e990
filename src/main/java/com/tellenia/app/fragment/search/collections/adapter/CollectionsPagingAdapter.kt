/*
 * Displays paged movie collections as cards with icon, title, item count, an optional colored
 * poster background and a New or Updated badge. Row width and poster shape are fixed per holder in
 * onCreateViewHolder from the constructor flags. onBindViewHolder fills content through the
 * holder's bind, restores default margins, then adds edge spacing to the first or last row. A
 * click looks up the item at the holder's current position and passes it to the callback.
 */
package com.tellenia.app.fragment.search.collections.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.R
import com.tellenia.app.databinding.ItemShortListBinding
import com.tellenia.app.platform.collection
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.utils.daysDifferenceBetweenCurrentAndSelected
import com.tellenia.domain.model.collection.MovieCollection
import timber.log.Timber

class CollectionsPagingAdapter(
    private val shouldPaddingToStart: Boolean = false,
    private val shouldAddPaddingToEnd: Boolean = false,
    private val shouldShowFullWidth: Boolean = false,
    private var onCollectionItemClick: (MovieCollection) -> Unit
) : PagingDataAdapter<MovieCollection, CollectionsPagingAdapter.MovieCollectionViewHolder>(asyncDiff) {

    companion object {
        /**
         * Rows match by id; contents count as unchanged when titles are equal, since no other
         * field is compared.
         */
        val asyncDiff = object : DiffUtil.ItemCallback<MovieCollection>() {

            override fun areItemsTheSame(oldItem: MovieCollection, newItem: MovieCollection): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MovieCollection, newItem: MovieCollection): Boolean {
                return oldItem.title == newItem.title
            }
        }
    }

    inner class MovieCollectionViewHolder(val binding: ItemShortListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These are captured from the inflated layout once per holder, so onBindViewHolder can
         * restore them before adding edge margins to a reused holder.
         */
        val defaultMarginStart = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).marginStart
        val defaultMarginEnd = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).marginEnd

        fun bind(movieCollection: MovieCollection) {
            binding.apply {
                imageIcon.collection(movieCollection.icon)
                tvTitle.text = movieCollection.title
                tvItemsCounter.text = movieCollection.count.toString()
                // Blank values and the literal text "null" are skipped; a hex that fails to parse
                // is only logged and leaves the background as it was.
                if (!movieCollection.hex.isNullOrEmpty() && movieCollection.hex != "null") {
                    runCatching {
                        binding.categoryPoster.setBackgroundColor(Color.parseColor("#" + movieCollection.hex))
                    }.onFailure { Timber.d(it) }
                }
                when {
                    // The first matching branch wins, so a new collection shows New even if it was
                    // also updated recently.
                    movieCollection.isNew -> {
                        binding.tvCollectionStatus.text = itemView.context.getString(R.string.Collections_Status_New)
                        binding.tvCollectionStatus.backgroundTintList = ColorStateList.valueOf(
                            ResourcesCompat.getColor(
                                itemView.context.resources, R.color.color_collection_status_new, null
                            )
                        )
                        tvCollectionStatus.visible()
                    }

                    // Uses the day difference returned for updateTime: 14 shows Updated, while 15
                    // falls through and hides the badge.
                    !(movieCollection.updateTime.isNullOrEmpty())
                            && movieCollection.updateTime?.daysDifferenceBetweenCurrentAndSelected()!! < 15 -> {
                        binding.tvCollectionStatus.text = itemView.context.getString(R.string.Collections_Status_Updated)
                        binding.tvCollectionStatus.backgroundTintList = ColorStateList.valueOf(
                            ResourcesCompat.getColor(
                                itemView.context.resources, R.color.color_collection_status_updated, null
                            )
                        )
                        tvCollectionStatus.visible()
                    }

                    else -> {
                        // Hidden explicitly because a recycled row may still carry a badge from
                        // its previous collection.
                        tvCollectionStatus.gone()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieCollectionViewHolder {
        val binding = ItemShortListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Width is 75% of the parent's measured width, e.g. 1080 px gives 1080 - 270 = 810 px.
        if (!shouldShowFullWidth) {
            binding.root.layoutParams.apply {
                width = parent.measuredWidth - (parent.measuredWidth * 0.25).toInt()
            }.also {
                binding.root.layoutParams = it
            }
        } else {
            (binding.categoryPoster.layoutParams as ConstraintLayout.LayoutParams).apply {
                // In full-width mode the poster's height follows its width at 2.8:1, e.g. 840 px
                // wide gives 300 px tall.
                dimensionRatio = "H,2.8:1"
                endToEnd
            }.also {
                binding.categoryPoster.layoutParams = it
            }
        }
        return MovieCollectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MovieCollectionViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and the row is then left
        // unbound.
        getItem(position)?.let { stream ->
            holder.bind(stream)
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                marginStart = holder.defaultMarginStart
                marginEnd = holder.defaultMarginEnd
            }.also {
                holder.itemView.layoutParams = it
            }
            // The two edge cases exclude each other, so a single-item list gets only the start
            // margin; lastIndex comes from the items currently loaded.
            if (position == 0 && shouldPaddingToStart) {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    marginStart = holder.itemView.context.resources.getDimension(R.dimen.main_margin).toInt()
                }.also {
                    holder.itemView.layoutParams = it
                }
            } else if (position == snapshot().lastIndex && shouldAddPaddingToEnd) {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    marginEnd = holder.itemView.context.resources.getDimension(R.dimen.main_margin).toInt()
                }.also {
                    holder.itemView.layoutParams = it
                }
            }

            holder.itemView.setOnClickListener {
                // The position is read at click time rather than at bind, so moved rows report
                // their current item and rows being removed are ignored.
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(holder.absoluteAdapterPosition)?.let {
                    onCollectionItemClick.invoke(it)
                }
            }
        }
    }
}
