package com.tellenia.app.commonUi

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Provides custom popup position logic to manage the display of the popup relative to the anchor element.
 *
 * @property contentOffset An offset applied to the popup relative to the anchor.
 * @property density The density of the screen, used for converting DpOffset to PxInt.
 * @property onPopupPositionFound A callback that is triggered when the popup position is calculated.
 */
internal data class CustomPopupPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPopupPositionFound: (Alignment.Horizontal, Boolean) -> Unit
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Dp offsets are rounded to whole pixels once here, so all the edge and fit checks below
        // work in the same pixel units as the bounds.
        val contentOffsetX = with(density) { contentOffset.x.roundToPx() }
        val contentOffsetY = with(density) { contentOffset.y.roundToPx() }

        // True when the popup, placed at the anchor's left edge plus the offset, ends before the
        // window's right edge. Example: left 100, width 400, window 1080 gives 500 < 1080.
        val canLeftEdgeAlignedStart =
            anchorBounds.left + contentOffsetX + popupContentSize.width < windowSize.width
        val canLeftEdgeAlignedEnd =
            anchorBounds.left - contentOffsetX - popupContentSize.width > 0

        val midPaddingOffset = popupContentSize.width / 2
        // Half the anchor width, so anchor left plus this value is the anchor's horizontal centre.
        val middleAnchoredLeft = ((anchorBounds.right - anchorBounds.left) / 2)
        // Both halves must fit strictly. With centre 200 and a 400-wide popup, 200 - 200 = 0 is
        // not > 0, so this is false.
        val canLeftEdgeAlignedMid =
            ((anchorBounds.left + middleAnchoredLeft) +
                    midPaddingOffset < windowSize.width &&
                    (anchorBounds.left + middleAnchoredLeft) - midPaddingOffset >
                    0)

        val leftEdgeX = anchorBounds.left - contentOffsetX
        val midX = anchorBounds.left + middleAnchoredLeft - midPaddingOffset + contentOffsetX
        val rightEdgeX =
            anchorBounds.right + contentOffsetX - popupContentSize.width
        val contentHeight = popupContentSize.height

        // True if the popup height fits above the anchor's top, or if the anchor top is below the
        // window.
        val hasEnoughSpace =
            (anchorBounds.top - contentHeight > 0 ||
                    anchorBounds.top > windowSize.height)

        val endEdgeY = anchorBounds.top - contentOffsetY - popupContentSize.height
        val centerY = anchorBounds.top - popupContentSize.height / 2
        val startEdgeY = anchorBounds.bottom + contentOffsetY
        // Pins the popup's bottom to the window's bottom. This is the last candidate tried before
        // falling back to endEdgeY.
        val secondAttemptEdgeY = windowSize.height - popupContentSize.height

        // Take the first vertical position that keeps the popup inside the window
        val y = sequenceOf(
            if (hasEnoughSpace) startEdgeY else endEdgeY,
            centerY,
            secondAttemptEdgeY
        ).firstOrNull { it >= 0 && it + contentHeight <= windowSize.height } ?: endEdgeY

        val horizontalOffset = getHorizontalOffset(
            canLeftEdgeAlignedEnd,
            canLeftEdgeAlignedStart,
            canLeftEdgeAlignedMid,
            leftEdgeX,
            rightEdgeX,
            midX
        )
        // The callback runs on every position calculation and reports the chosen alignment and
        // hasEnoughSpace. The result's second value becomes the returned x.
        onPopupPositionFound(horizontalOffset.first, hasEnoughSpace)
        return IntOffset(horizontalOffset.second, y)
    }
}
