/*
 * Copies credentials stored under three fingerprint preference keys into LoginCredentialsStorage,
 * decrypting the password with CryptoHelper and the stored init vector, then deletes all three
 * keys. The copy runs only when email, password and vector are all non-blank, but the keys are
 * removed either way, so later calls find nothing to migrate.
 */
package de.fenrorel.lounge.registration

import de.fenrorel.lounge.core.auth.LoginCredentialsStorage
import de.fenrorel.lounge.data.CryptoHelper
import de.fenrorel.lounge.data.PreferencesStorage

class FingerprintCredentialStorage internal constructor(
    private val preferencesStorage: PreferencesStorage,
    private val loginCredentialsStorage: LoginCredentialsStorage
) {

    private val fingerprintAuthEmail: String?
        get() = preferencesStorage.getString("pref_fingerprint_auth_email", null)

    private val fingerprintAuthPwd: String?
        get() = preferencesStorage.getString("pref_fingerprint_auth_pwd", null)

    private val fingerprintCipherInitVector: String?
        get() = preferencesStorage.getString("pref_fingerprint_cipher_iv", null)

    fun migrate() {
        val email = fingerprintAuthEmail
        val password = fingerprintAuthPwd
        val iv = fingerprintCipherInitVector

        // The all-non-blank check is what makes the two non-null assertions below hold; the
        // password may still end up null if decrypt returns null.
        if (listOf(email, password, iv).all { !it.isNullOrBlank() }) {
            loginCredentialsStorage.email = email
            loginCredentialsStorage.password = decryptOldFormatString(password!!, iv!!)
        }

        // cleanup store
        preferencesStorage.removeKey("pref_fingerprint_auth_email")
        preferencesStorage.removeKey("pref_fingerprint_auth_pwd")
        preferencesStorage.removeKey("pref_fingerprint_cipher_iv")
    }

    private fun decryptOldFormatString(encryptedString: String, initVector: String): String? =
        CryptoHelper.decrypt("lounge", initVector, encryptedString)
}
