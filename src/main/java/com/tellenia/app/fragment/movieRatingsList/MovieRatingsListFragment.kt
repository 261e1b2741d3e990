/*
 * Shows a paged list of ratings for one movie, either friends' ratings or other users' ratings,
 * chosen by the "type" argument. newInstance packs the movie and type into arguments, and
 * onViewCreated reads them back and asks the view model to load ratings. It then collects the
 * matching flow into the adapter while the view is at least started. Adapter callbacks send clicks
 * to navigation or to the view model's like action, whose result returns through likeRatingState
 * to update one row. When the movie's counter for that type is zero, a message replaces the list.
 */
package com.tellenia.app.fragment.movieRatingsList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.tellenia.app.R
import com.tellenia.app.base.getResults
import com.tellenia.app.databinding.FragmentFriendAllRatingPageBinding
import com.tellenia.app.fragment.movie.RatingAdapter
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.domain.model.MovieRatingType
import com.tellenia.domain.model.rating.Rating
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MovieRatingsListFragment : Fragment() {

    private val viewModel by viewModel<MovieRatingsListViewModel>()

    private val emptyTextResourceId = R.string.FriendRatings_NoOneRated

    private lateinit var movie: Movie
    private lateinit var ratingAdapter: RatingAdapter
    private lateinit var viewBinding: FragmentFriendAllRatingPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding =
            FragmentFriendAllRatingPageBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "!!" throws if the fragment was created without a "movie" argument, so newInstance
        // or the navigation bundle must supply it.
        movie = arguments?.getParcelable("movie")!!
        // A missing "type" becomes an empty string before MovieRatingType.from maps it.
        val type = MovieRatingType.from(arguments?.getString("type").orEmpty())

        viewModel.getMovieRatings(movie.id, type)

        // Guarded so an adapter already attached to this recycler is not replaced.
        if (viewBinding.recycler.adapter == null) {
            ratingAdapter = RatingAdapter(
                onRatingClick = {
                    openRatingComments(it)
                },
                onUserSelected = {
                    openUserProfile(it.id)
                },
                onLikeRatingClick = { rating, position ->
                    viewModel.likeMovieRating(rating.id, position)
                }
            )

            viewBinding.recycler.adapter = ratingAdapter

        }

        viewModel.likeRatingState.observe(viewLifecycleOwner) {
            // Only non-null results reach the adapter, and the pair's second element is passed
            // before its first.
            getResults(it)?.also { result ->
                ratingAdapter.updateLikeRatingState(result.second, result.first)
            }
        }

        if (type == MovieRatingType.ONLY_FRIENDS) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled when the view stops and restarted when it starts again,
                // so submitData only runs while the view is visible.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.friendsMovieRatingsFlow.collect {
                        ratingAdapter.submitData((it))
                    }
                }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.otherUsersMovieRatingsFlow.collect {
                        ratingAdapter.submitData(it)
                    }
                }
            }
        }

        // The empty view follows the count of the rating type this tab shows.
        if ((if (type == MovieRatingType.ONLY_FRIENDS) movie.raters_friends_count else movie.raters_other_count) == 0) {
            // The check uses the counts carried by the movie argument, not the loaded pages. For
            // example, a friends tab with raters_friends_count 0 and raters_other_count 5 shows
            // the message.
            showEmptyView()
        }
    }

    fun openUserProfile(userId: Long) {
        findNavController().navigate(
            R.id.action_friendRatingFragment_to_profileFragment, bundleOf(
                "id" to userId
            )
        )
    }

    /**
     * The comments screen receives the same movie plus the rating's id and type.
     */
    fun openRatingComments(rating: Rating) {
        findNavController().navigate(
            R.id.action_friendRatingFragment_to_fragmentComments,
            bundleOf(
                "movie" to movie,
                "id" to rating.id,
                "type" to rating.type
            )
        )
    }

    fun showEmptyView() {
        viewBinding.noData.text = getString(emptyTextResourceId)
        viewBinding.noData.visible()
        // Hiding the recycler leaves only the message on screen.
        viewBinding.recycler.gone()
    }

    companion object {
        /**
         * type is stored as a raw string and converted with MovieRatingType.from in onViewCreated.
         */
        fun newInstance(movie: Movie, type: String): MovieRatingsListFragment {
            return MovieRatingsListFragment().apply {
                arguments = bundleOf(
                    "movie" to movie,
                    "type" to type
                )
            }
        }
    }
}
