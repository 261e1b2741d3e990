/*
 * Lists sorting options in a RecyclerView and marks the chosen one with bold text and a check
 * icon. Binding is delegated to SortingOrderViewHolder. The click handler changes the row's look
 * right away and reports the item to the callback, so the caller decides what the selection
 * becomes.
 */
package com.tellenia.app.fragment.search.collections.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tellenia.app.databinding.ItemSortingOrderBinding
import com.tellenia.app.model.SortingOrderItem
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible

class SortingOrderAdapter(private val onSortingTypeSelected: (SortingOrderItem) -> Unit)
    : ListAdapter<SortingOrderItem, SortingOrderViewHolder>(asyncDiff) {

    companion object {
        val asyncDiff = object : DiffUtil.ItemCallback<SortingOrderItem>() {

            // Both checks compare only sortingType.type, so a list differing only in isSelected
            // produces no change events and rows keep their current look.
            override fun areItemsTheSame(oldItem: SortingOrderItem, newItem: SortingOrderItem): Boolean {
                return oldItem.sortingType.type == newItem.sortingType.type
            }

            override fun areContentsTheSame(oldItem: SortingOrderItem, newItem: SortingOrderItem): Boolean {
                return oldItem.sortingType.type == newItem.sortingType.type
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingOrderViewHolder {
        val binding = ItemSortingOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SortingOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SortingOrderViewHolder, position: Int) {
        val sortingType = getItem(holder.adapterPosition)

        holder.bind(sortingType)
        holder.binding.mainContainer.setOnClickListener {
            // This reads the item's stored flag, not the view state: a selected item is drawn
            // unselected and an unselected one selected. Both paths pass the same item to the
            // callback.
            if (getItem(holder.adapterPosition).isSelected) {
                holder.binding.tvTitle.typeface = Typeface.create(holder.binding.tvTitle.typeface, Typeface.NORMAL)
                holder.binding.ivSelectedIcon.gone()
                onSortingTypeSelected.invoke(getItem(holder.adapterPosition))
            } else {
                holder.binding.ivSelectedIcon.visible()
                holder.binding.tvTitle.apply {
                    setTypeface(
                        this.typeface,
                        Typeface.BOLD
                    )
                }
                onSortingTypeSelected.invoke(getItem(holder.adapterPosition))
            }
            // This flips the container view's own selected state; the item's isSelected is not
            // changed here.
            it.isSelected = !it.isSelected
        }
    }
}
