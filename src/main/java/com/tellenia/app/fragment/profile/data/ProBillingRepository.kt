/*
 * Wraps a BillingDataSource for the two premium subscription SKUs. When it is built, it starts a
 * collector in the given scope. For each new purchase whose first SKU is premium, the collector
 * refreshes purchases and then relays the purchase into a shared message flow. buySku launches a
 * purchase and names the other premium SKU as the one being replaced. proStatus and proStatusState
 * merge the two per-SKU flows into one account status.
 */
package com.tellenia.app.fragment.profile.data

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.Purchase
import com.tellenia.app.billing.BillingDataSource
import com.tellenia.app.billing.PurchaseStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

/**
 * Transforms billing flow with payment products of the request.
 */
class ProBillingRepository(
    private val billingDataSource: BillingDataSource,
    private val defaultScope: CoroutineScope
) {

    sealed class AccountStatus {
        /**
         * The purchase is not initialized.
         */
        object NotInitialized : AccountStatus()

        /**
         * The user doesn't have premium account.
         */
        object FreeAccount : AccountStatus()

        /**
         * The purchases contains pro account model SKU.
         */
        data class ProAccount(val purchaseModel: Purchase) : AccountStatus()
    }

    /**
     * With no replay or buffer, a purchase emitted while nobody collects getMessages is dropped.
     * emit suspends until the current subscribers receive it.
     */
    private val paymentMessages = MutableSharedFlow<Purchase>()

    init {
        // Collection starts as soon as the constructor runs, so defaultScope must already be
        // active.
        postMessagesFromBillingFlow()
    }

    private fun postMessagesFromBillingFlow() {
        defaultScope.launch {
            @Suppress("TooGenericExceptionCaught")
            try {
                billingDataSource.newPurchases.collect {
                    Log.d(TAG, "Triggered with ${it.skus[0]}")
                    // Only the first SKU of each purchase is checked, and a purchase with any
                    // other first SKU is ignored. The message is emitted only after
                    // refreshPurchases returns.
                    when (it.skus[0]) {
                        SKU_PREMIUM_MONTHLY, SKU_PREMIUM_YEARLY -> {
                            billingDataSource.refreshPurchases()
                            paymentMessages.emit(it)
                        }
                    }
                }
            } catch (e: Throwable) {
            }
            // These log lines run once the collect call ends, whether it completes normally or
            // throws.
            Log.d(TAG, "Collection complete")
            Log.d(TAG, "Collection Coroutine Scope Exited")
        }
    }

    fun buySku(activity: Activity, sku: String): Boolean {
        // Each premium SKU names the other one as the SKU being changed from. For example, buying
        // premium_monthly passes premium_yearly. Any other SKU launches without a replaced SKU.
        val upgradeOrDowngradeSku = when (sku) {
            SKU_PREMIUM_MONTHLY -> SKU_PREMIUM_YEARLY
            SKU_PREMIUM_YEARLY -> SKU_PREMIUM_MONTHLY
            else -> null
        }
        val result = if (upgradeOrDowngradeSku == null) {
            billingDataSource.launchBillingFlow(activity, sku)
        } else {
            billingDataSource.launchBillingFlow(activity, sku, upgradeOrDowngradeSku)
        }
        return result
    }

    /**
     * Is item purchased.
     */
    fun isPurchased(sku: String): Flow<Boolean> = billingDataSource.isPurchased(sku)

    /**
     * Is item purchased.
     */
    fun isPurchasedState(sku: String): Flow<PurchaseStatus> = billingDataSource.isPurchasedState(sku)

    /**
     * Can purchase
     */
    fun canPurchase(sku: String): Flow<Boolean> = billingDataSource.canPurchase(sku)

    /**
     * Returns user premium account status, if the user is the pro user.
     */
    val proStatus: Flow<Int>
        get() {
            val canBuyBasicFlow = isPurchased(SKU_PREMIUM_MONTHLY)
            val canBuyPremiumNoCoachingFlow = isPurchased(SKU_PREMIUM_YEARLY)

            // zip pairs the n-th value of each flow, so nothing is emitted until both have
            // emitted. The result is FREE_ACCOUNT only when both are false. For example, (false,
            // true) gives PRO_ACCOUNT.
            return canBuyBasicFlow.zip(canBuyPremiumNoCoachingFlow) { canBuyBasic, canBuyPremiumNoCoaching ->
                if (!canBuyBasic && !canBuyPremiumNoCoaching) {
                    FREE_ACCOUNT
                } else {
                    PRO_ACCOUNT
                }
            }
        }

    /**
     * Returns user premium account status, if the user is the pro user.
     */
    val proStatusState: Flow<PurchaseStatus>
        get() {
            val canBuyBasicFlow = isPurchasedState(SKU_PREMIUM_MONTHLY)
            val canBuyPremiumNoCoachingFlow = isPurchasedState(SKU_PREMIUM_YEARLY)

            // combine re-emits whenever either flow changes, using the latest value of the other.
            // NotInitialized on either side wins, then a monthly ProAccount, then a yearly one.
            // For example, monthly FreeAccount with yearly ProAccount yields the yearly value.
            return canBuyBasicFlow.combine(canBuyPremiumNoCoachingFlow) { canBuyBasic, canBuyPremiumNoCoaching ->
                if (canBuyBasic is PurchaseStatus.NotInitialized
                    || canBuyPremiumNoCoaching is PurchaseStatus.NotInitialized
                ) {
                    PurchaseStatus.NotInitialized
                } else if (canBuyBasic is PurchaseStatus.ProAccount) {
                    canBuyBasic
                } else if (canBuyPremiumNoCoaching is PurchaseStatus.ProAccount) {
                    canBuyPremiumNoCoaching
                } else {
                    PurchaseStatus.FreeAccount
                }
            }
        }

    fun getSkuTitle(sku: String): Flow<String> = billingDataSource.getSkuTitle(sku)

    fun getSkuPrice(sku: String): Flow<String> = billingDataSource.getSkuPrice(sku)

    fun getSkuDescription(sku: String): Flow<String> = billingDataSource.getSkuDescription(sku)

    /**
     * This returns the same shared flow that the collector and sendMessage emit into, typed
     * read-only.
     */
    fun getMessages(): Flow<Purchase> = paymentMessages

    /**
     * Callers can push a purchase into the message stream directly. The call suspends under the
     * same rules as the collector's emits.
     */
    suspend fun sendMessage(purchaseModel: Purchase) {
        paymentMessages.emit(purchaseModel)
    }

    /**
     * Returns whether or not the user is in the process of dealing with billing flow.
     */
    val billingFlowInProcess: Flow<Boolean>
        get() = billingDataSource.billingFlowInProcess

    companion object {
        val TAG = ProBillingRepository::class.java.simpleName

        // PRO ACCOUNT
        const val SKU_PREMIUM_MONTHLY = "premium_monthly"
        const val SKU_PREMIUM_YEARLY = "premium_yearly"

        val SUBSCRIPTION_SKUS = arrayOf(
            SKU_PREMIUM_MONTHLY,
            SKU_PREMIUM_YEARLY,
        )

        // Status of the pro account.
        const val NOT_INITIALIZED = -1
        /**
         * proStatus produces only FREE_ACCOUNT or PRO_ACCOUNT.
         */
        const val FREE_ACCOUNT = 1
        const val PRO_ACCOUNT = 2
    }

}
