/*
 * Persists the access token, refresh token, the refresh token's creation time, the scope and the
 * expiry in preferences, and wipes all five keys on dispose. Nullable numeric values read back as
 * null when their key is absent, rather than as the 0L default.
 */
package de.fenrorel.lounge.core.auth

import de.fenrorel.lounge.data.PreferencesStorage

class TokenStorage(
    private val preferencesStorage: PreferencesStorage
) {

    var accessToken
        get() = preferencesStorage.getString(KEY_ACCESS_TOKEN, null)
        set(value) = preferencesStorage.putString(KEY_ACCESS_TOKEN, value)

    var refreshToken
        get() = preferencesStorage.getString(KEY_REFRESH_TOKEN, null)
        set(value) {
            preferencesStorage.putString(KEY_REFRESH_TOKEN, value)
            // Every write, including null, stamps the current time, so refreshTokenCreatedAt
            // tracks the last assignment.
            preferencesStorage.putLong(KEY_REFRESH_TOKEN_CREATED_AT, System.currentTimeMillis())
        }

    val refreshTokenCreatedAt
        get() = if (preferencesStorage.contains(KEY_REFRESH_TOKEN_CREATED_AT)) {
            preferencesStorage.getLong(KEY_REFRESH_TOKEN_CREATED_AT, 0L)
        } else {
            null
        }

    var scope
        get() = preferencesStorage.getString(KEY_SCOPE, null)
        set(value) {
            // Assigning null deletes the key, so the getter then returns null.
            value?.let { preferencesStorage.putString(KEY_SCOPE, it) }
                ?: preferencesStorage.removeKey(KEY_SCOPE)
        }

    var expiresAt
        get() = if (preferencesStorage.contains(KEY_EXPIRES_AT)) {
            preferencesStorage.getLong(KEY_EXPIRES_AT, 0L)
        } else {
            null
        }
        set(value) {
            // Null removes the key, so expiresAt reads back as null instead of 0.
            value?.let { preferencesStorage.putLong(KEY_EXPIRES_AT, it) }
                ?: preferencesStorage.removeKey(KEY_EXPIRES_AT)
        }

    val hasAccessTokens: Boolean
        get() = preferencesStorage.contains(KEY_ACCESS_TOKEN) && preferencesStorage.contains(KEY_REFRESH_TOKEN)

    fun dispose() {
        // Scope and expiry are cleared along with the tokens, so none of the token metadata is
        // left behind.
        preferencesStorage.removeKey(KEY_ACCESS_TOKEN)
        preferencesStorage.removeKey(KEY_SCOPE)
        preferencesStorage.removeKey(KEY_REFRESH_TOKEN)
        preferencesStorage.removeKey(KEY_REFRESH_TOKEN_CREATED_AT)
        preferencesStorage.removeKey(KEY_EXPIRES_AT)
    }

    companion object {
        private const val KEY_ACCESS_TOKEN = "pref_access_token"
        private const val KEY_REFRESH_TOKEN = "pref_refresh_token"
        private const val KEY_REFRESH_TOKEN_CREATED_AT = "pref_refresh_token_created_at"
        private const val KEY_SCOPE = "pref_token_scope"
        private const val KEY_EXPIRES_AT = "pref_auth_expires_at"
    }
}
