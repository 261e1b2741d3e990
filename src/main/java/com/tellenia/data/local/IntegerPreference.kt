/*
 * Exposes an Int stored in SharedPreferences under a fixed key as a delegated property, where
 * reads fall back to defaultValue if the key is absent.
 */
package com.tellenia.data.local

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntegerPreference(
    private val preferenceKey: String,
    private val sharedPreferences: SharedPreferences,
    private val defaultValue: Int
) : ReadWriteProperty<Any, Int> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        return sharedPreferences.getInt(
            preferenceKey,
            defaultValue
        )
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        with(sharedPreferences.edit()) {
            putInt(preferenceKey, value)
            // apply updates the in-memory values at once and writes to disk in the background, so
            // the next getValue already sees the new number.
            apply()
        }
    }
}
