/*
 * Thin wrapper over the app's private SharedPreferences file, which is opened lazily on first
 * access. Each put or remove opens its own editor and commits with apply, so the disk write is
 * asynchronous while later reads see the new value at once.
 */
package de.fenrorel.lounge.data

import android.content.Context
import android.content.SharedPreferences

@Suppress("TooManyFunctions")
open class PreferencesStorage(
    private val context: Context,
) {

    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            AppPreferences.APP_SHARED_PREFERENCE_FILE,
            Context.MODE_PRIVATE,
        )
    }

    open operator fun contains(key: String): Boolean = sharedPreferences.contains(key)

    /**
     * Per SharedPreferences, a null value removes the key.
     */
    open fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    open fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    open fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    open fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Like the other getters, this throws ClassCastException if the key holds a different type.
     */
    open fun getString(key: String, defaultValue: String?): String? =
        sharedPreferences.getString(key, defaultValue)

    open fun getInt(key: String, defaultValue: Int): Int =
        sharedPreferences.getInt(key, defaultValue)

    open fun getLong(key: String, defaultValue: Long): Long =
        sharedPreferences.getLong(key, defaultValue)

    open fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    open fun removeKey(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
