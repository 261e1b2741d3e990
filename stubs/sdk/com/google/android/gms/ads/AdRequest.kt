// Stand-in for Google Mobile Ads' AdRequest (no usable build is served): not the SDK.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
