// Stand-in for the UXCam session-recording SDK (com.uxcam, not served by any registry): not the SDK.
// It keeps what it is told; nothing is recorded or sent.
package com.uxcam

import android.view.View
import com.uxcam.datamodel.UXConfig

object UXCam {
    var startedWith: UXConfig? = null
    var identity: String? = null
    var taggedScreen: String? = null
    val occludedViews = mutableListOf<View>()

    @JvmStatic
    fun startWithConfiguration(config: UXConfig) {
        startedWith = config
    }

    @JvmStatic
    fun setUserIdentity(identity: String?) {
        this.identity = identity
    }

    @JvmStatic
    fun tagScreenName(name: String) {
        taggedScreen = name
    }

    @JvmStatic
    fun occludeSensitiveView(view: View) {
        occludedViews += view
    }
}
