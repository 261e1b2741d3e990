/*
 * Edits the signed-in user's profile through the activity-shared SettingsViewModel. Once the view
 * exists, the fields are filled from viewModel.user. Username edits trigger a check whose result
 * shows or hides tvErrorMessage, and the save button sends the fields unless that message is
 * showing. PhotoBottomSheet calls back into the listener methods, which launch the gallery or
 * camera contracts or clear the photo; each of these ends in setPhoto.
 */
package com.tellenia.app.fragment.settings.fragments.edit_profile

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentEditProfile2Binding
import com.tellenia.app.dialog.OnPhotoBottomSheetClickListener
import com.tellenia.app.dialog.PhotoBottomSheet
import com.tellenia.app.fragment.settings.vm.SettingsViewModel
import com.tellenia.app.network.responses.SettingsUpdateStatus
import com.tellenia.app.network.responses.UsernameCheckStatus
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.toast
import com.tellenia.app.view.AppBar
import java.io.File
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * Photo, first and last name and username of the signed-in user. A picked photo is kept as a
 * local file, which SettingsDataSourceImpl sends as a JPEG data URI on save.
 */
class EditProfileFragment :
    BaseFragment<FragmentEditProfile2Binding>(FragmentEditProfile2Binding::inflate),
    OnPhotoBottomSheetClickListener {

    override fun getLayoutId() = R.layout.fragment_edit_profile2
    override fun getAppBarTitle() = getString(R.string.Profile_Title)
    override fun appBarMode() = AppBar.AppBarEnum.SAVE

    /**
     * Koin's sharedViewModel takes the instance scoped to the host activity, so user and the
     * status LiveData are shared with that activity's other fragments.
     */
    val viewModel: SettingsViewModel by sharedViewModel { parametersOf(this) }

    /**
     * Registered at construction, before the fragment is created, as the Activity Result API
     * requires; a cancelled pick gives null and changes nothing.
     */
    private val gallery = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { setPhoto(copyToFile(it)) }
    }

    /**
     * TakePicturePreview returns only a small Bitmap, not a file, so saveToFile compresses it into
     * the cache file.
     */
    private val camera = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { setPhoto(saveToFile(it)) }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        with(viewBinding) {
            viewModel.user.value?.let { user ->
                userName.setText(user.firstName)
                userSurname.setText(user.lastName)
                userNickname.setText(user.username)
                profilePage.bindAvatar(user.image)
            }
            changePhoto.setOnClickListener {
                PhotoBottomSheet().showSheet(
                    childFragmentManager.beginTransaction(),
                    viewModel.user.value?.image,
                    this@EditProfileFragment
                )
            }
            // Only a username other than the current one is checked.
            userNickname.doAfterTextChanged {
                // Typing the saved username back hides a previous error without a request, which
                // also unblocks saving.
                if (it.toString() != viewModel.user.value?.username) {
                    viewModel.checkUsername(it.toString())
                } else {
                    tvErrorMessage.isVisible = false
                }
            }
        }
        viewModel.usernameCheckStatus.observe(viewLifecycleOwner) {
            // Any status other than Error hides the message, so a later passing check lets save go
            // through.
            viewBinding.tvErrorMessage.isVisible = it is UsernameCheckStatus.Error
            if (it is UsernameCheckStatus.Error) viewBinding.tvErrorMessage.text = it.message
        }
        viewModel.updateStatus.observe(viewLifecycleOwner) {
            if (it == SettingsUpdateStatus.SUCCESS) context?.toast(getString(R.string.Settings_Saved))
        }
    }

    override fun onAppBarButtonClicked() {
        // A username that failed its check is not sent.
        if (viewBinding.tvErrorMessage.isVisible) return
        viewModel.updateUserProfile(
            viewBinding.userName.text.toString(),
            viewBinding.userNickname.text.toString(),
            viewBinding.userSurname.text.toString(),
            viewModel.user.value?.email
        )
    }

    override fun addFromGallery() {
        gallery.launch("image/*")
    }

    override fun makePhoto() {
        camera.launch(null)
    }

    override fun removePhoto() {
        setPhoto(null)
    }

    private fun setPhoto(path: String?) {
        // If the user is not loaded yet, the copy stays null: the avatar still shows the photo but
        // nothing is stored.
        viewModel.user.value = viewModel.user.value?.copy(image = path)
        viewBinding.profilePage.bindAvatar(path)
    }

    private fun copyToFile(uri: Uri): String {
        // Gallery and camera both write the same cache file name, so each new photo replaces the
        // last. If openInputStream returns null the file is not touched, yet its path is still
        // returned.
        val file = File(requireContext().cacheDir, "profile_photo.jpg")
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.path
    }

    private fun saveToFile(bitmap: Bitmap): String {
        val file = File(requireContext().cacheDir, "profile_photo.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.path
    }
}
