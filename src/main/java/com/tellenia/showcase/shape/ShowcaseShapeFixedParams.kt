package com.tellenia.showcase.shape

/**
 * A hole of a fixed size.
 */
class ShowcaseShapeFixedParams(
    override val widthInPx: Int,
    override val heightInPx: Int
) : ShowcaseShapeParams
