package de.fenrorel.lounge.authentication.data

/**
 * The signed-in user's tokens as stored on the device (TokenStorageImpl keeps them in preferences).
 */
interface TokenStorage {
    var accessToken: String?

    var authExpiresAt: Long?

    fun hasTokens(): Boolean

    var idToken: String?

    var refreshToken: String?

    var isSoftUser: Boolean

    fun clearTokens()
}
