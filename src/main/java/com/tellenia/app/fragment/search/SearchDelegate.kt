/*
 * Turns search-screen actions into navigation out of the search fragment, or into calls on
 * PeopleViewModel. Collections and genres open the same movie search destination, and the "type"
 * argument, "collection" or "genre", tells them apart. Movies and users are passed whole as
 * Parcelables. Actor clicks first update ActorViewModel. The follow methods only forward the user
 * and adapter position, so each row can be identified when state is reported back.
 */
package com.tellenia.app.fragment.search

import android.os.Bundle
import androidx.navigation.NavController
import com.tellenia.app.R
import com.tellenia.app.fragment.actor.vm.ActorViewModel
import com.tellenia.app.fragment.search.people.vm.PeopleViewModel
import com.tellenia.app.network.responses.ActorSearch
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.domain.model.collection.MovieCollection
import com.tellenia.domain.model.genre.MovieGenre

class SearchDelegate(
    val navGraph: NavController,
    val actorViewModel: ActorViewModel,
    val peopleViewModel: PeopleViewModel
) {
    fun onShortClick(collection: MovieCollection) {
        navGraph.navigate(R.id.action_searchFragment_to_movieSearchFragment,
            Bundle().apply {
                // The id, name, type and collection_url keys must match what the movie search
                // destination reads.
                putLong("id", collection.id)
                putString("name", collection.title)
                putString("type", "collection")
                putString("collection_url", collection.collectionUrl)
            }
        )
    }

    fun onGenreShortListClick(genreItem: MovieGenre) {
        navGraph.navigate(R.id.action_searchFragment_to_movieSearchFragment,
            Bundle().apply {
                putLong("id", genreItem.id)
                putString("name", genreItem.name)
                putString("type", "genre")
                // The genre URL goes under "collection_url" so the destination reads one key for
                // both types.
                putString("collection_url", genreItem.genreUrl)
            }
        )
    }

    fun onMovieClick(movie: Movie) {
        navGraph.navigate(R.id.action_searchFragment_to_movieFragment, Bundle().apply {
            putParcelable("movie", movie)
        })
    }

    fun onShowAllGenresClick() {
        navGraph.navigate(R.id.action_searchFragment_to_genresFragment)
    }

    fun onShowAllCollectionsClick() {
        navGraph.navigate(R.id.action_searchFragment_to_movieCollectionsFragment)
    }

    fun onActorClick(actor: ActorSearch) {
        // The selected id is written before navigating, and actor is reset to null, so the actor
        // screen starts with no actor value for the new id.
        actorViewModel.selectedActorId.value = actor.id
        actorViewModel.actor.value = null
        navGraph.navigate(
            R.id.action_searchFragment_to_actorFragment,
            Bundle().apply {
                putString("name", actor.name)
                // The id is also passed as the "actorId" argument, alongside the view model value.
                putLong("actorId", actor.id)
            }
        )
    }

    fun onFollowClick(friend: RatersUserModel, position: Int, isFromSearch: Boolean) {
        // isFromSearch is passed through unchanged, and PeopleViewModel decides what it affects.
        peopleViewModel.onFollowClick(friend, position, isFromSearch)
    }

    fun onFollowFBClick(friend: RatersUserModel, position: Int) {
        peopleViewModel.onFollowFbClick(friend, position)
    }

    fun onFollowRecommendedUserClick(friend: RatersUserModel, position: Int) {
        // Recommended and trending users go to separate view model methods, unlike onFollowClick,
        // and no isFromSearch flag is passed.
        peopleViewModel.onFollowRecommendedUserState(friend, position)
    }

    fun onFollowTrendUserClick(friend: RatersUserModel, position: Int) {
        peopleViewModel.onFollowTrendUserState(friend, position)
    }

    fun onUserClick(user: RatersUserModel) {
        navGraph.navigate(R.id.action_searchFragment_to_profileFragment, Bundle().apply {
            putParcelable("user", user)
        })
    }
}
