/*
 * Throwable that EmptyBodyResponseInterceptor throws when the server answers 204.
 */
package com.tellenia.app.network.errors

class RatersEmptyError(override val message: String) : Throwable()
