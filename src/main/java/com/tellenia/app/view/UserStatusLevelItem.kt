/*
 * Draws a horizontally scrolling row of user status levels, each shown as a circle icon with a
 * numbered title above it and connector lines on both sides. UserStatusProgressBar compares each
 * level's progress number with the current status to mark it completed, current or upcoming, and
 * passes those flags to UserStatusLevelItem, which picks colors, icon size and line fill from
 * them. getTranslatedStatusName swaps known English status names for localized strings. After the
 * row first appears, it scrolls so the level just before the current one comes first.
 */
package com.tellenia.app.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.tellenia.app.R
import com.tellenia.app.model.UserStatusModel

@Composable
fun UserStatusProgressBar(
    modifier: Modifier = Modifier,
    availableLevels: List<UserStatusModel>,
    currentStatus: UserStatusModel
) {
    // Hoisted so the LaunchedEffect below can move the row after it is laid out.
    val scrollState = rememberLazyListState()
    // Each item is 26% of the screen width; on a 360dp screen that is 93.6dp, so only about three
    // items fit next to the 32dp side padding.
    val screenWidth = LocalConfiguration.current.screenWidthDp

    LazyRow(
        modifier = modifier.padding(start = 32.dp, end = 32.dp),
        state = scrollState
    ) {
        // Levels are classified by their progress value, not by list position, so any level
        // sharing the current progress value is also drawn as current.
        itemsIndexed(availableLevels) { index, item ->
            UserStatusLevelItem(
                modifier = Modifier.width((screenWidth * 0.26).dp),
                isCompleted = item.progress < currentStatus.progress,
                isCurrent = item.progress == currentStatus.progress,
                isLastLevel = index == availableLevels.lastIndex,
                isFirstLevel = index == 0,
                userStatusLevel = item
            )
        }
    }

    // Keyed on Unit, so it runs once when the row enters composition; a later change to
    // currentStatus does not scroll again.
    LaunchedEffect(Unit) {
        // Scroll so that the level before the current one is the first visible item
        val currentStatusIndex = availableLevels.indexOfFirst { it.progress == currentStatus.progress - 1 }
        // indexOfFirst gives -1 when no level has progress one below the current one, for example
        // when the current level is the first; coercing to 0 then scrolls to the start.
        scrollState.animateScrollToItem(currentStatusIndex.coerceAtLeast(0))
    }
}

@Composable
fun UserStatusLevelItem(
    modifier: Modifier = Modifier,
    isCompleted: Boolean,
    isCurrent: Boolean,
    isLastLevel: Boolean,
    isFirstLevel: Boolean,
    userStatusLevel: UserStatusModel
) {
    // Only upcoming levels get a gray circle; completed and current levels share the same blue.
    val innerCircleColor: Color = if (isCompleted.not() && isCurrent.not()) {
        colorResource(R.color.poster_gray_color)
    } else {
        colorResource(R.color.blue_follow_button)
    }
    val statusName = getTranslatedStatusName(userStatusLevel.name)
    // The current check comes first, so it wins if a level is somehow flagged both current and
    // completed.
    val titleTextColor = when {
        isCurrent -> colorResource(R.color.bottom_menu)
        isCompleted -> colorResource(R.color.raters_description_color)
        else -> colorResource(R.color.poster_gray_color)
    }
    val iconFontSize = when {
        isCurrent -> 32.sp
        isCompleted -> 16.sp
        else -> 14.sp
    }

    // Fixed 100dp height gives the title room above the vertically centered icon.
    ConstraintLayout(
        modifier = modifier.height(100.dp)
    ) {
        // Both lines are tied to the icon's edges, so they stretch from the item borders to the
        // circle and meet neighbouring items' lines.
        val (title, icon, leftLine, rightLine) = createRefs()

        Text(
            modifier = Modifier.constrainAs(title) {
                centerHorizontallyTo(icon)
                bottom.linkTo(icon.top, margin = 8.dp)
            },
            text = String.format("%d. %s", userStatusLevel.progress, statusName),
            color = titleTextColor,
            fontSize = 12.sp,
            fontFamily = FontFamily(
                Font(R.font.montserrat_bold, FontWeight.Bold)
            ),
            fontWeight = FontWeight.Bold,
        )

        LinearProgressIndicator(
            modifier = Modifier.constrainAs(leftLine) {
                width = Dimension.fillToConstraints
                start.linkTo(parent.start)
                end.linkTo(icon.start)
                centerVerticallyTo(parent)
            },
            progress = if (isCompleted || isCurrent) 1.0f else 0.0f,
            color = if (isFirstLevel.not()) {
                colorResource(R.color.blue_follow_button)
            } else {
                Color.Transparent
            },
            backgroundColor = if (isFirstLevel.not()) {
                colorResource(R.color.poster_gray_color)
            } else {
                Color.Transparent
            }
        )
        LinearProgressIndicator(
            modifier = Modifier
                .constrainAs(rightLine) {
                    width = Dimension.fillToConstraints
                    start.linkTo(icon.end)
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
                .alpha(if (isLastLevel) 0.0f else 1.0f),
            progress = if (isCompleted) 1.0f else 0.0f,
            color = if (isLastLevel.not()) {
                colorResource(R.color.blue_follow_button)
            } else {
                Color.Transparent
            },
            backgroundColor = if (isLastLevel.not()) {
                colorResource(R.color.poster_gray_color)
            } else {
                Color.Transparent
            }
        )

        Box(
            modifier = Modifier
                .background(innerCircleColor, shape = CircleShape)
                .constrainAs(icon) {
                    centerHorizontallyTo(parent)
                    centerVerticallyTo(parent)
                }
                // Little trick for not scaling the component, but instead wrapping it is wider
                // so that it is always a circle
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // A child measured at 40 by 52 gives a 52 by 52 box, with the child placed 6
                    // to the right and 0 down.
                    val diameter = maxOf(placeable.height, placeable.width)
                    layout(diameter, diameter) {
                        placeable.placeRelative(
                            (diameter - placeable.width) / 2,
                            (diameter - placeable.height) / 2
                        )
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier.padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 6.dp),
                text = userStatusLevel.icon,
                color = Color.White,
                fontSize = iconFontSize,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun getTranslatedStatusName(status: String): String {
    // Unmatched names, including different capitalization, are shown as received; the resource
    // numbers do not follow the order of the cases.
    return when(status) {
        "Newbie" -> stringResource(R.string.Status1_Title)
        "Movie Fan" -> stringResource(R.string.Status2_Title)
        "Cinephile" -> stringResource(R.string.Status4_Title)
        "Film Buff" -> stringResource(R.string.Status3_Title)
        "Film Geek" -> stringResource(R.string.Status5_Title)
        "Film Guru" -> stringResource(R.string.Status7_Title)
        "Critic" -> stringResource(R.string.Status6_Title)
        else -> status
    }
}
