/*
 * Places an element 20dp below a reference and centers it horizontally, since both start and end
 * are tied to the parent and no width is set.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NewPassLabelConstraint(
    private val newPassLbl: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(newPassLbl.bottom, 20.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
