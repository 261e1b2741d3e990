/*
 * A private singleton no-argument callback whose invoke does nothing.
 */
package com.tellenia.app.fragment.register.ui

private object CreateAccountContentCallback6 : () -> Unit {
    override fun invoke() {
    }
}
