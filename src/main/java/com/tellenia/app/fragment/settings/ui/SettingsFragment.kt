/*
 * The settings screen sends each settings row and its icon button to a navigation delegate, opens
 * the mail app and the system notification settings, shows the app version, and signs the user
 * out. On creation it builds a SettingsDelegate from the nav controller and eventsTracker, then
 * sets listeners on the view binding. User data flows from the SettingsViewModel's LiveData into
 * the header views, and is also mapped and pushed into the parent fragment's ProfileViewModel.
 * Logout clears the app session, then the Facebook session, then the Google session.
 */
package com.tellenia.app.fragment.settings.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.navigation.fragment.findNavController

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentSettingsUpdatedBinding
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import com.tellenia.app.fragment.settings.vm.SettingsViewModel
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.bindUserName
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.openAppNotificationSettings
import com.tellenia.app.platform.removeUnderlinesWithCustomColor
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.app.view.AppBar

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class SettingsFragment : BaseFragment<FragmentSettingsUpdatedBinding>(
    FragmentSettingsUpdatedBinding::inflate
) {
    override fun getLayoutId() = R.layout.fragment_settings_updated
    override fun getAppBarTitle() = getString(R.string.Settings_Title)
    override fun appBarMode() = AppBar.AppBarEnum.BACK

    /**
     * Koin's sharedViewModel scopes this to the host activity, and the fragment itself is passed
     * as the creation parameter.
     */
    val viewModel: SettingsViewModel by sharedViewModel { parametersOf(this) }

    /**
     * Lazy, so requireParentFragment runs only on first use, inside the user observer; it throws
     * if this fragment has no parent fragment.
     */
    private val profileViewModel: ProfileViewModel by lazy {
        requireParentFragment().getViewModel()
    }

    /**
     * Stays null until onFragmentCreated, which is why every click handler calls it with a safe
     * call.
     */
    private var settingsDelegate: SettingsDelegate? = null

    override fun onFragmentCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onFragmentCreated(view, savedInstanceState)

        // findNavController needs the fragment to be hosted in a NavHostFragment, or it throws
        // here.
        settingsDelegate = SettingsDelegate(findNavController(), eventsTracker)

        with(viewBinding) {
            // LinkMovementMethod makes the links in these texts respond to taps.
            privacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            termsOfUse.movementMethod = LinkMovementMethod.getInstance()
            privacyPolicy.removeUnderlinesWithCustomColor()
            termsOfUse.removeUnderlinesWithCustomColor()
            forFeedback.removeUnderlinesWithCustomColor()

            // Shows the versionName of this app's own package, with no extra package info flags
            // requested.
            version.text = context?.packageManager?.getPackageInfo(requireContext().packageName, 0)?.versionName

            forFeedback.setOnClickListener {
                // ACTION_SENDTO with a mailto URI offers only apps that handle email, addressed to
                // the feedback address from resources.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:" + getString(R.string.Settings_FeedbackEmail))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app on the device handles email, so the tap does nothing.
                }
            }

            logout.setOnClickListener {

                // The three calls run in sequence; this listener does not navigate away itself.
                viewModel.logout()
                LoginManager.getInstance().logOut()
                logoutFromGoogleAccount()
            }
            // The row container and its icon button do the same thing, and the same pairing is
            // used for password, email, country and account below.
            notificationsButton.setOnClickListener {
                requireContext().openAppNotificationSettings()
            }
            notificationsContainer.setOnClickListener {
                requireContext().openAppNotificationSettings()
            }

            buttonEditProfile.setOnClickListener {
                settingsDelegate?.onEditProfileButtonClick()
            }

            passwordSettingsContainer.setOnClickListener {
                settingsDelegate?.obChangePasswordButtonClick()
            }
            passwordButton.setOnClickListener {
                settingsDelegate?.obChangePasswordButtonClick()
            }
            emailSettingsContainer.setOnClickListener {
                settingsDelegate?.onChangeEmailButtonClick()
            }
            emailButton.setOnClickListener {
                settingsDelegate?.onChangeEmailButtonClick()
            }
            aboutContainer.setOnClickListener {
                settingsDelegate?.onAboutButtonClick()
            }
            countrySettingsContainer.setOnClickListener {
                settingsDelegate?.onLanguageAndCountryButtonClick()
            }
            coutryAndLangButton.setOnClickListener {
                settingsDelegate?.onLanguageAndCountryButtonClick()
            }
            accountSettingsContainer.setOnClickListener {
                settingsDelegate?.onAccountClick()
            }
            accountButton.setOnClickListener {
                settingsDelegate?.onAccountClick()
            }

            viewModel.user.observe(viewLifecycleOwner) {
                profilePage.bindAvatar(it.image)
                userName.bindUserName(it)
                // Hidden when bindUserName leaves the text empty; nothing here makes the view
                // visible again for a later user value.
                if (userName.text.isNullOrEmpty()) {
                    userName.gone()
                }
                // A null username shows as an empty string.
                userNickname.text = it.username ?: ""
                // Observer callbacks run on the main thread, so setting value directly is allowed
                // here.
                profileViewModel.user.value = PresentationMappers.mapToRatersUser(it)
            }
        }
    }
    private fun logoutFromGoogleAccount() {
        // Builds a Google client that requests the server client ID token, email and profile;
        // signOut returns a task that is not awaited.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .requestProfile()
            .build()

        val googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
        googleSignInClient.signOut()
    }
}
