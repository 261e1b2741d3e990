/*
 * Robolectric tests of the Get Pro screen, reached from settings through alice's account screen,
 * and of how the account shows Free or Pro. Plans and purchases reach the app through direct calls
 * to BillingDataSource's listener methods with an OK BillingResult. The tests then check the price
 * text, the server's receipt check, the follow-up updateUser call and LocalStorage's proActive.
 * ProductDetails is built by reflection from Play's JSON form, because its String constructor
 * cannot be called from here.
 */
package com.tellenia.app.fragment.profile

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.tellenia.app.BackendRule
import com.tellenia.app.R
import com.tellenia.app.asked
import com.tellenia.app.billing.BillingDataSource
import com.tellenia.app.fragment.profile.fragments.getpro.ui.GetProFragment
import com.tellenia.app.fragment.profile.fragments.statistics.ui.StatisticsFragment
import com.tellenia.app.fragment.settings.fragments.account_settings.AccountSettingsFragment
import com.tellenia.app.screen
import com.tellenia.app.settings
import com.tellenia.app.until
import com.tellenia.domain.local.LocalStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 73-74: Get Pro, opened from alice's account screen, and the account's Free or Pro state. There is no store here:
 * the test hands the billing listener what Google Play would (the plans' details, a purchase), and registers a paid
 * receipt with the stand-in as Play would confirm it to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GetProTest {
    /**
     * Each test instance gets a new rule, and so a new server state.
     */
    @get:Rule
    val backendRule = BackendRule()

    /**
     * These are getters, so the server, LocalStorage and BillingDataSource are looked up again at
     * each use.
     */
    private val backend get() = backendRule.server
    private val localStorage get() = KoinContextHandler.get().get<LocalStorage>()
    private val billing get() = KoinContextHandler.get().get<BillingDataSource>()
    /**
     * A single OK result is shared by every listener call in the tests.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /** Play's details of the subscription [sku] at [price]. */
    private fun plan(sku: String, price: String): ProductDetails =
        ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(
            """{"productId":"$sku","type":"subs","title":"Pro","name":"Pro","description":"Pro","skuDetailsToken":"details",
               "subscriptionOfferDetails":[{"basePlanId":"base","offerIdToken":"offer","offerTags":[],"pricingPhases":[
               {"formattedPrice":"$price","priceAmountMicros":1,"priceCurrencyCode":"EUR","billingPeriod":"P1M","recurrenceMode":1}]}]}"""
        )

    /** Play's report of a completed purchase of [sku]. */
    private fun purchase(sku: String, token: String) = Purchase(
        """{"orderId":"GPA.1","packageName":"com.tellenia.app","productId":"$sku","purchaseTime":1765800000000,
           "purchaseState":0,"purchaseToken":"$token","autoRenewing":true}""", "signature"
    )

    /**
     * Finds a view in the fragment currently shown in nav_host_fragment.
     */
    private fun FragmentActivity.view(id: Int): View = screen(R.id.nav_host_fragment).requireView().findViewById(id)

    /**
     * The cast fails if the id names a view that is not a TextView.
     */
    private fun FragmentActivity.text(id: Int) = (view(id) as TextView).text.toString()

    /** Alice's account screen, from the settings. */
    private fun account(test: (FragmentActivity) -> Unit) = settings { activity ->
        activity.view(R.id.accountSettingsContainer).performClick()
        // The account screen must be showing before the test body runs.
        until { activity.screen(R.id.nav_host_fragment) is AccountSettingsFragment }
        test(activity)
    }

    /** Get Pro, from the account screen's "get pro". */
    private fun getPro(test: (FragmentActivity) -> Unit) = account { activity ->
        until { activity.view(R.id.getProText).isShown }
        // getProText is waited for first, because the tap is made only once it is shown.
        activity.view(R.id.getProText).performClick()
        until { activity.screen(R.id.nav_host_fragment) is GetProFragment }
        test(activity)
    }

    /**
     * The monthly plan is shown first. Flipping the switch shows the yearly price, with "per year"
     * after it.
     */
    @Test
    fun job73_theSwitchShowsThePriceOfTheChosenPlanAndUpgradeWithoutAStoreLeavesAliceFree() = getPro { activity ->
        billing.onProductDetailsResponse(ok, listOf(plan("premium_monthly", "€3.99"), plan("premium_yearly", "€29.99")))
        until { activity.text(R.id.priceValue) == "€3.99 per month" }
        activity.findViewById<SwitchCompat>(R.id.subscriptionModeSwitch).performClick()
        until { activity.text(R.id.priceValue) == "€29.99 per year" }
        // With no purchase reported, tapping upgrade leaves the screen on Get Pro.
        activity.view(R.id.upgradeButton).performClick()
        until { activity.screen(R.id.nav_host_fragment) is GetProFragment }
        // No receipt check is sent, and alice stays Free.
        assertFalse(backend.calls.any { it.path == "/saveAndCheckReceipt" })
        assertFalse(localStorage.user!!.proActive)
    }

    @Test
    fun pricesComingAfterTheSwitchWasFlippedShowTheChosenPlan() = getPro { activity ->
        repeat(2) { activity.findViewById<SwitchCompat>(R.id.subscriptionModeSwitch).performClick() }   // monthly again
        // The prices arrive after two flips that led back to monthly, so the text must follow the
        // switch's current state.
        billing.onProductDetailsResponse(ok, listOf(plan("premium_monthly", "€3.99"), plan("premium_yearly", "€29.99")))
        until { activity.text(R.id.priceValue).isNotEmpty() }
        // The text is read once it is no longer empty. It must then be the monthly price.
        assertEquals("€3.99 per month", activity.text(R.id.priceValue))
    }

    @Test
    fun job73_aPurchaseWithAPaidReceiptMakesAliceProOpensHerStatisticsAndHerAccountShowsPro() = getPro { activity ->
        activity.findViewById<SwitchCompat>(R.id.subscriptionModeSwitch).performClick()
        // The token is registered as paid on the server, so its receipt check succeeds.
        backend.registerPaidReceipt("paid-token")
        // Reports Play's purchase of the yearly plan with that token.
        billing.onPurchasesUpdated(ok, listOf(purchase("premium_yearly", "paid-token")))
        backend.asked("/saveAndCheckReceipt", "user_id" to "1", "receipt" to "paid-token", "token" to "1")
        // last_pro_subscribe is the purchaseTime in seconds: 1765800000000 ms divided by 1000
        // gives 1765800000. subscribe_type "year" follows from premium_yearly.
        backend.asked("/api/updateUser", "pro_active" to "1", "subscribe_type" to "year", "purchase_ref" to "paid-token",
            "last_pro_subscribe" to "1765800000", "android_device" to "1")
        // A successful purchase opens the statistics screen.
        until { activity.screen(R.id.nav_host_fragment) is StatisticsFragment }
        assertTrue(localStorage.user!!.proActive)
        // The server stores pro_active as "1" for user 1.
        assertEquals("1", backend.users[1L]!!.fields["pro_active"])
        activity.onBackPressedDispatcher.onBackPressed()
        // Going back shows the account screen with the Pro container.
        until { activity.screen(R.id.nav_host_fragment) is AccountSettingsFragment && activity.view(R.id.proAccountContainer).isShown }
        // The Free container is hidden at the same time.
        assertFalse(activity.view(R.id.freeAccountContainer).isShown)
    }

    @Test
    fun aPurchaseWhoseReceiptIsNotPaidLeavesAliceFree() = getPro { activity ->
        billing.onPurchasesUpdated(ok, listOf(purchase("premium_monthly", "unpaid-token")))
        backend.asked("/saveAndCheckReceipt", "receipt" to "unpaid-token")
        val settled = System.currentTimeMillis() + 1_000   // the refusal has come back; nothing follows it
        until { System.currentTimeMillis() > settled }
        // After that second, the screen is still Get Pro.
        assertTrue(activity.screen(R.id.nav_host_fragment) is GetProFragment)
        // No updateUser call setting pro_active has been sent.
        assertFalse(backend.calls.any { it.path == "/api/updateUser" && it.params.containsKey("pro_active") })
        assertFalse(localStorage.user!!.proActive)
    }

    @Test
    fun job74_theAccountScreenOfAFreeUserShowsFreeWithRestorePurchases() = account { activity ->
        until { activity.view(R.id.freeAccountContainer).isShown }
        // restorePurchases is shown alongside it.
        assertTrue(activity.view(R.id.restorePurchases).isShown)
        // The Pro container stays hidden.
        assertFalse(activity.view(R.id.proAccountContainer).isShown)
    }
}
