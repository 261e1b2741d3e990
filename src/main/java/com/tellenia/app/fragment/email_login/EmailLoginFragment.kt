/*
 * Hosts the Compose email sign-in screen inside a view-binding fragment and wires its back,
 * register and forgot-password callbacks to navigation. It observes the view model's login status.
 * Every status it receives sends the FCM token. Only a success also records sign-in events, starts
 * onboarding and finishes the current activity. A screen-view analytics event is logged each time
 * the view is created.
 */
package com.tellenia.app.fragment.email_login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.tellenia.app.R
import com.tellenia.app.activity.onboarding.OnboardingActivity
import com.tellenia.app.base.Status
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentEmailLoginBinding
import com.tellenia.app.fragment.email_login.ui.EmailLoginUi
import com.tellenia.app.theme.RatersTheme
import com.tellenia.app.view.AppBar
import com.tellenia.domain.usecase.notifications.SendFcmTokenUseCase
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailLoginFragment : BaseFragment<FragmentEmailLoginBinding>(FragmentEmailLoginBinding::inflate) {

    val viewModel by viewModel<EmailLoginViewModel>()

    private val sendFcmTokenUseCase by inject<SendFcmTokenUseCase>()

    override fun getAppBarTitle(): String = getString(R.string.email_login)

    override fun appBarMode(): AppBar.AppBarEnum = AppBar.AppBarEnum.NONE

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        viewBinding.composeView.setContent {
            RatersTheme {
                EmailLoginUi(
                    viewModel,
                    { findNavController().navigateUp() },
                    { findNavController().navigate(R.id.action_emailLoginFragment_to_registerFragment) },
                    { findNavController().navigate(R.id.action_emailLoginFragment_to_forgotPasswordFragment) }
                )
            }
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // handleLoginStatus never runs against a dead view.
        viewModel.loginStatus.observe(viewLifecycleOwner) { status -> handleLoginStatus(status) }

        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", "login_by_email_screen")
            param("screen_class", "LoginByEmailFragment")
        }
    }

    private fun handleLoginStatus(status: Status) {
        // The coroutine is tied to the fragment lifecycle, so it is cancelled if the fragment is
        // destroyed before the token call returns.
        lifecycleScope.launch {
            // The token is sent before the success check, so it goes out for failed and loading
            // statuses too.
            sendFcmTokenUseCase()
            if (status is Status.Success) {
                logSignInEvent("email")
                val intent = Intent(requireContext(), OnboardingActivity::class.java)
                startActivity(intent)
                // Finishing the host activity drops the login screen from the back stack, so Back
                // from onboarding does not return here.
                requireActivity().finish()
            }
        }
    }

    private fun logSignInEvent(method: String) {
        // The same method value goes to the general tracker under "method" and to the attribution
        // tracker under "af_registration_method".
        eventsTracker.sendEvent("login", bundleOf("method" to method))
        eventsTracker.sendAttributionEvent("af_login", mapOf("af_registration_method" to method))
    }

    override fun getLayoutId(): Int = R.layout.fragment_email_login
}
