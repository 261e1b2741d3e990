// Stand-in for UXCam's configuration (com.uxcam.datamodel.UXConfig, not served by any registry): not the SDK.
package com.uxcam.datamodel

/**
 * Holds what its Builder was given; by default no occlusions, automatic screen tagging on,
 * improved capture off.
 */
class UXConfig(
    val appKey: String,
    val occlusions: List<UXCamOccludeAllTextFields>,
    val automaticScreenNameTagging: Boolean,
    val improvedScreenCapture: Boolean
) {
    class Builder(private val appKey: String) {
        private var occlusions: List<UXCamOccludeAllTextFields> = emptyList()
        private var automaticScreenNameTagging = true
        private var improvedScreenCapture = false

        fun occlusions(occlusions: List<UXCamOccludeAllTextFields>) = apply { this.occlusions = occlusions }
        fun enableAutomaticScreenNameTagging(enable: Boolean) = apply { automaticScreenNameTagging = enable }
        fun enableImprovedScreenCapture(enable: Boolean) = apply { improvedScreenCapture = enable }
        fun build() = UXConfig(appKey, occlusions, automaticScreenNameTagging, improvedScreenCapture)
    }
}
