/*
 * Gives each show mode an integer code; from turns a code back into a mode, and any unlisted
 * value, e.g. 0, becomes UNKNOWN.
 */
package com.tellenia.app.dialog

enum class ShowMode(val value: Int) {
    RATE(1),
    TO_WATCH(2),
    IGNORE(3),
    UNKNOWN(-1),
    ;
    companion object {
        fun from(value: Int): ShowMode {
            return when(value) {
                1 -> RATE
                2 -> TO_WATCH
                3 -> IGNORE
                else -> UNKNOWN
            }
        }
    }
}
