package com.tellenia.app.fragment.search

import androidx.paging.PagingData
import com.tellenia.domain.model.collection.MovieCollection

/**
 * Добавление данных в пагинирующий адаптер, что приводит к отображению их пользователю
 * @param data Result data for displaying on the screen.
 */
internal suspend fun SearchFragment.submitCollectionsData(data: PagingData<MovieCollection>) =
    collectionsPagingAdapter.submitData(data)
