/*
 * Hosts the country picker. showDialog stores the callback and shows the fragment, and
 * onCreateDialog then builds an AlertDialog around a RecyclerView backed by CountryAdapter. The
 * Koin-provided CountryViewModel loads the countries, and its LiveData pushes each result into the
 * adapter. showDialog must be the entry point, because the callback is held only in a field.
 */
package com.tellenia.app.dialog.country

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellenia.app.databinding.DialogLanguageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CountryDialog : DialogFragment() {

    /**
     * Set only by showDialog; the adapter takes it in onCreateDialog, which closes the dialog when
     * it is unset.
     */
    private lateinit var listener: OnCountrySelect
    private val viewModel by viewModel<CountryViewModel> { parametersOf(this) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A copy recreated by the FragmentManager never went through showDialog, so it closes
        // itself and returns a plain dialog.
        if (!::listener.isInitialized) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }

        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogLanguageBinding.inflate(inflater)
        with(binding.languageRecycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = CountryAdapter(listener, this@CountryDialog)
        }
        // The observer is tied to this fragment's lifecycle, so updates stop once the dialog is
        // destroyed.
        viewModel.countryList.observe(this) {
            (binding.languageRecycler.adapter as CountryAdapter).updateCountries(it)
        }
        val dialog = activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setView(binding.root)
            builder.create()
        }
        // Creation fails when the fragment is not attached to an activity.
        return dialog ?: throw IllegalStateException("Activity cannot be null")
    }

    fun showDialog(fragmentManager: FragmentManager, onSelect: OnCountrySelect) {
        listener = onSelect
        show(fragmentManager, "countryDialog")
    }
}
