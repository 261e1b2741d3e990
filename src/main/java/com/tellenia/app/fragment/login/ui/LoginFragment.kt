/*
 * Runs the login screen. It builds a Google sign-in client that asks for an ID token for the
 * server client id, plus email and profile, and passes it with navigation callbacks to the Compose
 * LoginUi. The login result comes from the view model's loginStatus LiveData, observed for the
 * lifetime of the view. On Success, handleLoginStatus sends the FCM token and then routes using
 * flags in local storage. A screen-view event is also logged to Firebase Analytics.
 */
package com.tellenia.app.fragment.login.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.tellenia.app.R
import com.tellenia.app.base.Status
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentLoginBinding
import com.tellenia.app.theme.RatersTheme
import com.tellenia.app.view.AppBar
import com.tellenia.domain.usecase.notifications.SendFcmTokenUseCase
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoginFragment : BaseFragment<FragmentLoginBinding>(FragmentLoginBinding::inflate) {

    /**
     * Koin supplies the view model, with an empty parameter list.
     */
    val viewModel: LoginViewModel by viewModel { parametersOf() }
    override fun getLayoutId() = R.layout.fragment_login
    override fun getAppBarTitle() = getString(R.string.fragment_login)
    override fun appBarMode() = AppBar.AppBarEnum.NONE
    /**
     * This is assigned in onFragmentCreated before setContent runs, so LoginUi always receives an
     * initialized client. Reading it any earlier throws.
     */
    lateinit var googleSignInClient: GoogleSignInClient
    private val sendFcmTokenUseCase: SendFcmTokenUseCase by inject()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // requestIdToken makes the sign-in result carry an ID token whose audience is the server
        // client id.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .requestProfile()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
        viewBinding.composeView.setContent {
            RatersTheme {
                LoginUi(
                    viewModel = viewModel,
                    googleSignInClient = googleSignInClient,
                    googleClientId = getString(R.string.server_client_id),
                    onCreateAccountClicked = { findNavController().navigate(R.id.action_go_to_register_fragment, null) },
                    onLoginByEmailClicked = { findNavController().navigate(R.id.action_go_to_email_login, null) },
                    // Success is routed by the loginStatus observer below.
                    onLoginSuccess = {  },
                    onTermsAndConditionsClick = {openUrl("https://www.appsite.example/terms")},
                    onPrivacyPolicyClick = {openUrl("https://www.appsite.example/privacy")}
                )
            }
        }

        // Using viewLifecycleOwner removes the observer when the view is destroyed, so navigation
        // is never attempted on a dead view.
        viewModel.loginStatus.observe(viewLifecycleOwner) { status ->
            handleLoginStatus(status)

        }
        // Firebase Analytics - Track screen view
        Firebase.analytics.logEvent("login_screen_viewed") {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "login_screen")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "LoginFragment")
        }
    }
    private fun handleLoginStatus(status: Status){
        // The work runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
        // destroyed before it finishes.
        lifecycleScope.launch {
            when(status){
                is Status.Success -> {
                    // Navigation waits until this call returns.
                    sendFcmTokenUseCase()
                    // The email check is made first, so onboarding and the main screen are only
                    // reached once no verification is pending.
                    if (localStorage.isNeedToVerifyEmail){
                        findNavController().navigate(R.id.action_loginFragment_to_addEmailFragment)
                    }
                    else {
                        if (localStorage.isOnboardingShown){
                            findNavController().navigate(R.id.action_loginFragment_to_mainActivity)
                            // Finishing the hosting activity means pressing back from the next
                            // screen cannot return to login.
                            requireActivity().finish()

                        }else{
                            findNavController().navigate(R.id.action_loginFragment_to_onboardingActivity)
                            requireActivity().finish()
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

}
