package com.tellenia.app.fragment.profile.fragments.ratelist.data

import com.tellenia.app.fragment.profile.data.FeedPageDataSource
import com.tellenia.app.network.RatersAdmin
import com.tellenia.domain.local.LocalStorage

/**
 * Pages the ratings of authorId, 20 per page.
 * The user id falls back to -1 and the locale to "en" when none is stored.
 */
class RatelistSource(
    val ratersAdmin: RatersAdmin,
    val localStorage: LocalStorage,
    val authorId: Long?
) : FeedPageDataSource({ page ->
    ratersAdmin.getUserRatingsList(localStorage.user?.id ?: -1, authorId, page, localStorage.locale ?: "en")
})
