/*
 * Draws one sorting option, showing its title from a string resource plus a bold title and visible
 * icon when selected, or a normal title and hidden icon otherwise.
 */
package com.tellenia.app.fragment.search.collections.adapter

import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemSortingOrderBinding
import com.tellenia.app.model.SortingOrderItem
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible

class SortingOrderViewHolder(val binding: ItemSortingOrderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(filter: SortingOrderItem) {
        binding.apply {
            tvTitle.text = itemView.context.getString(filter.titleResId)
            if (filter.isSelected) {
                binding.ivSelectedIcon.visible()
                binding.tvTitle.apply {
                    setTypeface(
                        this.typeface,
                        Typeface.BOLD
                    )
                }
            } else {
                binding.ivSelectedIcon.gone()
                // Both branches set the icon and typeface because reused holders keep the previous
                // row's look.
                binding.tvTitle.typeface = Typeface.create(binding.tvTitle.typeface, Typeface.NORMAL)
            }
        }
    }
}
