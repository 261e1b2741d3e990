/*
 * Places an element in the band between one reference's bottom and another's top, stretching from
 * a vertical barrier to the parent's end.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class OldPassDividerConstraint(
    private val oldPassDivider: ConstrainedLayoutReference,
    private val newPassDivider: ConstrainedLayoutReference,
    private val barrier: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(oldPassDivider.bottom)
            end.linkTo(parent.end)
            bottom.linkTo(newPassDivider.top)
            // Linking start to the barrier keeps the element clear of the elements the barrier is
            // built from, and fillToConstraints then sizes its width to the remaining space.
            start.linkTo(barrier)

            width = Dimension.fillToConstraints
        }
    }
}
