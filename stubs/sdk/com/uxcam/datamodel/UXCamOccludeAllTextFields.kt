// Stand-in for UXCam's text-field occlusion rule (not served by any registry): not the SDK.
package com.uxcam.datamodel

class UXCamOccludeAllTextFields(val screens: List<String>) {
    class Builder {
        private var screens: List<String> = emptyList()

        fun screens(screens: List<String>) = apply { this.screens = screens }
        fun build() = UXCamOccludeAllTextFields(screens)
    }
}
