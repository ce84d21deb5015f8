/*
 * Persists the chosen AuthMethod by enum name under one preference key and classifies it as SSO or
 * login. A missing, empty or unknown name reads back as null.
 */
package de.fenrorel.lounge.authentication.data

import preferences.PreferencesStorage

class AuthMethodStorageImpl(
    private val preferencesStorage: PreferencesStorage
) : AuthMethodStorage {

    override fun setAuthMethod(method: AuthMethod?) {
        preferencesStorage.putString(PREF_AUTH_METHOD, method?.name ?: "")
    }

    override fun getAuthMethod(): AuthMethod? {
        val methodName = preferencesStorage.getString(PREF_AUTH_METHOD, null) ?: ""
        // valueOf throws for any name that is not a constant, and runCatching turns that into
        // null.
        return kotlin.runCatching { AuthMethod.valueOf(methodName) }.getOrNull()
    }

    override fun isSsoAuthMethod(): Boolean {
        return getAuthMethod().let {
            it == AuthMethod.SSO ||
                it == AuthMethod.SSO_GOOGLE ||
                it == AuthMethod.SSO_FACEBOOK ||
                it == AuthMethod.SSO_APPLE
        }
    }

    override fun isLoginAuthMethod(): Boolean {
        // True when the key was never written. After clearAuthMethod the key exists with no valid
        // name, so this returns false, as does isSsoAuthMethod.
        return !preferencesStorage.contains(PREF_AUTH_METHOD) ||
            getAuthMethod().let { it == AuthMethod.GOOGLE || it == AuthMethod.FACEBOOK || it == AuthMethod.NEWSLETTER }
    }

    override fun clearAuthMethod() {
        preferencesStorage.putString(PREF_AUTH_METHOD, "")
    }

    private companion object {
        const val PREF_AUTH_METHOD = "pref_auth_method"
    }
}
