/*
 * A bottom sheet that lets the user narrow a title search by genre, content type, running time and
 * release decade, then returns the choice as a fragment result. showSheet packs the current
 * filters into the fragment arguments before showing it, and onDialogCreated reads them back and
 * wires the genre list, type buttons and two range bars. The range bars work by pin index:
 * decadeMap and timeMap turn an index into a year or minute string, and the reverse maps turn a
 * saved string back into an index. Listeners change selectedGenres and selectedTypes, and
 * updateSelectedGenres and updateSelectedType redraw from them. The find button reads all of this,
 * logs an event, posts the result and dismisses.
 */
package com.tellenia.app.dialog.filters

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import com.appyvet.materialrangebar.RangeBar
import com.tellenia.app.R
import com.tellenia.app.databinding.BottomsheetChangeFiltersBinding
import com.tellenia.app.dialog.base.BaseBottomSheetDialogFragment
import com.tellenia.app.fragment.explore.genre.GenreSearchAdapter
import com.tellenia.app.fragment.explore.genre.OnGenreSelect
import com.tellenia.app.fragment.explore.genre.OnGenreUnselect
import com.tellenia.app.model.SearchGenreModel
import com.tellenia.app.network.responses.SearchTypes
import com.tellenia.app.utils.AppEventsTracker
import com.tellenia.domain.model.genre.SearchGenre
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import org.koin.android.ext.android.inject

class ChangeMovieFiltersDialog : BaseBottomSheetDialogFragment<BottomsheetChangeFiltersBinding>(BottomsheetChangeFiltersBinding::inflate) {

    private lateinit var genreSearchAdapter: GenreSearchAdapter
    private lateinit var searchGenres: ArrayList<SearchGenreModel>
    /**
     * Genre ids the user picked; an empty set stands for all genres and is shown by highlighting
     * the all-genres row.
     */
    private lateinit var selectedGenres: HashSet<Int>
    private lateinit var selectedTypes: SearchTypes

    private val eventsTracker by inject<AppEventsTracker>()

    /**
     * Filter bounds kept as the strings found in timeMap and decadeMap; null means no limit on
     * that side.
     */
    var minTime: String? = null
    var maxTime: String? = null
    var firstDecade: String? = null
    var lastDecade: String? = null
    var genreString: String? = null

    var df: DateFormat = SimpleDateFormat("yyyy")

    /**
     * Pin index to year; index 8 is the current year, formatted by df once when the fragment
     * instance is created.
     */
    val decadeMap = mapOf(
        0 to "1888",
        1 to "1950",
        2 to "1960",
        3 to "1970",
        4 to "1980",
        5 to "1990",
        6 to "2000",
        7 to "2010",
        8 to df.format(
            Calendar.getInstance()
                .getTime()
        )
    )

    /**
     * Year string to pin index, e.g. "1970" gives 3; a string not in the map gives null, which the
     * callers replace with an end index.
     */
    val decadeReversemap = decadeMap.entries.associate { ( k, v ) -> v to k }

    /**
     * Lazy because getString needs the fragment attached to a context, which is not yet true while
     * fields are being initialised.
     */
    val timeMap: Map<Int, String> by lazy {
        hashMapOf(
            0 to "0",
            1 to "15",
            2 to "30",
            3 to "60",
            4 to "90",
            5 to "120",
            6 to "150",
            7 to "180",
            8 to getString(R.string.infinity_symbol)
        )
    }
    /**
     * Minute string to pin index, e.g. "90" gives 4 and the infinity symbol gives 8.
     */
    private val timeReversemap by lazy { timeMap.entries.associate { ( k, v ) -> v to k } }

    /**
     * Must be used instead of plain show so the arguments exist; without them onDialogCreated
     * falls back to an empty list, no genres and ALL.
     */
    fun showSheet(fragmentTransaction: FragmentTransaction, searchGenres: List<SearchGenre>, selectedGenreIds: Set<Int>?,
                  searchTypes: SearchTypes, minTime: String?, maxTime: String?, firstDecade: String?, lastDecade: String?) {

        val arguments = Bundle().let {
            val list = ArrayList<SearchGenreModel>()
            list.addAll(searchGenres.map { genre -> SearchGenreModel.fromDomain(genre) })

            it.putParcelableArrayList("search_genres", list)
            it.putIntArray("selected_genre_ids", selectedGenreIds?.toIntArray())
            it.putString("search_types", searchTypes.name)

            it.putString( "filter_min_time", minTime )
            it.putString( "filter_max_time", maxTime )
            it.putString( "filter_first_decade",firstDecade )
            it.putString( "filter_last_decade",lastDecade )

            it
        }
        // Arguments are kept by the fragment across recreation, so a restored sheet rebuilds its
        // state from them.
        this.arguments = arguments
        show(fragmentTransaction, "moreActionsBottomSheet")
    }

    override fun onDialogCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogCreated(view, savedInstanceState)

        val binding = viewBinding

        val arguments = this.arguments

        // SearchTypes.valueOf throws if the stored name matches no constant.
        searchGenres = arguments?.getParcelableArrayList("search_genres") ?: ArrayList()
        selectedGenres = arguments?.getIntArray("selected_genre_ids")?.toHashSet() ?: HashSet()
        selectedTypes = arguments?.getString("search_types")?.let { SearchTypes.valueOf(it) } ?: SearchTypes.ALL
        minTime = arguments?.getString( "filter_min_time")
        maxTime = arguments?.getString("filter_max_time")
        firstDecade = arguments?.getString("filter_first_decade")
        lastDecade = arguments?.getString("filter_last_decade")

        // E.g. minTime "30" puts the left pin on index 2; a null maxTime puts the right pin on the
        // last index, 8.
        binding.timeDecade.setRangePinsByIndices(timeReversemap.get(minTime)?: 0,timeReversemap.get((maxTime))?: (timeReversemap.keys.size -1))

        genreSearchAdapter = GenreSearchAdapter()
        genreSearchAdapter.submitList(searchGenres)
        binding.rvGenres.adapter = genreSearchAdapter

        // Both callbacks keep the model's flag and the id set in step before redrawing.
        genreSearchAdapter.onGenreSelect = object : OnGenreSelect {
            override fun onGenreSelected(genre: SearchGenreModel) {
                genre.isSelected = true
                selectedGenres.add(genre.id)
                updateSelectedGenres()
            }
        }

        genreSearchAdapter.onGenreUnselect = object : OnGenreUnselect {
            override fun onGenreUnselected(genre: SearchGenreModel) {
                genre.isSelected = false
                selectedGenres.remove(genre.id)
                updateSelectedGenres()
            }
        }

        // Starts the all-genres row as selected; the updateSelectedGenres call further down then
        // sets it from the real selection.
        binding.genreName.typeface =
            Typeface.create(binding.genreName.typeface, Typeface.BOLD)
        binding.selectedGenre.isChecked = true
        binding.allTypes.setOnClickListener {
            selectedTypes = SearchTypes.ALL
            updateSelectedType(selectedTypes)
        }
        binding.movieTypes.setOnClickListener {
            selectedTypes = SearchTypes.MOVIE
            updateSelectedType(selectedTypes)
        }
        binding.seriesTypes.setOnClickListener {
            selectedTypes = SearchTypes.SERIES
            updateSelectedType(selectedTypes)
        }
        // Whatever the toggle sets, updateSelectedGenres then marks the row selected again because
        // the set is now empty.
        binding.allGenres.setOnClickListener {
            it.isSelected = !it.isSelected
            selectedGenres.clear()
            updateSelectedGenres()
        }

        updateSelectedType(selectedTypes)
        updateSelectedGenres()

        // Puts both bars back to their full span, which the find button reads as no time limit and
        // no lower decade; minTime and the other bounds are recomputed only when find is pressed.
        binding.btnResetFilters.setOnClickListener {
            it.isSelected = !it.isSelected
            selectedGenres.clear()
            selectedTypes = SearchTypes.ALL
            updateSelectedGenres()
            updateSelectedType(selectedTypes)
            binding.filmDecade.setRangePinsByIndices(0, decadeMap.keys.size -1)
            binding.timeDecade.setRangePinsByIndices(0, timeMap.keys.size -1)
        }
        binding.filmDecade.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
            override fun onRangeChangeListener(
                rangeBar: RangeBar, leftPinIndex: Int, rightPinIndex: Int,
                leftPinValue: String, rightPinValue: String
            ) {
                binding.tvStartDecade.text = decadeMap.get(leftPinIndex)
                binding.tvEndDecade.text = decadeMap.get(rightPinIndex)
            }

            override fun onTouchStarted(rangeBar: RangeBar) { }
            override fun onTouchEnded(rangeBar: RangeBar) { }
        })

        binding.timeDecade.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
            override fun onRangeChangeListener(
                rangeBar: RangeBar, leftPinIndex: Int, rightPinIndex: Int,
                leftPinValue: String, rightPinValue: String
            ) {
                // The left label goes through toInt, so it expects a numeric entry from timeMap.
                binding.tvStartTime.text =  getString(R.string.Movie_Duration, timeMap.get(leftPinIndex)?.toInt())
                // The last index holds the infinity symbol, which is not a number, so it is shown
                // as is; other indices are shown as minutes, e.g. index 4 gives 90.
                if(rightPinIndex<  timeMap.keys.size -1)
                    binding.tvEndTime.text = getString(R.string.Movie_Duration, timeMap.get(rightPinIndex)?.toInt())
                else
                    binding.tvEndTime.text = timeMap.get(rightPinIndex)
            }

            override fun onTouchStarted(rangeBar: RangeBar) { }
            override fun onTouchEnded(rangeBar: RangeBar) { }
        })

        binding.btnFindMovies.setOnClickListener {
            // Joins the ids with commas, e.g. {12, 35} gives "12,35"; order follows HashSet
            // iteration, not selection order, and an empty set gives "".
            val string = StringBuilder()

            for (item in selectedGenres) {
                if (string.isNotEmpty()) {
                    string.append("," + item)
                } else {
                    string.append(item)
                }
            }

            // Pins at the outer ends of a range mean no limit on that side
            minTime = if (binding.timeDecade.leftIndex in 1 until (timeMap.size - 1)) {
                timeMap.get(binding.timeDecade.leftIndex)
            } else null

            maxTime = if (binding.timeDecade.rightIndex in 1 until (timeMap.size - 1)) {
                timeMap.get(binding.timeDecade.rightIndex)
            } else null

            // This range is 1..8, so only index 0 becomes null; a right pin on index 8 still
            // yields the current year as lastDecade.
            firstDecade = if (binding.filmDecade.leftIndex in 1 until decadeMap.size) {
                decadeMap.get(binding.filmDecade.leftIndex)
            }else null

            lastDecade = if (binding.filmDecade.rightIndex in 1 until decadeMap.size) {
                decadeMap.get(binding.filmDecade.rightIndex)
            }else
                null


            genreString = string.toString()

            // "selected_genre_ids" and "search_types" use the same keys that onDialogCreated reads
            // from the arguments.
            val result = bundleOf(
                "filter_genres" to string.toString(),

                "filter_min_time" to minTime,
                "filter_max_time" to maxTime,
                "filter_first_decade" to firstDecade,
                "filter_last_decade" to lastDecade,
                "selected_genre_ids" to selectedGenres.toIntArray(),
                "search_types" to selectedTypes.name
            )

            // The same bundle doubles as the event parameters.
            eventsTracker.sendEvent("filter_used", result)

            // Posted on the activity's fragment manager, so a listener must be registered there
            // under REQUEST_CODE_CHANGE_FILTERS to receive it.
            requireActivity().supportFragmentManager.setFragmentResult(REQUEST_CODE_CHANGE_FILTERS, result)

            dismissAllowingStateLoss()
        }

        // Runs after both change listeners are registered, so any callback the bars fire while the
        // pins move reaches them and fills the labels.
        binding.filmDecade.setRangePinsByIndices(decadeReversemap.get(firstDecade)?: 0, decadeReversemap.get(lastDecade)?: (decadeMap.keys.size -1))
        binding.timeDecade.setRangePinsByIndices(timeReversemap.get(minTime)?: 0,timeReversemap.get(maxTime)?: (timeReversemap.keys.size -1))
    }

    /**
     * All three radio buttons and labels are set explicitly for each case; Typeface.create keeps
     * the label's current family and only changes its style.
     */
    fun updateSelectedType(selectedType: SearchTypes) {
        when (selectedType) {
            SearchTypes.ALL -> {
                viewBinding.movieTypeRadioButton.isChecked = false
                viewBinding.seriesTypeRadioButton.isChecked = false

                viewBinding.allTypesRadioButton.isChecked = true

                viewBinding.allTypeLabel.typeface =
                    Typeface.create(viewBinding.allTypeLabel.typeface, Typeface.BOLD)
                viewBinding.movieTypeLabel.typeface =
                    Typeface.create(viewBinding.movieTypeLabel.typeface, Typeface.NORMAL)
                viewBinding.seriesTypeLabel.typeface =
                    Typeface.create(viewBinding.seriesTypeLabel.typeface, Typeface.NORMAL)
            }
            SearchTypes.MOVIE -> {
                viewBinding.allTypesRadioButton.isChecked = false
                viewBinding.seriesTypeRadioButton.isChecked = false

                viewBinding.movieTypeRadioButton.isChecked = true

                viewBinding.allTypeLabel.typeface =
                    Typeface.create(viewBinding.allTypeLabel.typeface, Typeface.NORMAL)
                viewBinding.movieTypeLabel.typeface =
                    Typeface.create(viewBinding.movieTypeLabel.typeface, Typeface.BOLD)
                viewBinding.seriesTypeLabel.typeface =
                    Typeface.create(viewBinding.seriesTypeLabel.typeface, Typeface.NORMAL)

            }
            SearchTypes.SERIES -> {
                viewBinding.allTypesRadioButton.isChecked = false
                viewBinding.movieTypeRadioButton.isChecked = false

                viewBinding.seriesTypeRadioButton.isChecked = true

                viewBinding.allTypeLabel.typeface =
                    Typeface.create(viewBinding.allTypeLabel.typeface, Typeface.NORMAL)
                viewBinding.movieTypeLabel.typeface =
                    Typeface.create(viewBinding.movieTypeLabel.typeface, Typeface.NORMAL)
                viewBinding.seriesTypeLabel.typeface =
                    Typeface.create(viewBinding.seriesTypeLabel.typeface, Typeface.BOLD)
            }
        }
    }

    /**
     * Highlights the all-genres row only when no id is selected, then copies the selection onto
     * every genre model and refreshes the list.
     */
    fun updateSelectedGenres() {
        if (selectedGenres.isEmpty()) {
            viewBinding.allGenres.isSelected = true
            viewBinding.genreName.typeface =
                Typeface.create(viewBinding.genreName.typeface, Typeface.BOLD)
            viewBinding.selectedGenre.isChecked = true

            // This cast reads the same adapter instance as genreSearchAdapter.
            val adapter = viewBinding.rvGenres.adapter as GenreSearchAdapter
            adapter.notifyDataSetChanged()
        } else {
            viewBinding.genreName.typeface =
                Typeface.create(viewBinding.genreName.typeface, Typeface.NORMAL)
            viewBinding.selectedGenre.isChecked = false
            viewBinding.allGenres.isSelected = false
        }

        // Needed after clear(), where models still flagged as selected would otherwise stay
        // highlighted.
        searchGenres.forEach { genre ->
            genre.isSelected = selectedGenres.contains(genre.id)
        }

        genreSearchAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Key under which the filter bundle is posted as a fragment result.
         */
        const val REQUEST_CODE_CHANGE_FILTERS = "REQUEST_CODE_CHANGE_FILTERS"
    }

    /**
     * The sheet is themed with R.style.CustomBottomSheetDialog.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }
}
