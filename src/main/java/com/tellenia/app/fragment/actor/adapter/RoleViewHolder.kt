/*
 * Holds one row of the roles list and writes the given role string into tvRole on each bind.
 */
package com.tellenia.app.fragment.actor.adapter

import androidx.recyclerview.widget.RecyclerView

import com.tellenia.app.databinding.ItemRolesBinding

class RoleViewHolder(private val binding: ItemRolesBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(role: String) {
        with(binding) {
            tvRole.text = role
        }
    }
}
