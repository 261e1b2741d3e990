/*
 * Handles clicks from the movie screen. Most handlers pack arguments into a Bundle and navigate
 * through NavController actions to the profile, comments, friend rating, settings or actor
 * screens. Liking a rating is handed to MovieViewModel instead, and an actor click first updates
 * the shared ActorViewModel.
 */
package com.tellenia.app.fragment.movie.ui

import android.os.Bundle
import androidx.navigation.NavController
import com.tellenia.app.R
import com.tellenia.app.fragment.actor.vm.ActorViewModel
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.model.MovieRatingType
import com.tellenia.app.network.responses.Actor
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.domain.model.rating.Rating
import com.tellenia.domain.model.user.UserInfo

class MovieDelegate(
    val viewModel: MovieViewModel,
    val navController: NavController,
    val actorViewModel: ActorViewModel
) {

    fun onUserSelected(userInfo: UserInfo) {
        val bundle = Bundle()
        // The user is mapped to its parcelable presentation form and passed under the key "user".
        bundle.putParcelable("user", PresentationMappers.mapToRatersUser(userInfo))
        navController.navigate(R.id.action_movieFragment_to_profileFragment, bundle)
    }

    fun onRatingClick(ratingItem: Rating) {
        val bundle = Bundle()
        // Requires viewModel.movie to hold a value; when it is empty, !! throws
        // NullPointerException before navigating.
        bundle.putParcelable("movie", viewModel.movie.value!!)
        bundle.putLong("id", ratingItem.id)
        bundle.putString("type", ratingItem.type)
        navController.navigate(R.id.action_movieFragment_to_fragmentComments, bundle)
    }

    fun onFriendRatingClick(tabItem: String, movie: Movie?) {
        val bundle = Bundle()
        bundle.putString("tab", tabItem)
        // The movie may be null, in which case the bundle carries a null "movie" entry.
        bundle.putParcelable("movie", movie)
        navController.navigate(R.id.action_movieFragment_to_friendRatingFragment, bundle)
    }

    fun onLikeRatingClick(ratingItem: Rating, position: Int, type: MovieRatingType) {
        // The list position and rating type are passed through so the view model can update the
        // matching item.
        viewModel.likeMovieRating(ratingItem.id, position, type)
    }

    fun onShowTranslationSettingsClick() {
        navController.navigate(R.id.action_movieFragment_to_settingsFragment)
    }

    fun onActorClick(actor: Actor) {
        // Stores the selected id and resets actor to null, so an actor held from an earlier
        // selection is dropped before the actor screen opens.
        actorViewModel.selectedActorId.value = actor.id
        actorViewModel.actor.value = null
        val bundle = Bundle()
        bundle.putString("name", actor.name)
        bundle.putLong("actorId", actor.id)
        navController.navigate(R.id.action_movieFragment_to_actorFragment, bundle)
    }
}
