/*
 * A private singleton handler that accepts a CreateAccountEvent and does nothing with it.
 */
package com.tellenia.app.fragment.register.ui

import com.tellenia.app.fragment.register.CreateAccountEvent

private object CreateAccountEventHandler : (CreateAccountEvent) -> Unit {
    override fun invoke(it: CreateAccountEvent) {
    }
}
