/*
 * Property delegate that keeps a Boolean in SharedPreferences under one key: each read calls
 * getBoolean, which returns the default while the key is absent, and each write goes through an
 * editor.
 */
package com.tellenia.data.local

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreference(
    private val preferenceKey: String,
    private val sharedPreferences: SharedPreferences,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return sharedPreferences.getBoolean(preferenceKey, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(preferenceKey, value)
            // apply changes the in-memory values at once and writes to disk in the background,
            // giving no success result.
            apply()
        }
    }
}
