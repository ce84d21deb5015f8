/*
 * Carries a Google auth code for authenticateCredential's Google login branch.
 */
package app.account3

data class GoogleAuthCode(val authCode: String) : DataAdapter
