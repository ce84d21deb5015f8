/*
 * Wraps PreferencesStorage so string values are stored encrypted with the keystore key named by
 * SECRET_KEY_NAME. The key is resolved lazily once; in an instant app, or when no key is
 * available, put does nothing and get returns the default.
 */
package de.fenrorel.lounge.data

import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.util.ErrorLogger
import javax.crypto.SecretKey

class EncryptedPreferencesStorage(
    private val preferencesStorage: PreferencesStorage,
    private val appInfoProvider: AppInfoProvider,
) {

    private val secretKey: SecretKey? by lazy {
        if (appInfoProvider.isInstantApp) null else CryptoHelper.getKey(SECRET_KEY_NAME)
    }

    fun put(key: String, value: String?) {
        secretKey ?: return

        if (value == null) {
            preferencesStorage.removeKey(key)
        } else {
            try {
                preferencesStorage.putString(key, encrypt(value))
            } catch (error: Throwable) {
                ErrorLogger.logError(error)
                // CryptoHelper failures make encrypt return null rather than throw, and putString
                // with null removes the key, so either path leaves no stale value.
                put(key, null)
            }
        }
    }

    fun get(key: String, defaultValue: String?): String? {
        secretKey ?: return defaultValue

        var result = defaultValue
        try {
            result = preferencesStorage.getString(key, null).let { if (it == null) defaultValue else decrypt(it) }
        } catch (error: Throwable) {
            ErrorLogger.logError(error)
        }
        return result
    }

    // Stored as "<iv>:<ciphertext>", both Base64 encoded
    private fun encrypt(value: String): String? =
        CryptoHelper
            .encrypt(SECRET_KEY_NAME, value)
            ?.let { "${it.initializationVectorInBase64}:${it.encryptedInBase64}" }

    private fun decrypt(value: String): String? {
        val strings = value.split(":")
        // Anything but exactly one colon-separated pair counts as unreadable, and get then returns
        // null rather than the default.
        if (strings.size != 2) return null
        return CryptoHelper.decrypt(SECRET_KEY_NAME, strings[0], strings[1])
    }

    companion object {
        private const val SECRET_KEY_NAME = "lounge"
    }
}
