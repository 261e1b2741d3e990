/*
 * Wraps the Facebook friends list in a single header row. The row exists only while the paging
 * adapter has at least one item, and binding the row attaches that paging adapter to the row's
 * inner RecyclerView.
 */
package com.tellenia.app.fragment.onboarding.stepTwo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.HeaderOnboradingFacebookFriendsBinding

class FacebookFriendsHeaderAdapter(
    private val facebookUsersAdapter: FacebookFriendsPagingAdapter,
) : RecyclerView.Adapter<FacebookFriendsHeaderAdapter.FacebookFriendsHeaderViewHolder>() {


    override fun getItemCount(): Int {
        // Reads the paging adapter's count on every call, so 12 loaded friends give 1 and an empty
        // list gives 0.
        return if (facebookUsersAdapter.itemCount > 0) 1 else 0
    }

    inner class FacebookFriendsHeaderViewHolder(
        private val binding: HeaderOnboradingFacebookFriendsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.rvFacebookFriends.adapter = facebookUsersAdapter
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacebookFriendsHeaderViewHolder {
        val binding = HeaderOnboradingFacebookFriendsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FacebookFriendsHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FacebookFriendsHeaderViewHolder, position: Int) {
        holder.bind()
    }
}
