/*
 * Empty item-click handler, so clicks routed to it do nothing.
 */
package com.tellenia.app.fragment.movie.ui

internal val MovieToWatchAdapterCallback: () -> Unit = {}
