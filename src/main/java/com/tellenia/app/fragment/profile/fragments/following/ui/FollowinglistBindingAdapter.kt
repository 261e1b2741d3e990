/*
 * Data binding adapters that push following-list results into a RecyclerView. The RecyclerView's
 * adapter must be a LikesAdapter, because the cast throws otherwise. Each list adapter copies the
 * incoming list into a new mutable list before handing it over.
 */
package com.tellenia.app.fragment.profile.fragments.following.ui

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.fragment.likes.LikesAdapter
import com.tellenia.app.network.responses.FollowResponse
import com.tellenia.app.network.responses.RatersUserModel
import kotlin.Pair

@BindingAdapter("followResultData")
fun RecyclerView.bindResult(users: List<RatersUserModel>){
    (adapter as LikesAdapter).setList(users.toMutableList())
}

/**
 * Passes the pair's Long and the is_following flag of its FollowResponse to commitFollowChanges.
 */
@BindingAdapter("followResultState")
fun RecyclerView.bindFollowState(state: Pair<Long, FollowResponse>) {
    (adapter as LikesAdapter).commitFollowChanges(state.first,state.second.is_following)
}


/**
 * Search results go through replaceList, and further loaded data goes through addNewData, each
 * under its own binding attribute.
 */
@BindingAdapter("followResultSearchData")
fun RecyclerView.bindSearchNew(users: List<RatersUserModel>){
    (adapter as LikesAdapter).replaceList(users.toMutableList())
}


@BindingAdapter("followResultLoadedData")
fun RecyclerView.bindResultAddAll(users: List<RatersUserModel>){
    (adapter as LikesAdapter).addNewData(users.toMutableList())
}
