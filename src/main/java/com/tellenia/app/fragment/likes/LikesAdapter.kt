/*
 * Shows users in a RecyclerView with follow and unfollow buttons and passes taps to listeners that
 * callers can replace. setList and addNewData append rows, replaceList swaps in a whole new list,
 * and commitFollowChanges refreshes one row after its follow state changes. Rows whose id equals
 * currentUserId hide both buttons.
 */
package com.tellenia.app.fragment.likes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemFriendBinding
import com.tellenia.app.fragment.friends.RatersUserViewHolder
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.gone

class LikesAdapter : RecyclerView.Adapter<RatersUserViewHolder>() {

    var likesList = mutableListOf<RatersUserModel>()
    var currentUserId = 0L
    var onFollowListener = OnFollowListener.empty
    var onFollowSearch = OnFollowSearch.empty
    var onUserClick = OnUserClick.empty

    override fun getItemCount(): Int = if (likesList.isEmpty()) 0 else likesList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatersUserViewHolder {
        val binding =
            ItemFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RatersUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RatersUserViewHolder, position: Int) {
        holder.bind(likesList[position])
        // The click lambdas capture the position from bind time and read likesList at that index
        // when tapped.
        holder.binding.userLayout.setOnClickListener { onUserClick.onUserClick(likesList[position]) }
        // Both buttons make the same calls to both listeners, passing the row's user along with
        // its position or its id.
        holder.binding.btnFriendFollow.setOnClickListener {
            onFollowListener.onFollowClick(
                likesList[position],
                position
            )
            onFollowSearch.onFollowClick(likesList[position], likesList[position].id)
        }

        holder.binding.btnFriendUnfollow.setOnClickListener {
            onFollowListener.onFollowClick(
                likesList[position],
                position
            )
            onFollowSearch.onFollowClick(likesList[position], likesList[position].id)
        }

        if (likesList[position].id == currentUserId) {
            holder.binding.btnFriendFollow.gone()
            holder.binding.btnFriendUnfollow.gone()
        }
    }

    fun setList(userList: List<RatersUserModel>) {
        likesList.addAll(userList)
        // Notifies the appended range: with 10 items and 5 added, indexes 10 to 14.
        notifyItemRangeInserted(likesList.size - userList.size, userList.size)
    }

    /**
     * The adapter keeps the caller's list object itself, so later appends here also change the
     * caller's list.
     */
    fun replaceList(userList: MutableList<RatersUserModel>) {
        likesList = userList
        notifyDataSetChanged()
    }

    fun addNewData(userList: List<RatersUserModel>) {
        likesList.addAll(userList)
        // This uses the same range arithmetic as setList: the new rows take the last userList.size
        // indexes.
        notifyItemRangeInserted(likesList.size - userList.size, userList.size)
    }

    /**
     * Only the first row with a matching id is updated and redrawn; if no row matches, nothing is
     * notified.
     */
    fun commitFollowChanges(userId: Long, isFollow: Boolean) {
        for (i in 0 until likesList.size) {
            if (likesList[i].id == userId) {
                likesList[i].isFollowing = isFollow
                notifyItemChanged(i)
                break
            }
        }
    }
}
