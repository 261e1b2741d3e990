// Stand-in for Google Mobile Ads' AdLoader (no usable build is served): not the SDK.
// Plain: loadAds never delivers an ad, so the forNativeAd callback is never called.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor() {
    fun loadAds(request: AdRequest, maxNumberOfAds: Int) = Unit

    class Builder(context: Context, adUnitId: String) {
        fun forNativeAd(listener: (NativeAd) -> Unit) = this
        fun build() = AdLoader()
    }
}
