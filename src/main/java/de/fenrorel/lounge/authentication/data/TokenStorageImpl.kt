/*
 * Keeps tokens, their expiry and the user scope in a preferences store, one key per value, with no
 * caching, so every read goes to the store.
 */
package de.fenrorel.lounge.authentication.data

import preferences.PreferencesStorage as Experiments

class TokenStorageImpl(
    private val preferencesStorage: Experiments
) : TokenStorage {

  override var accessToken: String?
    get() = preferencesStorage.getString(PREF_ACCESS_TOKEN, null)
    set(value) {
      preferencesStorage.putString(PREF_ACCESS_TOKEN, value)
    }

  override var authExpiresAt: Long?
    get() {
      // The contains check lets an absent entry read as null rather than the default 0.
      if (!preferencesStorage.contains(PREF_AUTH_EXPIRES_AT)) return null
      return preferencesStorage.getLong(PREF_AUTH_EXPIRES_AT, 0)
    }
    set(value) {
      // Assigning null throws a NullPointerException.
      preferencesStorage.putLong(value!!, PREF_AUTH_EXPIRES_AT)
    }

  override fun hasTokens(): Boolean {
    // Only access and refresh tokens count; a missing id token does not.
    return preferencesStorage.contains(PREF_ACCESS_TOKEN) && preferencesStorage.contains(PREF_REFRESH_TOKEN)
  }

  override var idToken: String?
    get() = preferencesStorage.getString(PREF_ID_TOKEN, null)
    set(value) {
      preferencesStorage.putString(PREF_ID_TOKEN, value)
    }

  override var refreshToken: String?
    get() = preferencesStorage.getString(PREF_REFRESH_TOKEN, null)
    set(value) {
      preferencesStorage.putString(PREF_REFRESH_TOKEN, value)
    }

  override var isSoftUser: Boolean
    get() {
      // Substring match, so any scope text containing SOFT_USER counts; no stored scope reads as
      // false.
      return preferencesStorage.getString(PREF_TOKEN_SCOPE, null)?.contains("SOFT_USER") ?: false
    }
    set(value) {
      val scopeName = if (value) "SOFT_USER" else "NORMAL_USER"
      preferencesStorage.putString(PREF_TOKEN_SCOPE, scopeName)
    }


  /**
   * Removes every key this file defines, including the scope, so isSoftUser reads false
   * afterwards.
   */
  override fun clearTokens() {
    preferencesStorage.remove(PREF_ACCESS_TOKEN)
    preferencesStorage.remove(PREF_ID_TOKEN)
    preferencesStorage.remove(PREF_TOKEN_SCOPE)
    preferencesStorage.remove(PREF_REFRESH_TOKEN)
    preferencesStorage.remove(PREF_REFRESH_TOKEN_CREATED_AT)
    preferencesStorage.remove(PREF_AUTH_EXPIRES_AT)
  }
}

private const val PREF_ACCESS_TOKEN = "pref_access_token"
private const val PREF_ID_TOKEN = "pref_id_token"
private const val PREF_TOKEN_SCOPE = "pref_token_scope"
private const val PREF_REFRESH_TOKEN = "pref_refresh_token"
private const val PREF_REFRESH_TOKEN_CREATED_AT = "pref_refresh_token_created_at"
private const val PREF_AUTH_EXPIRES_AT = "pref_auth_expires_at"
