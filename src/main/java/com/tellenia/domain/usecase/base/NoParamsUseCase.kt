package com.tellenia.domain.usecase.base

/**
 * Used when your use case doesn't need to receive any params when called
 */
abstract class NoParamsUseCase<Type> : BaseUseCase<Unit, Type>() {
    /**
     * Supplies Unit as params; the outcome is still wrapped in Result.
     */
    suspend operator fun invoke() = invoke(Unit)
}
