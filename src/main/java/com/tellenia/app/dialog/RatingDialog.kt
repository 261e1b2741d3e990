/*
 * Shows an information dialog with an image, a name and a description, which its single button
 * closes. showDialog stores the three values in the arguments bundle and shows the fragment under
 * a fixed tag. onCreateDialog reads them back, loads the image with Glide and wraps the inflated
 * layout in an AlertDialog.
 */
package com.tellenia.app.dialog

import android.app.Dialog
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.tellenia.app.databinding.DialogRatingBinding

class RatingDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = context?.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogRatingBinding.inflate(inflater)
        // The image argument is an Int that Glide loads as a resource id; if the key is missing,
        // getInt yields 0.
        Glide.with(requireContext())
            .load(arguments?.getInt("ratingImage"))
            .into(binding.ratingIcon)
        binding.ratingName.text = arguments?.getString("ratingName")
        binding.ratingDescription.text = arguments?.getString("ratingDescription")
        binding.ratingOkey.setOnClickListener { dismiss() }

        // Calling this while the fragment has no activity throws.
        return activity?.let {
            AlertDialog.Builder(it).run {
                setView(binding.root)
                create()
            }
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * Puts all three values into a new arguments bundle before show, so that onCreateDialog can
     * read them.
     */
    fun showDialog(fragmentManager: FragmentManager, name: String, description: String, image: Int) {
        val args = Bundle()
        args.putString("ratingName", name)
        args.putString("ratingDescription", description)
        args.putInt("ratingImage", image)
        arguments = args
        show(fragmentManager, "youtubedialog")
    }
}
