/*
 * Singleton zero-argument callback whose invoke returns Unit and has no effect.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import kotlin.Unit
import kotlin.jvm.functions.Function0

private object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
