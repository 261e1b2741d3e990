/*
 * Shows the account settings screen, switching between a pro and a free layout by the current
 * user's proActive flag, and offers the get-pro screen and account removal. ProfileViewModel's
 * user LiveData drives the layout: each value it receives re-picks the container. A billing
 * proSettingsState of 1 asks ProfileViewModel to post the user again, so the layout is
 * re-evaluated. Removal first shows a confirmation dialog, and logout on the shared
 * SettingsViewModel runs only if the dialog's result carries a true confirmation flag.
 */
package com.tellenia.app.fragment.settings.fragments.account_settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentAccountSettingsBinding
import com.tellenia.app.dialog.RemoveAccountConfirmationDialog
import com.tellenia.app.fragment.profile.vm.BillingViewModel
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import com.tellenia.app.fragment.settings.vm.SettingsViewModel
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.view.AppBar
import com.tellenia.domain.model.user.RatersUser
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AccountSettingsFragment :
    BaseFragment<FragmentAccountSettingsBinding>(FragmentAccountSettingsBinding::inflate) {

    val viewModel: SettingsViewModel by sharedViewModel { parametersOf(this) }
    private val billingViewModel: BillingViewModel by sharedViewModel { parametersOf(this) }
    val profileViewModel: ProfileViewModel by viewModel { parametersOf(this) }



    override fun getLayoutId() = R.layout.fragment_account_settings

    override fun getAppBarTitle() = getString(R.string.Account_Title)

    override fun appBarMode(): AppBar.AppBarEnum = AppBar.AppBarEnum.BACK

    override fun onFragmentCreated(view: View, savedInstance: Bundle?) {
        super.onFragmentCreated(view, savedInstance)

        // Seeds the user LiveData so the observer registered next can choose a layout.
        profileViewModel.postUserFromPrefs()

        profileViewModel.user.observe(viewLifecycleOwner) {
            // A null user is skipped, leaving the containers as the layout file defines them.
            it?.let { ratersUser ->
                if (ratersUser.proActive) {
                    initProAccountView(ratersUser)
                } else {
                    initFreeAccountView()
                }
            }
        }

        viewBinding.apply {
            proIcon.setOnClickListener { showGetProScreen() }
            getProText.setOnClickListener { showGetProScreen() }
        }

        // Any state other than 1 is ignored; 1 only re-posts the user, and the user observer then
        // redraws.
        billingViewModel.proSettingsState.observe(this) {
            if (it == 1) {
                profileViewModel.postUserFromPrefs()
            }
        }

        viewBinding.btnRemoveAccount.setOnClickListener {
            showRemoveAccountDialog()
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "REQUEST_CODE_CONFIRM_REMOVE_ACCOUNT",
            viewLifecycleOwner
        ) { _, bundle ->
            val isConfirmed =
                bundle.getBoolean("EXTRA_REMOVE_CONFIRMATION_TYPE")
            // A missing flag reads as false, so logout runs only on an explicit true.
            if (isConfirmed) {
                viewModel.logout()
            }
        }
    }

    private fun showRemoveAccountDialog() {
        RemoveAccountConfirmationDialog().showDialog(childFragmentManager)
    }

    private fun showGetProScreen() {
        val args = Bundle().apply {
            // Takes the user from SettingsViewModel, not the ProfileViewModel user that drives
            // this screen's layout.
            putParcelable("user", viewModel.user.value)
        }
        findNavController().navigate(
            R.id.action_accountSettingsFragment_to_getProFragment,
            args
        )
    }

    /**
     * Free accounts see the upgrade container and the restore-purchases entry.
     */
    private fun initFreeAccountView() {
        viewBinding.proAccountContainer.gone()
        viewBinding.freeAccountContainer.visible()
        viewBinding.restorePurchases.visible()
    }

    /**
     * The pro layout hides both the free container and restore purchases.
     */
    private fun initProAccountView(ratersUser: RatersUser) {
        viewBinding.proAccountContainer.visible()
        viewBinding.freeAccountContainer.gone()
        viewBinding.restorePurchases.gone()
    }

}
