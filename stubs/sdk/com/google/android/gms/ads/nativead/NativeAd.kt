// Stand-in for Google Mobile Ads' NativeAd (no usable build is served): not the SDK. No instance is ever delivered.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

abstract class NativeAd {
    abstract val headline: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val price: String?
    abstract val store: String?
    abstract val starRating: Double?
    abstract val advertiser: String?
    abstract fun destroy()

    abstract class Image {
        abstract val drawable: Drawable?
    }
}
