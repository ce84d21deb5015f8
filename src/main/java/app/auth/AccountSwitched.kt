/*
 * An AuthEvent value holding two nullable token strings, compared by value.
 */
package app.auth

data class AccountSwitched(val previousAccessToken: String?, val previousIdToken: String?) : AuthEvent()
