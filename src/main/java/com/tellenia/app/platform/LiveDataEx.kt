/*
 * Turns a LiveData into an RxJava Flowable. Each subscription adds a forever observer that passes
 * on non-null values, and cancelling removes that observer. Under backpressure only the latest
 * value is kept.
 */
package com.tellenia.app.platform

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.MainThreadDisposable

fun <T : Any> LiveData<T>.toFlowable(): Flowable<T> {
    val flowable = Flowable.create<T>({ emitter: FlowableEmitter<T> ->
        val onValueChangedObserver = Observer<T> {
            if (it != null)
                emitter.onNext(it)
        }
        observeForever(onValueChangedObserver)
        // MainThreadDisposable runs onDispose on the main thread, where LiveData allows observer
        // removal.
        emitter.setCancellable {
            object : MainThreadDisposable() {
                override fun onDispose() {
                    removeObserver(onValueChangedObserver)
                }
            }.dispose()
        }

    }, BackpressureStrategy.LATEST)
    return flowable
}
