/*
 * Receives the outcome of a fingerprint scan as plain strings and integer codes. Note that the
 * error callback takes the message first and the code second.
 */
package de.fenrorel.lounge.registration.ui.login.fingerprint

interface FingerprintAuthCallback {

    fun onAuthenticationSucceeded()

    fun onAuthenticationError(errString: String, errorCode: Int)

    fun onAuthenticationFailed()

    fun onAuthenticationHelp(helpString: String)
}
