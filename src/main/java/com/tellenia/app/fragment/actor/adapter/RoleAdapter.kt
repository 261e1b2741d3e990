/*
 * Binds a list of role strings to rows through ListAdapter, which diffs each submitted list
 * against the previous one on a background thread using asyncDiff.
 */
package com.tellenia.app.fragment.actor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.tellenia.app.databinding.ItemRolesBinding

/**
 * The person's roles (acting, directing, ...) as plain labels, with no click handling.
 */
class RoleAdapter : ListAdapter<String, RoleViewHolder>(asyncDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleViewHolder {
        val binding = ItemRolesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        /**
         * Items are compared by string equality for both identity and content, so two equal labels
         * count as the same item and a changed label shows as a removal plus an insertion.
         */
        val asyncDiff = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        }
    }
}
