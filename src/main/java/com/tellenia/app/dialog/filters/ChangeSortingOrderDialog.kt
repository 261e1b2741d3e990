/*
 * Shows a bottom sheet of sorting options in which a single tap picks an order, posts it as a
 * fragment result and closes the sheet. showSheet stores the items and the current type's string
 * in the arguments. onDialogCreated restores them, marks the matching items selected and wires the
 * adapter. The chosen SortingType is kept in a field, and updateSelectedFilters derives each
 * item's isSelected flag from it.
 */
package com.tellenia.app.dialog.filters

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.tellenia.app.R
import com.tellenia.app.databinding.DialogChangeSortingOrgerBinding
import com.tellenia.app.dialog.base.BaseBottomSheetDialogFragment
import com.tellenia.app.fragment.search.collections.adapter.SortingOrderAdapter
import com.tellenia.app.model.SortingOrderItem
import com.tellenia.app.utils.AppEventsTracker
import com.tellenia.domain.model.SortingType
import org.koin.android.ext.android.inject

class ChangeSortingOrderDialog :
    BaseBottomSheetDialogFragment<DialogChangeSortingOrgerBinding>(
        DialogChangeSortingOrgerBinding::inflate
    ) {

    companion object {
        /**
         * Result key. The receiver reads the chosen type's string under
         * EXTRA_SELECTED_SORTING_TYPE.
         */
        const val REQUEST_CODE_CHANGE_SORTING_ORDER =
            "REQUEST_CODE_CHANGE_SORTING_ORDER"
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    private val eventsTracker: AppEventsTracker by inject()

    private lateinit var sortingOrderAdapter: SortingOrderAdapter

    private lateinit var sortingOrderItems: ArrayList<SortingOrderItem>
    private lateinit var selectedSortingType: SortingType

    /**
     * Only the type's string is stored, and onDialogCreated maps it back to a SortingType with
     * SortingType.from.
     */
    fun showSheet(
        fragmentTransaction: FragmentTransaction,
        sortingOrderItems: ArrayList<SortingOrderItem>,
        selectedSortingType: SortingType
    ) {
        val bundle = Bundle()
        bundle.putParcelableArrayList(
            "EXTRA_SORTING_TYPES",
            sortingOrderItems
        )
        bundle.putString(
            "EXTRA_SELECTED_SORTING_TYPE",
            selectedSortingType.type
        )
        arguments = bundle
        show(fragmentTransaction, "sortingTypeOrder")
    }

    override fun onDialogCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogCreated(view, savedInstanceState)

        sortingOrderItems = arguments?.getParcelableArrayList(
            "EXTRA_SORTING_TYPES"
        ) ?: arrayListOf()

        // If no type was stored, the selection defaults to FROM_A_TO_Z.
        selectedSortingType = SortingType.from(
            arguments?.getString("EXTRA_SELECTED_SORTING_TYPE")
                ?: SortingType.FROM_A_TO_Z.type
        )

        // Items whose sortingType equals the current type are marked selected, and all other items
        // are cleared.
        sortingOrderItems.forEach { it.isSelected = it.sortingType == selectedSortingType }

        sortingOrderAdapter = SortingOrderAdapter { sortingOrder ->
            sortingOrder.isSelected = true
            selectedSortingType = sortingOrder.sortingType

            // Marks the list again so that only items matching the tapped type stay selected
            // before the sheet closes.
            updateSelectedFilters()

            val bundle = Bundle()
            bundle.putString(
                "EXTRA_SELECTED_SORTING_TYPE",
                selectedSortingType.type
            )
            // The result is posted on the activity's manager, so the listener must be registered
            // there under REQUEST_CODE_CHANGE_SORTING_ORDER.
            requireActivity().supportFragmentManager
                .setFragmentResult(REQUEST_CODE_CHANGE_SORTING_ORDER, bundle)
            dismissAllowingStateLoss()
        }

        // The adapter receives the same list instance that updateSelectedFilters changes before it
        // calls notifyDataSetChanged.
        sortingOrderAdapter.submitList(sortingOrderItems)
        viewBinding.rvSortingTypes.adapter = sortingOrderAdapter
    }

    fun updateSelectedFilters() {
        sortingOrderItems.forEach { it.isSelected = it.sortingType == selectedSortingType }
        sortingOrderAdapter.notifyDataSetChanged()
    }
}
