package preferences

/**
 * A key-value store of the app's settings. Objects are kept as JSON of their runtime class.
 */
interface PreferencesStorage {
    fun putInt(value: Int, key: String)
    fun putObject(key: String, value: Any?)
    fun putLong(value: Long, key: String)
    operator fun contains(key: String): Boolean
    fun remove(key: String)
    fun <T> getObject(type: Class<T>, key: String): T?
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getInt(key: String, defaultValue: Int): Int
    fun getLong(key: String, defaultValue: Long): Long
    fun getString(key: String, defaultValue: String?): String?
    fun putBoolean(key: String, value: Boolean)
    fun putString(key: String, value: String?)
}
