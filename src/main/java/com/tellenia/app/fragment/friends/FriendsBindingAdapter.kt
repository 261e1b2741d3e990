/*
 * Writes a follow response's is_following flag into the adapter's loaded item at the given
 * position, then redraws that row.
 */
package com.tellenia.app.fragment.friends

import com.tellenia.app.network.responses.FollowResponse

private fun bindFollowResult(results: Pair<Int, FollowResponse>, adapter: FriendsAdapter) {
    if(adapter.currentList != null && adapter.currentList!!.isNotEmpty()){
        adapter.currentList!!.get(results.first)?.isFollowing = results.second.is_following
    }
    adapter.notifyItemChanged(results.first)
}
