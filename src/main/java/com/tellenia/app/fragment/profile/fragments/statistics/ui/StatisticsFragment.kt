/*
 * Shows a user's rating statistics. It works out whose statistics to load from the arguments, asks
 * the view model to fetch them, and renders the observed user and statistics LiveData into the
 * header, two crew lists, a by-year chart, counters and ranking tables. Crew-list clicks are
 * forwarded to a StatisticsDelegate. The delegate is built only after the target id is resolved,
 * and it and both adapters exist before the fetch is requested.
 */
package com.tellenia.app.fragment.profile.fragments.statistics.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentStatisticsBinding
import com.tellenia.app.dialog.CorrelationDialog
import com.tellenia.app.fragment.actor.vm.ActorViewModel
import com.tellenia.app.fragment.profile.fragments.statistics.OnRatedCrewClick
import com.tellenia.app.fragment.profile.fragments.statistics.RatedCrewAdapter
import com.tellenia.app.fragment.profile.fragments.statistics.adapter.bindRatedByYearsStatistics
import com.tellenia.app.fragment.profile.fragments.statistics.vm.StatisticsViewModel
import com.tellenia.app.network.responses.RatedYearBarEntry
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.network.responses.TopRatedCast
import com.tellenia.app.network.responses.TopTenMode
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.bindCorrelation
import com.tellenia.app.platform.bindCorrelationWithAnimation
import com.tellenia.app.platform.bindGenresRatingData
import com.tellenia.app.platform.bindRatingData
import com.tellenia.app.platform.setIsVisible
import com.tellenia.app.view.AppBar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StatisticsFragment : BaseFragment<FragmentStatisticsBinding>(FragmentStatisticsBinding::inflate) {

    /**
     * The view model gets the "id" argument, or -1 when that key is missing; it gets null when the
     * fragment has no arguments at all.
     */
    private val viewModel : StatisticsViewModel by viewModel {
        parametersOf(arguments?.getLong("id", -1))
    }

    /**
     * Shared through Koin's sharedViewModel, with this fragment passed as its parameter.
     */
    private val actorViewModel: ActorViewModel by sharedViewModel {
        parametersOf(this)
    }

    /**
     * Both adapters are assigned in onFragmentCreated, so reading them earlier throws.
     */
    lateinit var ratedCrewAdapter: RatedCrewAdapter
    lateinit var ratedActorsAdapter: RatedCrewAdapter

    /**
     * Nullable so the click handlers can safe-call it.
     */
    private var statisticsDelegate: StatisticsDelegate? = null

    override fun getAppBarTitle(): String {
        return getString(R.string.Analytics_Title)
    }

    override fun appBarMode(): AppBar.AppBarEnum {
        return AppBar.AppBarEnum.REGULAR
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)


        // -1 stands for the local user's own statistics
        val targetId = when{
            // A parcelled "user" takes priority. It is posted to the view model in both branches,
            // so the header is filled without waiting for a fetch. The result is -1 when the user
            // is the local account, otherwise the user's id.
            arguments != null && arguments?.getParcelable<RatersUserModel>("user") != null -> {
                arguments?.getParcelable<RatersUserModel>("user")!!.let { user ->
                    if (viewModel.getLocalUserId() == user.id){//my account
                        viewModel.user.postValue(user)
                        -1L
                    }else{
                        viewModel.user.postValue(user)
                        user.id
                    }
                }
            }
            // Bundle.getLong returns 0 for a missing key, so this branch is taken for any non-null
            // bundle without a "user". The else branch runs only when there are no arguments.
            // Because of the value here, targetId is a Long?.
            arguments?.getLong("id") != null -> {
                if (arguments?.getLong("id") == viewModel.getLocalUserId()){
                    -1L
                }else{
                    arguments?.getLong("id")
                }
            }
            else->{
                // With no arguments, the user comes from stored preferences and the statistics are
                // the local user's own.
                viewModel.postUserFromPrefs()
                -1L
            }
        }

        statisticsDelegate = StatisticsDelegate(viewModel, findNavController(), childFragmentManager, actorViewModel, targetId)

        // Directors and actors use separate adapters, but both send clicks through the delegate.
        ratedCrewAdapter = RatedCrewAdapter().apply{
            onActorClick = object:OnRatedCrewClick{
                override fun onActorClick(actor: TopRatedCast) {
                    statisticsDelegate?.onActorClick(actor)
                }
            }
        }
        viewBinding.directorsRecycler.adapter = ratedCrewAdapter


        ratedActorsAdapter = RatedCrewAdapter().apply{
            onActorClick = object:OnRatedCrewClick{
                override fun onActorClick(actor: TopRatedCast) {
                    statisticsDelegate?.onActorClick(actor)
                }
            }
        }
        viewBinding.actorsRecycler.adapter = ratedActorsAdapter

        // Requested after the adapters and delegate exist, so results delivered to the observers
        // land in ready views.
        viewModel.getUserStatistics(targetId)

        viewBinding.userProgressText.setOnClickListener {
            CorrelationDialog().apply {
                showDialog(this@StatisticsFragment.childFragmentManager)
            }
        }

        viewBinding.shareBtn.setOnClickListener{
            // Uses the id of the currently posted user rather than targetId, so the local account
            // shares its real id instead of -1.
            openUrl("https://web.statsapp.example/analytics/${viewModel.user.value?.id}")
        }

        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.user.observe(viewLifecycleOwner){ user ->
            user?.let{
                viewBinding.apply {
                    profilePage.bindAvatar(user.image)
                    profileName.text = user.username
                    proLabel.setIsVisible(user.proActive)
                    userProgressText.bindCorrelation(user.correlation)
                    userProgressBar.bindCorrelationWithAnimation(user.correlation)
                }
            }
        }

        viewModel.statisticsState.observe(viewLifecycleOwner){ stats ->
            stats?.let {
                ratedCrewAdapter.submitList(stats.top_directors)
                ratedActorsAdapter.submitList(stats.top_casts)


                // When a bar is selected, its year and count are shown. A year of -1 is shown as
                // the no_correlation text.
                viewBinding.statisticsChart.bindRatedByYearsStatistics(stats.rated_by_years, object:OnRatedByYearItemSelected{
                    override fun onYearSelected(yearItem: RatedYearBarEntry?, position: Int) {


                            yearItem?.let { item ->
                                viewBinding.yearValue.text =
                                    if (item.year != -1) item.year.toString()
                                    else getString(R.string.no_correlation)

                                viewBinding.movieCountValue.text = item.count.toInt().toString()
                            }

                    }

                })
                // Before any selection, the labels show the last year entry. An empty list shows
                // the na_percent text in both labels, and a null list leaves them unchanged.
                stats.rated_by_years?.let{
                    if (it.isNotEmpty()){
                        it.last().apply {
                            viewBinding.yearValue.text = year.toString()
                            viewBinding.movieCountValue.text = count.toString()
                        }
                    }else{
                        viewBinding.yearValue.text = resources.getString(R.string.na_percent)
                        viewBinding.movieCountValue.text = resources.getString(R.string.na_percent)
                    }
                }



                // Integer division, so a total_time of 150 shows as 2.
                viewBinding.hoursButton.setCount((stats.total_time / 60).coolFormat())
                viewBinding.directorsButton.setCount(stats.total_directors.coolFormat())
                viewBinding.countriesButton.setCount(stats.total_countries.coolFormat())
                // A null table in the statistics leaves the corresponding view as it was.
                stats.top_languages?.let{ languages ->
                    viewBinding.topLanguagesTable.bindRatingData(languages, TopTenMode.LANGUAGES)
                }
                stats.top_countries?.let{ countries ->
                    viewBinding.topCountriesTable.bindRatingData(countries, TopTenMode.COUNTRIES)
                }
                stats.top_genres?.let{ genres ->
                    viewBinding.topGenresTable.bindGenresRatingData(genres)
                }

            }
        }


    }

    /**
     * Values above 10000 are truncated to thousands plus the k_symbol string: 25999 gives "25"
     * followed by that symbol, while 10000 stays "10000".
     */
    private fun Int.coolFormat():String {
        return if (this > 10000) "${(this/1000)}${getString(R.string.k_symbol)}"
        else toString()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_statistics
    }

    /**
     * Callback for chart bar selection. The companion's empty instance ignores every selection.
     */
    interface OnRatedByYearItemSelected{
        fun onYearSelected(yearItem : RatedYearBarEntry?, position: Int)

        companion object{
            val empty  = object : OnRatedByYearItemSelected{
                override fun onYearSelected(yearItem : RatedYearBarEntry?, position: Int) {}
            }
        }

    }

}
