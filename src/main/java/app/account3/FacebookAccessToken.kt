/*
 * Carries a Facebook access token for authenticateCredential's Facebook login branch.
 */
package app.account3

data class FacebookAccessToken(val token: String) : DataAdapter
