/*
 * Shows the discussions of one movie as a list, taking the movie from the "movie" argument that
 * newInstance sets. When the view is created, it asks the view model to load discussions for the
 * movie id and builds a RatingAdapter. The adapter's callbacks open comments, open a profile or
 * send a like through the view model. Like results come back through likeDiscussionState and are
 * applied at the row position they carry. The discussions flow is collected into the adapter only
 * while the view is started, and a movie reporting zero discussions gets the empty text instead of
 * the list.
 */
package com.tellenia.app.fragment.movieDiscussionsList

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
import com.tellenia.app.base.results
import com.tellenia.app.databinding.FragmentFriendAllRatingPageBinding
import com.tellenia.app.fragment.movie.RatingAdapter
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.domain.model.rating.Rating
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MovieDiscussionsFragment : Fragment() {

  private lateinit var movie: Movie

  private val emptyTextResourceId: Int = R.string.EmptyScreen_Discussions

  private val viewModel: MovieDiscussionsViewModel by viewModel()

  private lateinit var viewBinding: FragmentFriendAllRatingPageBinding

  private lateinit var ratingAdapter: RatingAdapter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    viewBinding = FragmentFriendAllRatingPageBinding.inflate(inflater, container, false)
    return viewBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The argument is required: the non-null assertion throws when the fragment was created
    // without a "movie" entry.
    movie = arguments?.getParcelable<Movie>("movie")!!

    viewModel.getMovieDiscussions(movie.id)

    // The adapter must be assigned here before the observer and collector below use ratingAdapter.
    if (viewBinding.recycler.adapter == null) {
      ratingAdapter = RatingAdapter(
        { x -> openRatingComments(x) },
        { user -> openUserProfile(user.id) },
        { x, position -> viewModel.likeMovieDiscussion(x.id, position) },
      )
      viewBinding.recycler.adapter = ratingAdapter
    }

    viewModel.likeDiscussionState.observe(viewLifecycleOwner) { state ->
      // Pair of (item position, like result)
      state.results?.let { (position, result) ->
        ratingAdapter.updateLikeRatingState(result, position)
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      // Collection starts each time the fragment's view reaches STARTED and is cancelled when it stops.
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.movieDiscussionsFlow.collect {
          ratingAdapter.submitData(it)
        }
      }
    }

    // The empty view depends on the count carried in the movie argument, not on the loaded data.
    if (movie.discussions_count == 0) {
      showEmptyView()
    }
  }

  fun openUserProfile(userId: Long) {
    findNavController().navigate(
      R.id.action_friendRatingFragment_to_profileFragment,
      bundleOf("id" to userId),
    )
  }

  fun openRatingComments(rating: Rating) {
    // The movie goes along with the rating id and type, so the comments screen gets the same movie
    // context.
    findNavController().navigate(
      R.id.action_friendRatingFragment_to_fragmentComments,
      bundleOf("movie" to movie, "id" to rating.id, "type" to rating.type),
    )
  }

  fun showEmptyView() {
    viewBinding.noData.text = getString(emptyTextResourceId)
    viewBinding.noData.visible()
    viewBinding.recycler.gone()
  }

  companion object {
    /**
     * Movie must be Parcelable, since onViewCreated reads it back from the bundle with
     * getParcelable.
     */
    fun newInstance(movie: Movie): MovieDiscussionsFragment {
      return MovieDiscussionsFragment().apply {
        arguments = bundleOf("movie" to movie)
      }
    }
  }
}
