/*
 * Holds an access token and an ID token together, neither nullable.
 */
package app.auth.session

data class TokensResult(val accessToken: String, val idToken: String)
