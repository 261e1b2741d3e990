/*
 * Shows a fixed list of preboarding pages in a RecyclerView, one row per PreboardingItem. Each row
 * is inflated from the ItemPreboardingBinding layout, and its view holder copies the item's image
 * resource and title into the row's views.
 */
package com.tellenia.app.fragment.preboarding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemPreboardingBinding
import com.tellenia.app.model.PreboardingItem

class PreboardingAdapter internal constructor(
    val items: List<PreboardingItem>
) : RecyclerView.Adapter<PreboardingAdapter.PreboardingViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreboardingViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself, while parent
        // still supplies the layout params.
        val binding = ItemPreboardingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PreboardingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PreboardingViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class PreboardingViewHolder(
        private val binding: ItemPreboardingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(preboardingItem: PreboardingItem) = with(binding) {
            // The drawable is resolved from the item's resource id through the row's resources,
            // with a null theme.
            ivPreboardingImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    itemView.resources,
                    preboardingItem.imageResId,
                    null
                )
            )
            tvTitle.setText(preboardingItem.title)
        }
    }
}
