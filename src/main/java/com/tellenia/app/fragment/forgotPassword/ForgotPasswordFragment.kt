/*
 * Shows the forgot-password screen by placing a Compose UI inside a view-binding layout, and asks
 * for no app bar. The Koin-provided view model is handed to ForgotPasswordUi together with two
 * navigation callbacks. All input, validation and step changes happen in that UI and the view
 * model.
 */
package com.tellenia.app.fragment.forgotPassword

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentForgotPasswordBinding
import com.tellenia.app.fragment.forgotPassword.ui.ForgotPasswordUi
import com.tellenia.app.theme.RatersTheme
import com.tellenia.app.view.AppBar
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>(FragmentForgotPasswordBinding::inflate) {

    /**
     * Koin scopes this to the fragment, so it survives configuration changes and the Compose
     * content reuses the same instance.
     */
    val viewModel: ForgotPasswordViewModel by viewModel()

    override fun getAppBarTitle(): String {
        return getString(R.string.SignUp_Forgot_Password)
    }
    override fun appBarMode(): AppBar.AppBarEnum {
      return AppBar.AppBarEnum.NONE
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_email_login
    }

    /**
     * Calls super first, then sets the content of composeView, so Compose draws the whole screen.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        viewBinding.composeView.setContent {
            RatersTheme {
                // Back pops to the previous destination instead of pushing a new one, while
                // completing the reset navigates forward to e-mail login by action id.
                ForgotPasswordUi(viewModel ,
                    onBackPressed = {
                    findNavController().navigateUp()
                }, onPasswordResetCompleted = {
                        findNavController().navigate(R.id.action_forgotPasswordFragment_to_emailLoginFragment)
                    })
            }
        }


    }
}
