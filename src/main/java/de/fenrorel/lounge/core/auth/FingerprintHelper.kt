/*
 * Decides whether fingerprint authentication can be offered and prepares an encrypting cipher for
 * it. Support needs a fingerprint service with detected hardware, at least one enrolled
 * fingerprint and a secure keyguard. The cipher is built only when CryptoHelper yields a key under
 * the stored alias.
 */
package de.fenrorel.lounge.core.auth

import android.annotation.TargetApi
import android.app.KeyguardManager
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import de.fenrorel.lounge.data.CryptoHelper
import javax.crypto.Cipher

class FingerprintHelper(private val context: Context) {

    val fingerPrintManager: FingerprintManager? by lazy { getFingerprintManager() }

    @TargetApi(Build.VERSION_CODES.M)
    private fun getFingerprintManager(): FingerprintManager? {
        return context.getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun getKeyguardManager(): KeyguardManager? = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager

    private fun isKeyguardSecure(): Boolean {
        return when {
            // Below API 23 there is no check, so the keyguard counts as not secure.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> getKeyguardManager()?.isKeyguardSecure ?: false
            else -> false
        }
    }

    fun isFingerprintSupported(): Boolean {
        return fingerPrintManager?.let {
            (it.isHardwareDetected && it.hasEnrolledFingerprints()) and isKeyguardSecure()
        } ?: false
    }

    fun getCryptoObject(): FingerprintManager.CryptoObject? {
        return CryptoHelper.getKey(ENCRYPTION_KEY_NAME)?.let {
            val cipher = CryptoHelper.createCipher()
            cipher.init(Cipher.ENCRYPT_MODE, it)
            FingerprintManager.CryptoObject(cipher)
        }
    }

    companion object {
        private const val ENCRYPTION_KEY_NAME = "biometric_key"
    }
}
