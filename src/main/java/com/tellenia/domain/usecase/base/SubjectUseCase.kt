package com.tellenia.domain.usecase.base

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * Used when your use case needs to provide some data and that data may as well change
 * during application life circle
 */
abstract class SubjectUseCase<P : Any, T> {
    // Internally maintains the latest value
    private val paramState: MutableSharedFlow<P> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Emits nothing before the first invoke. New params cancel the running observable; equal
     * consecutive params or values are skipped.
     */
    val flow: Flow<T> = paramState
        .distinctUntilChanged()
        .transformLatest { params -> emitAll(createObservable(params)) }
        .distinctUntilChanged()

    operator fun invoke(params: P) {
        // Never suspends or fails, since DROP_OLDEST discards the oldest buffered params.
        paramState.tryEmit(params)
    }

    protected abstract fun createObservable(params: P): Flow<T>
}
