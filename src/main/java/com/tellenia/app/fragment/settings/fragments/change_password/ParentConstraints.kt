/*
 * Stateless constraint block that pins its child to the parent's top and centers it horizontally
 * between the parent's start and end, with no margins.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import androidx.constraintlayout.compose.ConstrainScope

internal class ParentConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
