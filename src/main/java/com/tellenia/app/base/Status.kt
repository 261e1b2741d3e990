/*
 * Sealed status with four states; only Failure carries its Throwable.
 */
package com.tellenia.app.base

sealed class Status {
    object Idle : Status()
    object Loading : Status()
    class Failure(val error: Throwable) : Status()
    object Success : Status()
}
