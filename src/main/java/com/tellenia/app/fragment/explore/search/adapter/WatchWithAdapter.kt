/*
 * Shows a short row of watch-with slots, where chosen users sit beside empty slots that invite
 * picking someone. The caller fills the list through updateAdapter and sets both callbacks. A user
 * slot shows its name and a remove button. An empty slot shows mock text, and tapping it calls
 * onOpenSelectUserScreen.
 */
package com.tellenia.app.fragment.explore.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tellenia.app.R
import com.tellenia.app.databinding.ItemWatchingWithBinding
import com.tellenia.app.fragment.friends.OnUserSelected
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.invisible
import com.tellenia.app.platform.visible

class WatchWithAdapter(
    private val fromExplore: Boolean = false
) : RecyclerView.Adapter<WatchWithViewHolder>() {

    /**
     * Every empty slot is this one shared instance with id 0, and all slot checks compare the id
     * with zero, so a user whose id is 0 would be shown as an empty slot.
     */
    private val emptyUser = RatersUserModel(
        0, "", null, null, null, null, false
    )

    private val list = mutableListOf<RatersUserModel>()
    var onOpenSelectUserScreen: OnEmptyWatchWith = OnEmptyWatchWith.empty
    var removeUserFrom: OnUserSelected = OnUserSelected.empty

    /**
     * Before any data arrives, the row shows three empty slots.
     */
    init {
        list.add(emptyUser)
        list.add(emptyUser)
        list.add(emptyUser)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchWithViewHolder {
        return WatchWithViewHolder(
            ItemWatchingWithBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), parent.context
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: WatchWithViewHolder, position: Int) {
        holder.bind(list[position])
        // Only positive ids count as users. A negative id gets the empty look but no tap action,
        // because the item click tests for exactly 0.
        if (list[position].id > 0)
        {
            holder.binding.mockText.invisible()
            holder.binding.tvUserName.visible()
            holder.binding.btnRemoveFromWatchWith.visible()
            holder.binding.btnRemoveFromWatchWith.setOnClickListener {
                removeUserFrom.onUserSelected(list[position])
            }
            loadAvatar(list[position], holder, holder.context)
        }
        else
        {
            holder.binding.mockText.visible()
            holder.binding.tvUserName.gone()
            holder.binding.btnRemoveFromWatchWith.gone()
            loadAvatar(list[position], holder, holder.context)
        }
        // Tapping a user slot does nothing; only empty slots open the selection screen.
        holder.itemView.setOnClickListener {
            if (list[position].id == 0L) {
                onOpenSelectUserScreen.onEmptyUserClick()
            }
        }
    }

    private fun loadAvatar(
        ratersUser: RatersUserModel,
        holder: WatchWithViewHolder,
        context: Context
    ) {
        // The avatar background and Glide placeholder are used only for a real user with an image.
        // Every other slot gets the empty-user icon with no background and no stroke.
        if (ratersUser.image != null && ratersUser.id > 0) {
            holder.binding.watchWithAvatar.background =
                ContextCompat.getDrawable(context, R.drawable.avatar_background)
            Glide.with(context)
                .load(ratersUser.image).apply(RequestOptions.centerCropTransform())
                .placeholder(R.drawable.user_placeholder).into(holder.binding.watchWithAvatar)
        } else {
            holder.binding.watchWithAvatar.background = null
            Glide.with(context)
                .load(R.drawable.ic_explore_empty_user)
                .into(holder.binding.watchWithAvatar)
            holder.binding.watchWithAvatar.strokeWidth = 0f
        }
    }

    /**
     * Replaces the list and pads it. From explore, a list shorter than three gets one extra slot,
     * so two users make three rows. Otherwise the range counts upward, which pads to three: with
     * one user, 0..1 runs twice; with three or more users, 2..1 is empty and nothing is added.
     */
    fun updateAdapter(data: List<RatersUserModel>) {
        list.clear()
        list.addAll(data)

        if (fromExplore && list.size < 3){
            list.add(emptyUser)
        } else {
            for (index in list.size-1..1) {
                list.add(emptyUser)
            }
        }

        notifyDataSetChanged()
    }

    private fun replaceWithEmpty(position: Int) {
        list.removeAt(position)
        list.add(position, emptyUser)
        notifyItemChanged(position)
    }
}
