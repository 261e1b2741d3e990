/*
 * Gives feature view models shared paging settings, Rx subscription tracking and two thread pools,
 * all released together when the view model is cleared.
 */
package com.tellenia.app.aac

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    protected val disposables = CompositeDisposable()

    protected val basePagedListConfig: PagedList.Config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(20)
        .setPageSize(20)
        .build()

    /**
     * Search pages hold 50 items after a first load of 20, and a prefetch distance of 1 requests
     * the next page only when the last item is about to show.
     */
    protected val basePagedSearchListConfig: PagedList.Config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(20)
        .setPrefetchDistance(1)
        .setPageSize(50).build()


    protected val executor: ExecutorService =
        Executors.newFixedThreadPool(10)

    protected val searchExecutor: ExecutorService =
        Executors.newFixedThreadPool(5)

    /**
     * dispose cancels every subscription still held; shutdown lets queued tasks finish but rejects
     * new ones.
     */
    public override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        executor.shutdown()
        searchExecutor.shutdown()
    }
}
