package com.tellenia.domain.usecase.base

/**
 * Used when your use case doesn't need to return any value
 * and don't have parameters either
 */
abstract class NoParamsCompletableUseCase : NoParamsUseCase<Unit>()
