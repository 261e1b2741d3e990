/*
 * Runs the upgrade-to-pro screen: it decides which user the screen concerns from its arguments or
 * from prefs, ties the annual/monthly switch to the shown price, and starts the purchase for the
 * chosen plan. Billing messages feed into a pro-status update on the profile view model. Its
 * proState is copied into the billing view model, and a value of 1 moves on to the statistics
 * screen. The id worked out at creation is captured by that observer, so it has to be settled
 * before the observers are registered.
 */
package com.tellenia.app.fragment.profile.fragments.getpro.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentGetProBinding
import com.tellenia.app.fragment.profile.vm.BillingViewModel
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.bindSelectedTextState
import com.tellenia.app.platform.bindSubscriptionPrice
import com.tellenia.app.platform.removeUnderlinesWithCustomColor
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.app.view.AppBar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GetProFragment : BaseFragment<FragmentGetProBinding>(FragmentGetProBinding::inflate) {

    override fun getLayoutId(): Int = R.layout.fragment_get_pro
    override fun appBarMode() = AppBar.AppBarEnum.REGULAR
    override fun getAppBarTitle(): String = getString(R.string.Upgrade_Title)
    val viewModel: ProfileViewModel by viewModel { parametersOf(this) }
    val billingViewModel: BillingViewModel by sharedViewModel { parametersOf(this) }

    /** The shown plan's price; its observer goes when the switch picks the other plan. */
    private var shownPrice: LiveData<String>? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // Id of the shown user if it is not the current one, -1 otherwise
        val otherUsedId = if (arguments != null) {
            // A passed user takes precedence over a passed id; both branches post the mapped user,
            // and they differ only in the id they yield.
            if (arguments?.getParcelable<RatersUserModel>("user") != null) {
                val ratersUser = arguments?.getParcelable<RatersUserModel>("user")!!
                // A passed user whose id equals viewModel.userId counts as the current user, so it
                // yields -1 rather than its own id.
                if (viewModel.userId == ratersUser.id) {
                    viewModel.user.postValue(PresentationMappers.mapToRatersUser(ratersUser))
                    -1L
                } else {
                    viewModel.user.postValue(PresentationMappers.mapToRatersUser(ratersUser))
                    ratersUser.id
                }
            } else if (arguments?.getLong("id") != null) {
                // The id is returned only when it differs from viewModel.userId, so passing the
                // current user's id gives -1 just as no id does.
                if (arguments?.getLong("id") != viewModel.userId) arguments?.getLong("id") else -1L
            } else {
                viewModel.postUserFromPrefs()
                -1L
            }
        } else {
            viewModel.postUserFromPrefs()
            -1L
        }
        // Binds once for the switch's initial state, because the listener fires only on later
        // changes.
        binBillingButtonMode(viewBinding.subscriptionModeSwitch.isChecked)
        viewBinding.subscriptionModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            binBillingButtonMode(isChecked)
        }
        viewBinding.upgradeButton.setOnClickListener {
            // The SKU is read from the switch at click time: checked buys premium_yearly,
            // unchecked buys premium_monthly.
            billingViewModel.buySku(
                requireActivity(),
                if (viewBinding.subscriptionModeSwitch.isChecked) "premium_yearly" else "premium_monthly"
            )
            eventsTracker.sendEvent("pro_purchase_click")
        }

        viewBinding.proFeatureSecondDesc.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.proFeatureSecondDesc.removeUnderlinesWithCustomColor(
            true
        )

        // Each billing message sends one attribution event, "new" when firstProSubscribe is null
        // and "renewed" otherwise, then asks for a status update with 1 and the message.
        billingViewModel.billingMessages.observe(this) {
            val subscribeEventParams =
                if (viewModel.localUser?.firstProSubscribe == null) "new" else "renewed"
            eventsTracker.sendAttributionEvent(
                "af_subscribe",
                mapOf("new_subscription" to subscribeEventParams)
            )
            viewModel.updateProStatus(
                viewModel.localUser?.firstProSubscribe,
                1,
                viewModel.userId,
                it
            )
        }

        // Both billing LiveData receive every value; only 1 navigates. For example, 0 is mirrored
        // without leaving the screen.
        viewModel.proState.observe(this) {
            billingViewModel.proState.postValue(it)
            billingViewModel.proSettingsState.postValue(it)
            if (it == 1) {
                findNavController().navigate(
                    R.id.action_getProFragment_to_statisticsFragment,
                    Bundle().apply {
                        putParcelable(
                            "user",
                            viewModel.user.value?.let {
                                PresentationMappers.mapToRatersUserModel(it)
                            }
                        )
                        if (otherUsedId != null && otherUsedId != -1L) {
                            putLong("id", otherUsedId)
                        }
                    }
                )
            }
        }
    }

    /**
     * isAnnual only picks which label is highlighted and which suffix is shown; the SKU itself
     * comes from the switch.
     */
    private fun binBillingButtonMode(isAnnual: Boolean) {
        viewBinding.annualLabel.bindSelectedTextState(isAnnual)
        viewBinding.monthlyLabel.bindSelectedTextState(!isAnnual)
        val selectedSku = if (viewBinding.subscriptionModeSwitch.isChecked) {
            "premium_yearly"
        } else {
            "premium_monthly"
        }
        val selectedSkuData = billingViewModel.getSkuDetails(selectedSku)
        // If the old observer were kept, toggling twice would leave two live observers on
        // priceValue, and the other plan's late price could overwrite the current one.
        shownPrice?.removeObservers(this)
        shownPrice = selectedSkuData.price
        selectedSkuData.price.observe(this) {
            // The suffix follows isAnnual, giving Billing_Year for the yearly price and
            // Billing_Month for the monthly one.
            viewBinding.priceValue.bindSubscriptionPrice(
                isAnnual,
                price = it,
                subPriceString = if (isAnnual) requireContext().getString(
                    R.string.Billing_Year
                ) else requireContext().getString(
                    R.string.Billing_Month
                )
            )
        }
    }

}
