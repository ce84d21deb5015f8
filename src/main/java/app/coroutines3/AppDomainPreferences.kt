package app.coroutines3

import appdomain.findById
import cleanup.Action
import de.fenrorel.lounge.appdomain.model.AppDomain
import preferences.PreferencesStorage

class AppDomainPreferences(
    private val preferencesStorage: PreferencesStorage,
) : Action {
    /** The store that the domain id is kept in. */
    val storage: PreferencesStorage get() = preferencesStorage

    /**
     * Null without a stored id; a stored id that findById doesn't match throws.
     */
    fun getAppDomain(): AppDomain? {
        return if (hasAppDomainId()) {
            AppDomain.findById(getAppDomainId())
        } else null
    }

    fun getAppDomainId(): Int {
        // A missing key or a stored UNDEFINED both yield 17.
        return preferencesStorage.getInt(PREF_APP_DOMAIN_ID, DEFAULT_APP_DOMAIN_ID)
            .takeUnless { it == UNDEFINED } ?: DEFAULT_APP_DOMAIN_ID
    }

    /**
     * The -1 default is never used, because contains() is checked first.
     */
    fun hasAppDomainId() = preferencesStorage.contains(PREF_APP_DOMAIN_ID) &&
            preferencesStorage.getInt(PREF_APP_DOMAIN_ID, -1) != UNDEFINED

    override suspend fun clear() {
        // The domain id itself is kept; only the group id and name are removed.
        preferencesStorage.remove(PREF_APP_DOMAIN_GROUP_ID)
        preferencesStorage.remove(PREF_APP_DOMAIN_NAME)
    }

    private companion object {
        const val PREF_APP_DOMAIN_ID = "pref_app_domain_id"
        const val PREF_APP_DOMAIN_GROUP_ID = "pref_app_domain_group_id"
        const val PREF_APP_DOMAIN_NAME = "pref_app_domain_name"
        const val DEFAULT_APP_DOMAIN_ID = 17

        // Stored domain id that counts as not set
        const val UNDEFINED = 38
    }
}
