/*
 * Constraint block for a ConstraintLayout child that places it 20 dp below the referenced label
 * and centers it horizontally between the parent's start and end.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConfirmPassLabelConstraints(
    private val confirmPassLbl: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The top is tied to the label's bottom, so the child follows the label if the label
            // moves.
            top.linkTo(confirmPassLbl.bottom, margin = 20.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
