/*
 * Shows a bottom sheet for choosing a photo source and passes the choice to a listener. showSheet
 * stores the current image in the arguments and keeps the listener in a field before showing the
 * sheet. onDialogCreated shows the delete button only when that image is non-empty, and each
 * button calls one listener method and then dismisses.
 */
package com.tellenia.app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.tellenia.app.databinding.BottomsheetPhotoBinding
import com.tellenia.app.dialog.base.BaseBottomSheetDialogFragment
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible

class PhotoBottomSheet :
    BaseBottomSheetDialogFragment<BottomsheetPhotoBinding>(
        BottomsheetPhotoBinding::inflate
    ) {
    private lateinit var onBottomSheetListener: OnPhotoBottomSheetClickListener
    private var image: String? = null

    override fun onDialogCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogCreated(view, savedInstanceState)
        // The listener lives only in the field, so a sheet the system recreates has none and
        // closes at once.
        if (!::onBottomSheetListener.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        image = arguments?.getString("image")
        // Both null and an empty string count as no photo, so the sheet offers no removal.
        if (!image.isNullOrEmpty()) {
            visible(viewBinding.photoDelete)
        } else {
            gone(viewBinding.photoDelete)
        }
        viewBinding.photoDelete.setOnClickListener {
            onBottomSheetListener.removePhoto()
            dismissAllowingStateLoss()
        }
        viewBinding.photoGallery.setOnClickListener {
            onBottomSheetListener.addFromGallery()
            dismissAllowingStateLoss()
        }
        viewBinding.photoPhoto.setOnClickListener {
            onBottomSheetListener.makePhoto()
            dismissAllowingStateLoss()
        }
    }

    fun showSheet(
        fragmentTransaction: FragmentTransaction,
        image: String?,
        listener: OnPhotoBottomSheetClickListener
    ) {
        arguments = Bundle().apply {
            putString("image", image)
        }
        onBottomSheetListener = listener
        show(fragmentTransaction, "photobottomsheet")
    }
}
