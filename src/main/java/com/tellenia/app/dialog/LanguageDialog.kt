/*
 * Shows the entries of languageList in a list inside an AlertDialog and forwards the chosen entry
 * to a callback from the caller. showDialog stores the callback before showing, and onCreateDialog
 * hands the current callback to the adapter, so it must be set before the dialog is created.
 */
package com.tellenia.app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellenia.app.databinding.DialogLanguageBinding
import com.tellenia.app.model.LanguageModel
import com.tellenia.app.utils.languageList

class LanguageDialog : DialogFragment() {

    /**
     * Defaults to a no-op, so a dialog created without showDialog reports no selection.
     */
    private var languageListener: (LanguageModel) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val binding =
            DialogLanguageBinding.inflate(
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                null,
                false
            )

        binding.languageRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = LanguageAdapter(languageList, languageListener, this@LanguageDialog)
        }

        val builder = activity?.let {
            AlertDialog.Builder(it)
        }
        builder?.setView(binding.root)

        // Without a host activity no builder exists, and creation fails with an exception.
        return builder?.create() ?: throw IllegalStateException("Activity cannot be null")
    }


    fun showDialog(fragmentManager: FragmentManager, onLanguageSelected: (LanguageModel) -> Unit) {

        languageListener = onLanguageSelected
        this.show(fragmentManager, "languagedialog")
    }
}
