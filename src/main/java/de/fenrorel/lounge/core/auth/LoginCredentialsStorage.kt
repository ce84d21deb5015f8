/*
 * Keeps the login email in plain preferences and the password in encrypted preferences, read and
 * written through properties.
 */
package de.fenrorel.lounge.core.auth

import de.fenrorel.lounge.data.EncryptedPreferencesStorage
import de.fenrorel.lounge.data.PreferencesStorage
import kotlin.sequences.sequenceOf

class LoginCredentialsStorage(
    private val encryptedStorage: EncryptedPreferencesStorage,
    private val storage: PreferencesStorage
) {

    var email: String?
        get() = storage.getString(KEY_EMAIL, null)
        set(value) = storage.putString(KEY_EMAIL, value)

    var password: String?
        get() = encryptedStorage.get(KEY_PASSWORD, null)
        set(value) = encryptedStorage.put(KEY_PASSWORD, value)

    fun hasValidCredentials(): Boolean {
        // Both must be non-null and non-empty, so an email paired with an empty password gives
        // false.
        return sequenceOf(password, email).none { it.isNullOrEmpty() }
    }

    fun clear() {
        storage.removeKey(KEY_EMAIL)
        // The password is overwritten with null rather than removed by key.
        encryptedStorage.put(KEY_PASSWORD, null)
    }

    companion object {
        private const val KEY_EMAIL = "pref_user_email"
        private const val KEY_PASSWORD = "pref_user_password"
    }

}
