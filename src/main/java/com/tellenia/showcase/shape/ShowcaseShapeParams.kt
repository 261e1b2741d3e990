package com.tellenia.showcase.shape

/**
 * Size of the highlighted hole around a step's position.
 */
interface ShowcaseShapeParams {
    /** Width of the hole in pixels. */
    val widthInPx: Int

    /** Height of the hole in pixels. */
    val heightInPx: Int
}
