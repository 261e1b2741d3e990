/*
 * Places an element between one reference's bottom and another's top, spanning from a vertical
 * barrier to the parent's end; because the class implements the function type, an instance can
 * serve as a constraint lambda.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConfirmPassDividerConstraint(
    private val confirmPassDivider: ConstrainedLayoutReference,
    private val confirmPassFooter: ConstrainedLayoutReference,
    private val barrier: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(confirmPassDivider.bottom)
            end.linkTo(parent.end)
            bottom.linkTo(confirmPassFooter.top)
            start.linkTo(barrier)

            // The width becomes the gap from the barrier to the parent's end: a barrier at 120dp
            // in a 400dp parent gives 280dp.
            width = Dimension.fillToConstraints
        }
    }
}
