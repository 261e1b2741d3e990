/*
 * Passes a follow result to the list's adapter: the pair's Long and the response's is_following
 * flag go to commitFollowChanges.
 */
package com.tellenia.app.fragment.search.people.ui

import androidx.recyclerview.widget.RecyclerView

import com.tellenia.app.fragment.likes.LikesAdapter
import com.tellenia.app.network.responses.FollowResponse

import kotlin.Pair

private fun RecyclerView.bindFollowState(state: Pair<Long, FollowResponse>) {
    // Throws if the adapter is null or not a LikesAdapter.
    val followersAdapter = adapter as LikesAdapter

    followersAdapter.commitFollowChanges(state.first, state.second.is_following)
}
