/*
 * Puts the PreferencesStorage contract on top of one SharedPreferences file that a subclass
 * supplies. Primitive values are written and read directly. Objects are stored as JSON strings
 * through the shared converter and parsed back with its Moshi instance.
 */
package preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import app.json4.JsonConverter
import okio.Buffer

/**
 * Base class for preferences backed by a [SharedPreferences] instance provided by each subclass.
 */
abstract class BasePreferences(private val json: JsonConverter) : PreferencesStorage {

    /**
     * Called again for every operation, so a subclass can create the instance lazily on first use.
     */
    abstract fun getPreferences(): SharedPreferences

    override fun putInt(value: Int, key: String) {
        // The core-ktx edit block defaults to apply(), so writes are queued asynchronously rather
        // than committed synchronously.
        getPreferences().edit { putInt(key, value) }
    }

    override fun putObject(key: String, value: Any?) {
        // A null value removes the key, so a later getObject returns null instead of parsing
        // stored text.
        if (value != null) {
            // Serialised with the value's runtime class, which may be narrower than the type later
            // passed to getObject.
            putString(key, json.toJson2(value.javaClass, value))
        } else {
            remove(key)
        }
    }

    override fun putLong(value: Long, key: String) {
        getPreferences().edit { putLong(key, value) }
    }

    /**
     * Returns true if the preference for [key] is present in the storage
     */
    override fun contains(key: String): Boolean {
        return getPreferences().contains(key)
    }

    /**
     * Removes the [key] from preferences.
     */
    override fun remove(key: String) {
        getPreferences().edit { remove(key) }
    }

    override fun <T> getObject(type: Class<T>, key: String): T? {
        // Every exception, including malformed JSON or an adapter mismatch, becomes null; a
        // missing key also yields null.
        return runCatching {
            val json = getString(key, null)
            when (json != null) {
                true -> {
                    // The stored string is copied as UTF-8 bytes into an okio Buffer because the
                    // Moshi adapter reads from a source.
                    val buffer = Buffer()
                    buffer.write(json.toByteArray(Charsets.UTF_8))
                    this.json.moshi.adapter<T>(type, emptySet(), null).fromJson(buffer)
                }
                else -> null
            }
        }.getOrNull()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = getPreferences().run {
        getBoolean(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int = getPreferences().getInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long = getPreferences().getLong(key, defaultValue)

    override fun getString(key: String, defaultValue: String?): String? = getPreferences().run {
        getString(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        getPreferences().edit { putBoolean(key, value) }
    }

    override fun putString(key: String, value: String?) {
        getPreferences().edit { putString(key, value) }
    }
}
