package com.tellenia.domain.usecase.base

/**
 * Used when your use case doesn't need to return any value
 */
abstract class CompletableUseCase<Params> : BaseUseCase<Params, Unit>()
