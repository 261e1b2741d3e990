/*
 * Shows the account-creation screen as Compose content inside a view-binding layout and turns the
 * screen's callbacks into navigation. The Koin-supplied view model goes to CreateAccountUi. Its
 * callbacks go to forgot password, step back for sign in or back, open the terms or privacy pages,
 * or move to onboarding once registration completes.
 */
package com.tellenia.app.fragment.register

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentCreateAccountBinding
import com.tellenia.app.fragment.register.ui.CreateAccountUi
import com.tellenia.app.theme.RatersTheme
import com.tellenia.app.view.AppBar
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateAccountFragment : BaseFragment<FragmentCreateAccountBinding>(FragmentCreateAccountBinding::inflate) {
    override fun getLayoutId() = R.layout.fragment_create_account
    override fun getAppBarTitle(): String = getString(R.string.Login_CreateAccount)
    /**
     * The Compose content handles back itself through onBackPressed, so the base app bar is turned
     * off here.
     */
    override fun appBarMode() = AppBar.AppBarEnum.NONE

    /**
     * Koin resolves this lazily on first access, and it is scoped to this fragment.
     */
    val viewModel: CreateAccountViewModel by viewModel()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // Set only after the base setup in the super call.
        viewBinding.composeView.setContent {
            RatersTheme {
                // On completion the hosting activity is finished after navigating, so back from
                // onboarding cannot return to registration.
                CreateAccountUi(
                    viewModel = viewModel,
                    onForgotPassword = {
                        findNavController().navigate(R.id.action_registerFragment_to_forgotPasswordFragment)
                    },
                    onRegistrationCompleted = {
                        findNavController().navigate(R.id.action_registerFragment_to_onboardingActivity)
                        requireActivity().finish()
                    },
                    onSignInClicked = {
                        findNavController().navigateUp()
                    },
                    onBackPressed = {
                        findNavController().navigateUp()
                    },
                    onTermsAndConditionsClick = {
                        openUrl("https://www.app.example/terms")
                    },
                    onPrivacyPolicyClick = {
                        openUrl("https://www.app.example/privacy")
                    }
                )
            }
        }
    }
}
