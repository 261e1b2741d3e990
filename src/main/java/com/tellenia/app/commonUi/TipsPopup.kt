/*
 * Shows a dismissible popup whose content scales and fades in or out around a pivot that follows
 * where the popup was placed. CustomPopup keeps a MutableTransitionState whose target follows
 * state.isVisible. It keeps the Popup composed while either the current or the target value is
 * true, so the exit animation can finish. The callback it hands to CustomPopupPositionProvider
 * writes the alignment and vertical side back into PopupState, and that state sets the transform
 * origin that CustomPopupContent animates around. getHorizontalOffset picks a horizontal alignment
 * and x offset from three fit flags.
 */
package com.tellenia.app.commonUi

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.animation.core.MutableTransitionState
import kotlin.Pair

@Composable
fun CustomPopup(
    state: PopupState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    properties: PopupProperties = PopupProperties(focusable = true),
    popupContent: @Composable ColumnScope.() -> Unit
) {
    val expandedStates = remember { MutableTransitionState(false) }
    // Setting the target on every recomposition starts the animation toward the new visibility,
    // while currentState lags behind until the animation settles.
    expandedStates.targetState = state.isVisible

    // After hiding, both values become false only once the exit animation ends, and only then does
    // the Popup leave composition.
    if (expandedStates.currentState || expandedStates.targetState) {
        val density = LocalDensity.current

        val onPositionChanged = { horizontalAlignment: Alignment.Horizontal, isTop: Boolean ->
            state.horizontalAlignment = horizontalAlignment
            state.isTop = !isTop
        }

        Popup(
            popupPositionProvider = CustomPopupPositionProvider(
                offset,
                density,
                onPositionChanged
            ),
            onDismissRequest = onDismiss,
            properties = properties
        ) {

            // Pivot x is 0 for Start, 0.5 for CenterHorizontally and 1 for any other alignment,
            // End included; pivot y is 1 (bottom edge) when state.isTop is true, otherwise 0.
            val transformOrigin = TransformOrigin(

                when (state.horizontalAlignment) {
                    Alignment.Start -> {
                        0.0f
                    }

                    Alignment.CenterHorizontally -> {
                        0.5f
                    }

                    else -> {
                        1.0f
                    }
                },
                when (state.isTop) {
                    true -> {
                        1.0f
                    }

                    else -> {
                        0.0f
                    }
                },
            )

            CustomPopupContent(
                expandedStates,
                transformOrigin,
                modifier,
                popupContent
            )
        }
    }
}

@Composable
private fun CustomPopupContent(

    expandedStates: MutableTransitionState<Boolean>,
    transformOrigin: TransformOrigin,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {

    val transition = updateTransition(expandedStates, label = "Popup")

    // Both branches use a 200 ms tween, so entering and exiting take the same time; scale runs
    // from 0 to 1 on show and back on hide.
    val scale by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(200)
            } else {
                tween(200)
            }
        },
        label = "Popup Scale"
    ) {
        if (it) 1f else 0f
    }

    val alpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(200)
            } else {
                tween(200)
            }
        },
        label = "Popup Alpha"
    ) {
        if (it) 1f else 0f
    }

    // graphicsLayer scales and fades the drawn surface around the pivot without changing its
    // measured size.
    Surface(
        modifier = Modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
            this.alpha = alpha
            this.transformOrigin = transformOrigin
        },
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
                .background(
                    color = MaterialTheme.colors.secondary,
                    shape = RoundedCornerShape(8.dp)
                ),
            content = content
        )
    }
}

internal fun getHorizontalOffset(
    isFitsStart: Boolean,
    isFitsEnd: Boolean,
    isFitsCenter: Boolean,
    endPlacementOffset: Int,
    startPlacementOffset: Int,
    centerPlacementOffset: Int
): Pair<Alignment.Horizontal, Int> {

    // The three lists are parallel by index: index 0 pairs Start with endPlacementOffset and
    // isFitsEnd, 1 pairs CenterHorizontally with the center values, and 2 pairs End with
    // startPlacementOffset and isFitsStart.
    val alignments = listOf(
        Alignment.Start,
        Alignment.CenterHorizontally,
        Alignment.End
    )
    val xOffsets = listOf(
        // First on start
        endPlacementOffset,
        // Second in center
        centerPlacementOffset,
        // Third on end
        startPlacementOffset
    )
    val xFits = listOf(
        isFitsEnd,
        isFitsCenter,
        isFitsStart
    )

    // The first index whose flag is true wins, checked 0, 1, 2; with isFitsEnd false and
    // isFitsCenter true the result is CenterHorizontally to centerPlacementOffset.
    val fittedAlignment = alignments.indices.mapNotNull {
        val fit = xFits[it]
        if (fit) alignments[it] to xOffsets[it] else null
    }.firstOrNull()
    if (fittedAlignment != null) return fittedAlignment

    // Only reached when every flag is false, so both tests fail and the result is always
    // CenterHorizontally with centerPlacementOffset.
    val index = if (isFitsStart) 0 else if (isFitsEnd) 2 else 1
    return alignments[index] to xOffsets[index]
}
