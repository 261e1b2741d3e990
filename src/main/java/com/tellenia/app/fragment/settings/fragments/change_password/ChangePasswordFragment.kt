/*
 * Hosts the change-password Compose screen in a fragment, using the shared compose layout inflated
 * through the base class and a view model injected by Koin.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentBaseComposeBinding
import com.tellenia.app.theme.RatersTheme
import com.tellenia.app.view.AppBar

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment : BaseFragment<FragmentBaseComposeBinding>(FragmentBaseComposeBinding::inflate) {

    /**
     * The view model is created lazily on first access and is scoped to this fragment.
     */
    val viewModel: ChangePasswordViewModel by viewModel()

    override fun getAppBarTitle(): String = getString(R.string.Auth_ChangePassword)

    override fun appBarMode(): AppBar.AppBarEnum = AppBar.AppBarEnum.NONE

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // Drawing only starts once onFragmentCreated runs.
        viewBinding.composeView.setContent {
            RatersTheme {
                ChangePasswordScreen(viewModel){
                    // The screen calls this lambda to leave, and navigateUp pops back to the
                    // previous destination.
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_base_compose
}
