package com.tellenia.app.fragment.profile.fragments.reviews.data

import com.tellenia.app.fragment.profile.data.FeedPageDataSource
import com.tellenia.app.network.RatersApi
import com.tellenia.domain.local.LocalStorage

/**
 * Pages the reviews written by the author id, 20 per page.
 * The user id falls back to -1 and the locale to "en" when none is stored.
 */
class ReviewsDataSource(
    val ratersApi: RatersApi,
    val localStorage: LocalStorage,
    val id: Long
) : FeedPageDataSource({ page ->
    ratersApi.getOwnReviews(localStorage.user?.id ?: -1, id, page, 20, localStorage.locale ?: "en")
})
