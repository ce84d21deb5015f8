/*
 * Stores the social network name used at login under one preference key and, as a cleanup Action,
 * removes that key when clear() runs.
 */
package de.fenrorel.lounge.authentication.data

import preferences.PreferencesStorage
import cleanup.Action

class AuthenticationTrackingStorageImpl(
    private val preferencesStorage: PreferencesStorage,
) : Action {

    override suspend fun clear(): Unit =
        preferencesStorage.remove(PREF_LOGIN_SOCIAL_NETWORK)

    fun saveSocialNetwork(socialNetwork: String?): Unit =
        preferencesStorage.putString(PREF_LOGIN_SOCIAL_NETWORK, socialNetwork)

    companion object {
        private const val PREF_LOGIN_SOCIAL_NETWORK = "pref_login_social"
    }
}
