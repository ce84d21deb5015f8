/*
 * Mirrors every storage call onto an encrypted store while the plain store keeps the returned
 * results. Each method runs the encrypted call first, inside a guard that reports its exceptions
 * to crash reporting and discards its return value. After that it runs the same call on the plain
 * store. Writes therefore land in both stores. Reads only exercise the encrypted store, and the
 * plain store answers every read.
 */
package preferences

import app.monitoring.CrashReporter

class DualPreferences(
    private val plainPreferences: PreferencesStorage,
    private val encryptedPreferences: EncryptedPreferences,
    private val crashlytics: CrashReporter,
) : PreferencesStorage {

    // Failures of the encrypted storage are only reported; the plain storage stays the source of results.
    private inline fun runEncrypted(block: EncryptedPreferences.() -> Unit) {
        // Each failure is wrapped in an IllegalStateException carrying the original as cause, then
        // recorded without being rethrown.
        runCatching { encryptedPreferences.block() }
            .onFailure { crashlytics.recordException(IllegalStateException("Encrypted storage operation failed", it)) }
    }

    /**
     * The encrypted write runs first but can't block the plain write, because its exceptions are
     * caught.
     */
    override fun putInt(value: Int, key: String) {
        runEncrypted { putInt(value, key) }
        plainPreferences.putInt(value, key)
    }

    override fun putObject(key: String, value: Any?) {
        runEncrypted { putObject(key, value) }
        plainPreferences.putObject(key, value)
    }

    override fun putLong(value: Long, key: String) {
        runEncrypted { putLong(value, key) }
        plainPreferences.putLong(value, key)
    }

    override fun contains(key: String): Boolean {
        // The encrypted result is ignored, so a key present only in the encrypted store still
        // reads as absent.
        runEncrypted { contains(key) }
        return plainPreferences.contains(key)
    }

    override fun remove(key: String) {
        runEncrypted { remove(key) }
        plainPreferences.remove(key)
    }

    override fun <T> getObject(type: Class<T>, key: String): T? {
        // The inherited getObject already turns its own errors into null, so this call never
        // reaches crash reporting.
        runEncrypted { getObject(type, key) }
        return plainPreferences.getObject(type, key)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        runEncrypted { getBoolean(key, defaultValue) }
        return plainPreferences.getBoolean(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        runEncrypted { getInt(key, defaultValue) }
        return plainPreferences.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        runEncrypted { getLong(key, defaultValue) }
        return plainPreferences.getLong(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        runEncrypted { getString(key, defaultValue) }
        return plainPreferences.getString(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        runEncrypted { putBoolean(key, value) }
        plainPreferences.putBoolean(key, value)
    }

    override fun putString(key: String, value: String?) {
        runEncrypted { putString(key, value) }
        plainPreferences.putString(key, value)
    }
}
