/*
 * Throwable subclass whose only state is an optional message.
 */
package com.tellenia.app.network.errors

class FeedEnded(override val message: String?) : Throwable()
