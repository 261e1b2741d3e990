package com.tellenia.app.fragment.profile.fragments.watchlist.data

import com.tellenia.app.fragment.profile.data.FeedPageDataSource
import com.tellenia.app.network.RatersAdmin
import com.tellenia.domain.local.LocalStorage

/**
 * Pages the watch list of authorId, 20 movies per page.
 * The user id falls back to -1 and the locale to "en" when none is stored.
 */
class WatchListDataSource(
    val ratersAdmin: RatersAdmin,
    val localStorage: LocalStorage,
    val authorId: Long?
) : FeedPageDataSource({ page ->
    ratersAdmin.getUserWatchList(localStorage.user?.id ?: -1, authorId, page, localStorage.locale ?: "en")
})
