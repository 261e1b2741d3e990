// Stand-in for Google Mobile Ads (com.google.android.gms.ads; no usable build is served): not the SDK.
// Plain: initializing does nothing and no ad is ever delivered.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) = Unit
}
