/*
 * Draws a horizontally scrollable row of level markers, one per entry in availableLevels, and
 * scrolls it to the user's current level. StepsProgressBar compares each level's progress with
 * currentStatus.progress to mark it completed or current. During layout it records where the
 * current level sits, and a LaunchedEffect animates the shared ScrollState to that spot. Step
 * paints each marker on a Canvas: a gray track, a blue fill, a circle holding the level icon and a
 * numbered label above it. getTranslatedStatus supplies the localized name used in that label.
 */
package com.tellenia.app.view

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tellenia.app.R
import com.tellenia.app.model.UserStatusModel
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@Composable
fun StepsProgressBar(
    progressItemWidth: Int,
    modifier: Modifier = Modifier,
    availableLevels: List<UserStatusModel>,
    currentStatus: UserStatusModel,
    scrollState: ScrollState,
    textFont: Typeface,
    activeTextColor: Int,
    defaultTextColor: Int
) {
    val coroutineScope = rememberCoroutineScope()
    // Starts at 0 and is set only by the current level's layout callback; because it is state,
    // each change restarts the LaunchedEffect keyed on it.
    var scrollToPosition by remember { mutableStateOf(0f) }

    Row(
        modifier = modifier
            .horizontalScroll(scrollState)
            .wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        availableLevels.forEach { userStatus ->
            Step(
                progressItemWidth = progressItemWidth,
                modifier = Modifier
                    .wrapContentWidth()
                    .height(100.dp)
                    .onGloballyPositioned { coordinates ->
                        // Remember where the current level sits so the row can scroll to it
                        if (userStatus.progress == currentStatus.progress) {
                            // Target is the current step's left edge in the row plus
                            // progressItemWidth taken as raw pixels, e.g. a step at x=600 with
                            // width 120 gives 720. If no level matches currentStatus.progress, the
                            // value stays 0.
                            scrollToPosition =
                                coordinates.positionInParent().x + progressItemWidth.toFloat()
                        }
                    },
                isCompleted = userStatus.progress < currentStatus.progress,
                isCurrent = userStatus.progress == currentStatus.progress,
                userStatusLevel = userStatus,
                textFont = textFont,
                activeTextColor = activeTextColor,
                defaultTextColor = defaultTextColor
            )
        }
    }
    // Runs once with 0 on first composition and again whenever the target changes. The animation
    // is launched in the remembered scope rather than the effect's own, so restarting the effect
    // does not cancel it; a later animateScrollTo takes over the ScrollState instead. Each scroll
    // waits 500 ms, then takes 1000 ms.
    LaunchedEffect(scrollToPosition){
        coroutineScope.launch {
            scrollState.animateScrollTo(
                value = scrollToPosition.roundToInt(),
                animationSpec = TweenSpec(durationMillis = 1000, delay = 500)
            )
        }
    }
}

@Composable
fun Step(
    progressItemWidth: Int,
    modifier: Modifier = Modifier,
    isCompleted: Boolean,
    isCurrent: Boolean,
    userStatusLevel: UserStatusModel,
    textFont: Typeface,
    activeTextColor: Int,
    defaultTextColor: Int
) {
    // Completed and current levels get the blue circle; later levels stay gray.
    val circleColor = colorResource(id = if (isCompleted || isCurrent) R.color.blue_follow_button else R.color.poster_gray_color)

    val lineColor = colorResource(id = R.color.blue_follow_button)
    val translatedStatus = getTranslatedStatus(userStatusLevel.name)
    Column(modifier = modifier) {
        Box(
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) {
            Canvas(
                modifier = Modifier
                    .width(progressItemWidth.dp)
                    .fillMaxHeight()
                    .align(Alignment.TopCenter)
            ) {
                var strokeProgressWidth = 0f
                val radius: Float
                val fontSize: Float
                // Sizes are raw canvas pixels: 48.sp.value is just 48f, with no density
                // conversion.
                radius = if (isCurrent) 48f else 32f
                fontSize =
                    if (isCurrent) 48.sp.value else 32.sp.value
                val canvas = drawContext.canvas.nativeCanvas
                // Only progress values 1 and 7 trim the track, so the first marker has no line to
                // its left and the seventh none to its right; any other level keeps the full
                // width.
                val startX = if (userStatusLevel.progress == 1) center.x else 0f
                val endX =
                    if (userStatusLevel.progress == 7) size.width / 2 else size.width
                // The bar is 10 px thick and runs from center.y downward, so it sits just below
                // the circle's middle.
                val strokeWidth = 10.dp.value
                val path = Path().apply {
                    addRect(Rect(
                        left = startX,
                        top = center.y,
                        right = endX,
                        bottom = center.y + strokeWidth
                    ))
                }
                val drawContext = this.drawContext
                val originalSize = drawContext.size

                // The clip limits the full-height blue rectangle to the track's shape; restoring
                // before the circle keeps the circle and text unclipped.
                drawContext.canvas.save()
                drawContext.transform.clipPath(path, ClipOp.Intersect)
                drawPath(path, color = Color.LightGray)

                // Fill widths are full for completed, half (up to the circle center) for current,
                // and 0 otherwise. For a current first level the track starts at the center, so
                // its half-width fill shows no blue.
                when {
                    isCompleted -> strokeProgressWidth = size.width
                    isCurrent -> strokeProgressWidth = size.width * 0.5f
                }

                drawRect(
                    color = lineColor,
                    topLeft = Offset.Zero,
                    size = Size(strokeProgressWidth, size.height)
                )
                drawContext.canvas.restore()
                drawContext.size = originalSize

                // Drawn after the track so it covers the line at the canvas center.
                drawCircle(circleColor, radius = radius)

                val text = userStatusLevel.icon
                val textX: Float = size.width / 2
                // Moving the baseline down by a third of the font size roughly centers the icon
                // glyph vertically, e.g. 16 px for the 48 px current size.
                val textY: Float = size.height / 2 + fontSize / 3
                val paint = Paint().apply {
                    textSize = fontSize
                    color = Color.White.toArgb()
                    textAlign = Paint.Align.CENTER
                }
                canvas.drawText(text, textX, textY, paint)

                // Produces labels such as "3. " followed by the translated name.
                val levelText =
                    String.format(
                        "%d. %s",
                        userStatusLevel.progress,
                        translatedStatus
                    )


                val levelTextX: Float = size.width / 2
                // The baseline sits 80 px above the center, clear of the circle, whose radius is
                // at most 48.
                val levelTextY = center.y - 80
                val fontSizeLevel = if (isCurrent) 40 else 36
                val levelTextPaint = Paint().apply {
                    textSize = fontSizeLevel.sp.value
                    typeface = textFont
                    color = if (isCurrent) {
                        activeTextColor
                    } else {
                        defaultTextColor
                    }
                    textAlign = Paint.Align.CENTER
                }

                canvas.drawText(levelText, levelTextX, levelTextY.toFloat(), levelTextPaint)
            }
        }
    }
}


/**
 * Maps stored English status names to localized titles and returns unknown names unchanged. The
 * resource numbers do not follow list order: "Cinephile" uses Status4 while "Film Buff" uses
 * Status3. It must be composable because stringResource reads the current resources.
 */
@Composable
fun getTranslatedStatus(status: String): String {
    return when (status) {
        "Newbie" -> stringResource(id = R.string.Status1_Title)
        "Movie Fan" -> stringResource(id = R.string.Status2_Title)
        "Cinephile" -> stringResource(id = R.string.Status4_Title)
        "Film Buff" -> stringResource(id = R.string.Status3_Title)
        "Film Geek" -> stringResource(id = R.string.Status5_Title)
        "Film Guru" -> stringResource(id = R.string.Status7_Title)
        "Critic" -> stringResource(id = R.string.Status6_Title)
        else -> status
    }
}
