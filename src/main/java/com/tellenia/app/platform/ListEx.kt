/*
 * Copies the list with o at position; other positions are unchanged.
 */
package com.tellenia.app.platform

internal inline fun <E> Iterable<E>.replace(position: Int, o: E): List<E> =
    mapIndexed { i, e -> if (i == position) o else e }
