package com.tellenia.app.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps the Play Billing client for the app's subscription SKUs.
 *
 * The purchase state of each SKU comes only from Google Play: it is NotInitialized until Play has
 * answered a purchases query, then FreeAccount or ProAccount. A purchase counts only once Play
 * reports it as PURCHASED; pending purchases do not. Without a connection to Play (no store on the
 * device) every SKU stays NotInitialized, so nobody is treated as pro.
 */
class BillingDataSource private constructor(
    application: Application,
    private val defaultScope: CoroutineScope,
    knownSubscriptionSkus: Array<String>
) : PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener {

    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    private val knownSkus = knownSubscriptionSkus.toList()

    private val purchaseStates: Map<String, MutableStateFlow<PurchaseStatus>> =
        knownSkus.associateWith { MutableStateFlow<PurchaseStatus>(PurchaseStatus.NotInitialized) }

    /**
     * Null until Play has returned the product details of the SKU.
     */
    private val productDetails: Map<String, MutableStateFlow<ProductDetails?>> =
        knownSkus.associateWith { MutableStateFlow<ProductDetails?>(null) }

    private val _newPurchases = MutableSharedFlow<Purchase>()

    /**
     * Purchases that Play reports as completed through the purchase flow.
     */
    val newPurchases: Flow<Purchase> = _newPurchases.asSharedFlow()

    private val _billingFlowInProcess = MutableStateFlow(false)

    /**
     * True from a successful launch of the purchase flow until Play reports its outcome.
     */
    val billingFlowInProcess: Flow<Boolean> = _billingFlowInProcess.asStateFlow()

    private var reconnectDelayMs = RECONNECT_DELAY_START_MS

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "Billing client connected")
            reconnectDelayMs = RECONNECT_DELAY_START_MS
            queryProductDetails()
            defaultScope.launch { refreshPurchases() }
        } else {
            // Billing is unavailable (for example no Play store): every SKU stays NotInitialized.
            Log.w(TAG, "Billing setup failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    override fun onBillingServiceDisconnected() {
        // Reconnects with a doubling delay, up to RECONNECT_DELAY_MAX_MS.
        val wait = reconnectDelayMs
        reconnectDelayMs = (reconnectDelayMs * 2).coerceAtMost(RECONNECT_DELAY_MAX_MS)
        defaultScope.launch {
            delay(wait)
            billingClient.startConnection(this@BillingDataSource)
        }
    }

    private fun queryProductDetails() {
        if (knownSkus.isEmpty()) return
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(knownSkus.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            })
            .build()
        billingClient.queryProductDetailsAsync(params, this)
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, detailsList: List<ProductDetails>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            detailsList.forEach { productDetails[it.productId]?.value = it }
        } else {
            Log.w(TAG, "Product details query failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    /**
     * Reads the subscriptions Play holds for the user and updates every SKU's state. Without a
     * connection nothing changes.
     */
    suspend fun refreshPurchases() {
        if (!billingClient.isReady) {
            Log.d(TAG, "refreshPurchases: billing client not ready")
            return
        }
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val (billingResult, purchases) = suspendCancellableCoroutine<Pair<BillingResult, List<Purchase>>> { cont ->
            billingClient.queryPurchasesAsync(params) { result, list -> cont.resume(result to list) }
        }
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            updatePurchaseStates(purchases)
        } else {
            Log.w(TAG, "Purchases query failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    /**
     * Sets each known SKU from the full list of purchases Play returned.
     */
    private fun updatePurchaseStates(purchases: List<Purchase>) {
        knownSkus.forEach { sku ->
            val purchase = purchases.firstOrNull {
                sku in it.products && it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            purchaseStates.getValue(sku).value =
                if (purchase == null) PurchaseStatus.FreeAccount else PurchaseStatus.ProAccount(purchase)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        _billingFlowInProcess.value = false
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val completed = purchases.orEmpty()
                    .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                defaultScope.launch {
                    // The full list from Play decides the states; the flow's purchases are only
                    // announced.
                    refreshPurchases()
                    completed.forEach { _newPurchases.emit(it) }
                }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                defaultScope.launch { refreshPurchases() }
            BillingClient.BillingResponseCode.USER_CANCELED ->
                Log.d(TAG, "Purchase flow cancelled by the user")
            else ->
                Log.w(TAG, "Purchase flow failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    /**
     * Starts Play's purchase flow for sku. When the user holds one of upgradeSkus, that
     * subscription is replaced by the new one. Returns false when the flow could not be started,
     * for example because the product details have not been loaded.
     */
    fun launchBillingFlow(activity: Activity, sku: String, vararg upgradeSkus: String): Boolean {
        val details = productDetails[sku]?.value
        if (details == null) {
            Log.e(TAG, "No product details for $sku")
            return false
        }
        val offer = subscriptionOffer(details)
        if (offer == null) {
            Log.e(TAG, "No subscription offer for $sku")
            return false
        }
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offer.offerToken)
                        .build()
                )
            )
        val oldPurchase = upgradeSkus.firstNotNullOfOrNull {
            (purchaseStates[it]?.value as? PurchaseStatus.ProAccount)?.purchase
        }
        if (oldPurchase != null) {
            flowParams.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldPurchase.purchaseToken)
                    .setSubscriptionReplacementMode(
                        BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION
                    )
                    .build()
            )
        }
        val billingResult = billingClient.launchBillingFlow(activity, flowParams.build())
        return if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            _billingFlowInProcess.value = true
            true
        } else {
            Log.e(TAG, "Billing flow failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
            false
        }
    }

    /**
     * The base plan offer (no offer id) when there is one, else the first offer.
     */
    private fun subscriptionOffer(details: ProductDetails): ProductDetails.SubscriptionOfferDetails? {
        val offers = details.subscriptionOfferDetails.orEmpty()
        return offers.firstOrNull { it.offerId == null } ?: offers.firstOrNull()
    }

    private fun purchaseState(sku: String): Flow<PurchaseStatus> =
        purchaseStates[sku] ?: run {
            Log.e(TAG, "Unknown SKU $sku")
            MutableStateFlow(PurchaseStatus.NotInitialized)
        }

    private fun details(sku: String): Flow<ProductDetails> =
        (productDetails[sku] ?: MutableStateFlow(null)).filterNotNull()

    fun isPurchased(sku: String): Flow<Boolean> =
        purchaseState(sku).map { it is PurchaseStatus.ProAccount }

    fun isPurchasedState(sku: String): Flow<PurchaseStatus> = purchaseState(sku)

    /**
     * True once Play has returned the SKU's details and reported that the user does not own it.
     */
    fun canPurchase(sku: String): Flow<Boolean> =
        (productDetails[sku] ?: MutableStateFlow(null)).combine(purchaseState(sku)) { details, state ->
            details != null && state is PurchaseStatus.FreeAccount
        }

    fun getSkuTitle(sku: String): Flow<String> = details(sku).map { it.title }

    fun getSkuDescription(sku: String): Flow<String> = details(sku).map { it.description }

    /**
     * The recurring price of the subscription offer (its last pricing phase).
     */
    fun getSkuPrice(sku: String): Flow<String> = details(sku).map { details ->
        details.oneTimePurchaseOfferDetails?.formattedPrice
            ?: subscriptionOffer(details)?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
            ?: ""
    }

    companion object {
        private val TAG = BillingDataSource::class.java.simpleName

        private const val RECONNECT_DELAY_START_MS = 1_000L
        private const val RECONNECT_DELAY_MAX_MS = 15 * 60 * 1_000L

        @Volatile
        private var instance: BillingDataSource? = null

        /**
         * One data source per process; later calls return the first one and ignore their
         * arguments.
         */
        @JvmStatic
        fun getInstance(
            application: Application,
            defaultScope: CoroutineScope,
            knownSubscriptionSkus: Array<String>
        ): BillingDataSource =
            instance ?: synchronized(this) {
                instance ?: BillingDataSource(application, defaultScope, knownSubscriptionSkus)
                    .also { instance = it }
            }
    }
}
