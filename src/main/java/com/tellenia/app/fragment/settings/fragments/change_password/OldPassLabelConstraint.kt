/*
 * Places an element 20dp below a reference and centers it horizontally between the parent's edges,
 * leaving its width to its content.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OldPassLabelConstraint(
    private val oldPassLbl: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(oldPassLbl.bottom, 20.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
