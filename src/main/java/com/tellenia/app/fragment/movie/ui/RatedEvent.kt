/*
 * Carries an id together with two flags, rateState and watchState.
 */
package com.tellenia.app.fragment.movie.ui

data class RatedEvent(val id: Long, val rateState: Boolean, val watchState: Boolean)
