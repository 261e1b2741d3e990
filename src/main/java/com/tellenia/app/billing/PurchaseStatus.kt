package com.tellenia.app.billing

import com.android.billingclient.api.Purchase

/**
 * What Google Play reports for one SKU.
 */
sealed class PurchaseStatus {
    /**
     * Google Play has not answered a purchases query yet: no connection, or the query failed.
     */
    object NotInitialized : PurchaseStatus()

    /**
     * Google Play answered and holds no completed purchase of the SKU.
     */
    object FreeAccount : PurchaseStatus()

    /**
     * Google Play holds a completed purchase of the SKU.
     */
    data class ProAccount(val purchase: Purchase) : PurchaseStatus()
}
