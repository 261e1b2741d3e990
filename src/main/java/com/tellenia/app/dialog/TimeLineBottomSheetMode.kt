/*
 * Maps integer codes to timeline bottom-sheet modes; unknown codes fall back to SHARE.
 */
package com.tellenia.app.dialog

enum class TimeLineBottomSheetMode(val type: Int) {
    RATE(1),
    TO_WATCH(2),
    SHARE(3),
    FEED(4);

    companion object {
        fun from(value: Int) = TimeLineBottomSheetMode.values().find { it.type == value } ?: SHARE
    }

}
