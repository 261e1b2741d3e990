/*
 * Wraps a billing repository for purchase screens. It turns the repository's message, pro status
 * and per-sku streams into LiveData, and it passes purchase requests through. proState and
 * proSettingsState are plain holders that callers fill themselves.
 */
package com.tellenia.app.fragment.profile.vm

import android.app.Activity
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.android.billingclient.api.Purchase
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.billing.PurchaseStatus
import com.tellenia.app.fragment.profile.data.ProBillingRepository

class BillingViewModel(app: Application, private val billingRepo: ProBillingRepository) : BaseViewModel(app) {

    /**
     * Because this is a custom getter, each read calls getMessages() and wraps a new LiveData, so
     * read it once and keep the result.
     */
    val billingMessages: LiveData<Purchase>
        get() = billingRepo.getMessages().asLiveData()

    val proState = MutableLiveData<Int>()
    val proSettingsState = MutableLiveData<Int>()

    fun getSkuDetails( sku: String) = SkuDetails(sku, billingRepo)

    fun canBuySku( sku: String): LiveData<Boolean> = billingRepo.canPurchase(sku).asLiveData()

    fun isPurchased(sku: String): LiveData<Boolean> {
        return billingRepo.isPurchased(sku).asLiveData()
    }
    fun getProStatus(): LiveData<Int> {
        return billingRepo.proStatus.asLiveData()
    }
    fun getProStatusState(): LiveData<PurchaseStatus> {
        return billingRepo.proStatusState.asLiveData()
    }

    /**
     * The !! operators throw NullPointerException when activity or sku is null, so this does not
     * return false in that case.
     */
    fun buySku(activity: Activity?, sku: String?): Boolean {
        return billingRepo.buySku(activity!!, sku!!)
    }

    /**
     * Holds the title, description and price streams for one sku; getSkuDetails creates a new
     * instance on each call.
     */
    class SkuDetails(val sku: String, billingRepo: ProBillingRepository) {
        val title = billingRepo.getSkuTitle(sku).asLiveData()
        val description = billingRepo.getSkuDescription(sku).asLiveData()
        val price = billingRepo.getSkuPrice(sku).asLiveData()

    }

}
