/*
 * Pages a user's notifications from the admin notifications API for the Paging library. load turns
 * a page number, starting at 1, into one request, maps each item to a domain Notification and
 * links the pages by number. getRefreshKey picks the page to reload around the position last
 * viewed.
 */
package com.tellenia.data.repository.notifications

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tellenia.data.api.NotificationsApiAdmin
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.model.notification.Notification

class NotificationsDataSource(
    private val notificationsApiAdmin: NotificationsApiAdmin,
    private val userId: Long
) : PagingSource<Int, Notification>() {

    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The anchor's page number is recovered from a neighbour key. For example, prevKey 2
            // gives 3, and the first page (prevKey null, nextKey 2) gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notification> {
        val page = params.key ?: 1
        return try {
            val response = notificationsApiAdmin.getUserNotifications(userId, page)

            val data = response.data.map {
                Mappers.mapToNotification(it)
            }

            // The list ends at the first empty page, since the response is read for no total
            // count.
            LoadResult.Page(
                data = data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (data.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            // Any exception, including one thrown by the mapper, becomes an error result for the
            // Pager instead of propagating.
            LoadResult.Error(e)
        }
    }
}
