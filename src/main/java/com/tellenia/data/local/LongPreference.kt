/*
 * Exposes a Long stored in SharedPreferences under a fixed key as a nullable delegated property,
 * with null written as a sentinel value.
 */
package com.tellenia.data.local

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreference(
    private val preferenceKey: String,
    private val sharedPreferences: SharedPreferences,
    private val defaultValue: Long,
) : ReadWriteProperty<Any, Long?> {

    /**
     * The result is never null despite the nullable type: an absent key yields defaultValue, and a
     * stored null reads back as -1.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Long? =
        sharedPreferences.getLong(preferenceKey, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long?) {
        with(sharedPreferences.edit()) {
            // A null value is stored as -1
            putLong(preferenceKey, value ?: -1L)
            apply()
        }
    }

}
