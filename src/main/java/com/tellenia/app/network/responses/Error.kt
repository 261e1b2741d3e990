/*
 * Wraps an optional list of password messages, and the list itself may be null.
 */
package com.tellenia.app.network.responses

data class Error(val password: List<String>?)
