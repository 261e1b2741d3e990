/*
 * Constraint block that places its child 20 dp below the referenced divider and 16 dp from the
 * parent's start, with its width set to 30 percent of the parent.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class OldPassDividerConstraints(
    private val oldPassDivider: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(oldPassDivider.bottom, margin = 20.dp)
            // Only the start edge is linked, so the child stays aligned to the start instead of
            // being centered.
            start.linkTo(parent.start, margin = 16.dp)
            width = Dimension.percent(0.3f)
        }
    }
}
