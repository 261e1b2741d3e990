/*
 * Holds one purchase record; token, type and nextProAutoSubscribe must be passed, other fields
 * default, purchaseState to -1.
 */
package com.tellenia.app.network.responses

data class PurchaseModel(
    val purchaseId: String = "",
    val purchaseTime: Long = 0L,
    val purchaseState: Int = -1,
    val sku: String = "",
    val isAutoRenewing: Boolean = false,
    val isAcknowledged: Boolean = false,
    val purchaseToken: String,
    val purchaseType: String,
    val nextProAutoSubscribe: Long
) {
}
