/*
 * Immutable pro-status update; user_id, proActive, subscribeType and purchase_ref must be given,
 * while the three Long? fields and android_device default to null when omitted.
 */
package com.tellenia.app.network.requests

data class ProStatusUpdateRequest(
    val user_id: Long,
    val proActive: Int,
    val subscribeType: String,
    val firstProSubscribe: Long? = null,
    val lastProSubscribe: Long? = null,
    val nextProAutosubscribe: Long? = null,
    val android_device: Int? = null,
    val purchase_ref: String
)
