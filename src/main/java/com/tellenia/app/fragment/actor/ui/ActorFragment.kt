/*
 * Shows an actor's profile screen with biography, avatar, age, birthplace, role chips and the
 * actor's movies. The fragment reads "actorId" and "name" from its arguments and stores the id in
 * ActorViewModel. It then asks the view model to load, and observes its LiveData to fill the views
 * and two adapters. Tapping a movie puts it into a MovieViewModel shared above this fragment's own
 * scope and navigates to the movie screen.
 */
package com.tellenia.app.fragment.actor.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexboxLayoutManager
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentActorBinding
import com.tellenia.app.fragment.actor.adapter.ActorMoviesAdapter
import com.tellenia.app.fragment.actor.adapter.RoleAdapter
import com.tellenia.app.fragment.actor.vm.ActorViewModel
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.platform.bindActor
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.view.AppBar
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ActorFragment : BaseFragment<FragmentActorBinding>(FragmentActorBinding::inflate) {
    private val viewModel: ActorViewModel by lazy {
        getViewModel<ActorViewModel>
        { parametersOf(this) }
    }
    /**
     * Shared rather than per-fragment, so the movie screen can read the movie set in onMovieClick.
     */
    private val movieViewModel: MovieViewModel by lazy {
        getSharedViewModel<MovieViewModel>(
            parameters = { parametersOf(this) })
    }

    private lateinit var roleAdapter: RoleAdapter
    private lateinit var actorMoviesAdapter: ActorMoviesAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_actor
    }

    override fun appBarMode(): AppBar.AppBarEnum {
        return AppBar.AppBarEnum.REGULAR
    }

    override fun getAppBarTitle(): String {
        // Falls back to an empty title when no "name" argument was passed.
        return arguments?.getString("name") ?: ""
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        roleAdapter = RoleAdapter()
        // Flexbox wraps the role chips onto further rows instead of one scrolling line.
        viewBinding.genreRecycler.layoutManager = FlexboxLayoutManager(requireContext())
        viewBinding.genreRecycler.adapter = roleAdapter

        actorMoviesAdapter = ActorMoviesAdapter { movie -> onMovieClick(movie) }
        viewBinding.movieRecycler.adapter = actorMoviesAdapter

        arguments?.let {
            // Bundle.getLong yields 0 when "actorId" is absent; the id must be set here before
            // getActorInfo runs below.
            viewModel.selectedActorId.value =
                it.getLong("actorId")
        }
        viewModel.getActorInfo()
        viewBinding.movieRecycler.visible()

        // Formats the title from the movies label and the count, for example the label with 12 for
        // twelve movies.
        viewModel.moviesCount.observe(
            this.viewLifecycleOwner
        ) {
            viewBinding.moviesTitle.text =
                this.getString(
                    R.string.Profile_Tab_Title,
                    this.getString(R.string.Actor_Movies),
                    it
                )
        }

        viewModel.actor.observe(
            this.viewLifecycleOwner
        ) {
            // A null actor leaves all views as they were.
            if (it != null) {
                // Exactly one of the biography text and the no-biography placeholder is shown.
                if (it.biography.isNullOrEmpty()) {
                    viewBinding.biography.gone()
                    viewBinding.noBiography.visible()
                } else {
                    viewBinding.biography.visible()
                    viewBinding.noBiography.gone()
                }
                viewBinding.actorAva.bindActor(it.profile_path)
                viewBinding.actorAge.bindBirthday(it.birthday, it.deathday)
                viewBinding.actorBorn.bindPlace(it.place_of_birth)
                roleAdapter.submitList(it.roles)
                viewBinding.biography.text = it.biography

            }
        }

        viewModel.actorMovie.observe(
            this
        ) {
            actorMoviesAdapter.submitList(it)
        }
    }

    fun onMovieClick(movie: Movie) {
        // Set before navigating so the movie screen finds this movie already in the shared view
        // model.
        movieViewModel.movie.value = movie

        findNavController().navigate(R.id.action_actorFragment_to_movieFragment, Bundle().apply {
            putParcelable("movie", movie)
        })
    }

}
