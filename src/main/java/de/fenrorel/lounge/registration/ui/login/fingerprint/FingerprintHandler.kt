/*
 * Connects the platform FingerprintManager to a FingerprintAuthCallback that can be swapped out.
 * startAuth registers this object as the system callback. Each system event is then passed on,
 * with CharSequence text turned into a String. The listener can be replaced or cleared through
 * setFingerprintAuthCallback; while it is null, events are only logged or dropped.
 */
package de.fenrorel.lounge.registration.ui.login.fingerprint

import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal

import timber.log.Timber

class FingerprintHandler(private var fingerprintAuthCallback: FingerprintAuthCallback?) : FingerprintManager.AuthenticationCallback() {

    fun setFingerprintAuthCallback(fingerprintAuthCallback: FingerprintAuthCallback?) {
        this.fingerprintAuthCallback = fingerprintAuthCallback
    }

    /**
     * Returns the new CancellationSignal so the caller can stop the scan. The flags are 0, and a
     * null handler delivers the callbacks on the main looper.
     */
    fun startAuth(manager: FingerprintManager, cryptoObject: FingerprintManager.CryptoObject): CancellationSignal {
        val cancellationSignal = CancellationSignal()
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null)
        return cancellationSignal
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        Timber.i("[Fingerprint] Error $errorCode - $errString")
        // A null errString reaches the listener as the text "null", because toString() on a null
        // CharSequence gives that string. The arguments are also reordered to match the interface.
        fingerprintAuthCallback?.onAuthenticationError(errString.toString(), errorCode)
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
        Timber.i("[Fingerprint] Success")
        fingerprintAuthCallback?.onAuthenticationSucceeded()
    }

    /**
     * The helpCode is not passed on; the listener only gets the text.
     */
    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
        fingerprintAuthCallback?.onAuthenticationHelp(helpString.toString())
    }

    override fun onAuthenticationFailed() {
        fingerprintAuthCallback?.onAuthenticationFailed()
    }
}
