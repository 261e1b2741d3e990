/*
 * Handles a tap on an actor in the crew search lists: the chosen actor is written into the shared
 * actor view model, and the app then navigates from search to the actor screen.
 */
package com.tellenia.app.fragment.search.crew.ui

import android.os.Bundle
import androidx.navigation.NavController
import com.tellenia.app.R
import com.tellenia.app.fragment.actor.vm.ActorViewModel
import com.tellenia.app.fragment.search.crew.vm.CrewViewModel
import com.tellenia.app.network.responses.ActorSearch

class CrewDelegate(
    val viewModel: CrewViewModel,
    private val navController: NavController,
    private val actorViewModel: ActorViewModel
) {
    fun onActorClick(actor: ActorSearch) {
        // Both the id and the whole actor are set before navigating, in addition to the "name" and
        // "actorId" bundle arguments.
        actorViewModel.selectedActorId.value = actor.id
        actorViewModel.actor.value = actor
        val bundle = Bundle()
        bundle.putString("name", actor.name)
        bundle.putLong("actorId", actor.id)
        navController.navigate(
            R.id.action_searchFragment_to_actorFragment,
            bundle
        )
    }
}
