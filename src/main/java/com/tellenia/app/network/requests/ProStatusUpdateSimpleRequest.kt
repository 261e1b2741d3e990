/*
 * Reduced pro-status update: only user_id and proActive must be given; android_device and
 * lastProUnSubscribe default to null.
 */
package com.tellenia.app.network.requests

data class ProStatusUpdateSimpleRequest(
    val user_id: Long,
    val proActive: Int,
    val android_device: Int? = null,
    val lastProUnSubscribe: Long? = null
)
