/*
 * Exposes a nullable String stored in SharedPreferences under a fixed key as a delegated property,
 * defaulting to null if the key is absent.
 */
package com.tellenia.data.local

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreference(
    private val preferenceKey: String,
    private val sharedPreferences: SharedPreferences,
    private val defaultValue: String? = null
) : ReadWriteProperty<Any, String?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return sharedPreferences.getString(preferenceKey, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        with(sharedPreferences.edit()) {
            // Putting null removes the key under the SharedPreferences contract, so the next read
            // returns defaultValue.
            putString(preferenceKey, value)
            apply()
        }
    }
}
