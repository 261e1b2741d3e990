/*
 * Positions an element 20dp below a reference and 16dp in from the parent's start, with its width
 * set as a fraction of the parent.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConfirmPassFieldConstraint(
    private val confirmPassDivider: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(confirmPassDivider.bottom, 20.dp)
            start.linkTo(parent.start, 16.dp)

            // The element takes 30% of the parent's width, so a 360dp parent yields 108dp.
            width = Dimension.percent(.3f)
        }
    }
}
