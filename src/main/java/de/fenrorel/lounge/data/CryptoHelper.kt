/*
 * Encrypts and decrypts strings with AES in GCM mode under a key held in the Android Keystore and
 * looked up by alias. Both encrypt and decrypt fetch the key through getKey, which calls createKey
 * the first time an alias has no secret key; below API 23 no key is returned, so both methods
 * yield null. encrypt returns the cipher's IV and the ciphertext as Base64 strings, and decrypt
 * needs that same IV back to reverse it. Any failure is logged and turned into a null result
 * instead of being thrown.
 */
package de.fenrorel.lounge.data

import android.annotation.TargetApi
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import de.fenrorel.lounge.util.ErrorLogger
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object CryptoHelper {

    fun createCipher(): Cipher = Cipher.getInstance("AES/GCM/NoPadding")

    /**
     * Returns null below API 23; otherwise loads the key stored under alias, generating one when
     * none is found.
     */
    fun getKey(alias: String): SecretKey? {
        var key: SecretKey? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            key = getKeyStore().getKey(alias, null) as? SecretKey
            if (key == null) {
                key = createKey(alias)
            }
        }

        return key
    }

    /**
     * The key is limited to GCM with no padding, matching the transformation used by encrypt and
     * decrypt; a generation failure is logged and gives null.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun createKey(alias: String): SecretKey? {
        return try {
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            val keyGenParameterSpec = KeyGenParameterSpec
                .Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
            keyGenerator.init(keyGenParameterSpec)
            keyGenerator.generateKey()
        } catch (error: Throwable) {
            ErrorLogger.logError(error)
            null
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Suppress("TooGenericExceptionCaught")
    fun encrypt(alias: String, plain: String): EncryptionResult? {
        try {
            val key = getKey(alias)
            if (key != null) {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(Cipher.ENCRYPT_MODE, key)
                // The IV is read only after init because the cipher generates it; decrypt cannot
                // work without it, so it is returned with the ciphertext.
                val iv = cipher.iv
                val encrypted = cipher.doFinal(plain.toByteArray())
                val ivInBase64 = Base64.encodeToString(iv, Base64.DEFAULT)
                val encryptedInBase64 = Base64.encodeToString(encrypted, Base64.DEFAULT)
                return EncryptionResult(ivInBase64, encryptedInBase64)
            }
        } catch (error: Throwable) {
            ErrorLogger.logError(error)
        }

        return null
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Suppress("TooGenericExceptionCaught")
    fun decrypt(alias: String, initializationVectorInBase64: String, encryptedInBase64: String): String? {
        try {
            val key = getKey(alias)
            if (key != null) {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // 128 is the GCM tag length in bits; a wrong IV or key, or altered ciphertext,
                // makes doFinal throw, which ends in null.
                val cipherInitialization = GCMParameterSpec(128, Base64.decode(initializationVectorInBase64, Base64.DEFAULT))
                cipher.init(Cipher.DECRYPT_MODE, key, cipherInitialization)
                val decrypted = cipher.doFinal(Base64.decode(encryptedInBase64, Base64.DEFAULT))
                return String(decrypted, Charset.defaultCharset())
            }
        } catch (error: Throwable) {
            ErrorLogger.logError(error)
        }

        return null
    }

    private fun getKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The Android Keystore must be loaded before it can be queried; it takes no stream or
        // password.
        keyStore.load(null)

        return keyStore
    }
}
