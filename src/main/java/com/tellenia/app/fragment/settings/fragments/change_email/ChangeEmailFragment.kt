/*
 * Hosts a Compose screen inside a view-binding fragment. It inflates the shared compose layout and
 * hides the app bar. Once created, it sets the compose view's content to the themed change-email
 * screen, passing the view model and a callback that navigates up.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentBaseComposeBinding
import com.tellenia.app.theme.RatersTheme
import com.tellenia.app.view.AppBar
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChangeEmailFragment : BaseFragment<FragmentBaseComposeBinding>(
    FragmentBaseComposeBinding::inflate
) {
    override fun getLayoutId() = R.layout.fragment_base_compose
    override fun appBarMode() = AppBar.AppBarEnum.NONE
    override fun getAppBarTitle(): String = getString(R.string.Email_Title)
    override fun onAppBarButtonClicked() {}

    /**
     * Fetched from Koin on first access, which happens when the compose content is first built.
     */
    val viewModel: ChangeEmailViewModel by lazy {
        getViewModel<ChangeEmailViewModel>()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        viewBinding.composeView.setContent {
            RatersTheme {
                ChangeEmailScreen(
                    viewModel,
                    { findNavController().navigateUp() }
                )
            }
        }
    }
}
