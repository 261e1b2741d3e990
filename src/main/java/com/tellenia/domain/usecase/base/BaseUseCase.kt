package com.tellenia.domain.usecase.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseUseCase<Params, Type> {

    @Throws(Exception::class)
    protected abstract suspend fun execute(params: Params): Type

    // Runs execute on the IO dispatcher and wraps its outcome in a Result
    suspend operator fun invoke(params: Params): Result<Type> {
        return withContext(Dispatchers.IO) {
            // Any Throwable from execute, cancellation included, is returned as Result.failure
            // after its stack trace is printed.
            try {
                Result.success(execute(params))
            } catch (e: Throwable) {
                Result.failure(e)
            }.apply {
                exceptionOrNull()?.printStackTrace()
            }
        }
    }
}
