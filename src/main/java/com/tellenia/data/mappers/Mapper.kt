/*
 * Generic suspending contract that converts one value of type F into T.
 */
package com.tellenia.data.mappers

interface Mapper<F, T> {

    suspend fun map(from: F): T
}
