package com.tellenia.domain.usecase.base

/**
 * Used when your use case doesn't need to receive any params when called
 */
abstract class NoParamsObservableUseCase<T> : SubjectUseCase<Unit, T>() {
    /**
     * Repeat calls send Unit again, which distinctUntilChanged drops, so nothing restarts.
     */
    operator fun invoke() = invoke(Unit)
}
