/*
 * A private singleton no-argument callback whose invoke does nothing.
 */
package com.tellenia.app.fragment.register.ui

private object CreateAccountUiCallback3 : () -> Unit {
    override fun invoke() {
    }
}
