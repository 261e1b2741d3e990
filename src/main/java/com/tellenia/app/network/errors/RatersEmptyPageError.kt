/*
 * Throwable subclass holding a required, non-null message string.
 */
package com.tellenia.app.network.errors

class RatersEmptyPageError(override val message: String) : Throwable()
