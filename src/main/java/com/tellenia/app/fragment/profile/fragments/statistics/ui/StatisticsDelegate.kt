/*
 * Routes a tap on a top-rated cast entry to the actor screen: it writes the actor's id into the
 * shared ActorViewModel, clears its held actor, then navigates with the name and id as arguments.
 */
package com.tellenia.app.fragment.profile.fragments.statistics.ui

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController

import com.tellenia.app.R
import com.tellenia.app.fragment.actor.vm.ActorViewModel
import com.tellenia.app.fragment.profile.fragments.statistics.vm.StatisticsViewModel
import com.tellenia.app.network.responses.TopRatedCast

class StatisticsDelegate(
    val viewModel: StatisticsViewModel,
    val navController: NavController,
    val fragmentManager: FragmentManager,
    val actorViewModel: ActorViewModel,
    val id: Long?
) {

    fun onActorClick(actor: TopRatedCast) {
        actorViewModel.selectedActorId.value = actor.id.toLong()
        // Nulling the held actor after setting the new id leaves no earlier actor paired with that
        // id.
        actorViewModel.actor.value = null
        navController.navigate(R.id.action_statisticsFragment_to_actorFragment,
            Bundle().apply {
                putString("name", actor.name)
                putLong("actorId", actor.id.toLong())
            }
        )
    }

}
