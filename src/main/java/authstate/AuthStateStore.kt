package authstate

import android.content.Context
import de.fenrorel.sso.SsoEnvironment

/**
 * Keeps the sign-in's auth state (AppAuth's JSON form) and the time it was last changed, one entry
 * per SSO environment, in the app's private preferences. The content provider hands it to the
 * allowed apps and takes theirs.
 */
class AuthStateStore(context: Context) {

    class StoredAuthState(val authStateJson: String?, val modifiedEpochMs: Long)

    private val preferences = context.getSharedPreferences("sso_auth_state", Context.MODE_PRIVATE)

    fun load(environment: SsoEnvironment): StoredAuthState = StoredAuthState(
        preferences.getString(jsonKey(environment), null),
        preferences.getLong(modifiedKey(environment), 0L),
    )

    fun save(authStateJson: String?, modifiedEpochMs: Long, environment: SsoEnvironment) {
        preferences.edit()
            .putString(jsonKey(environment), authStateJson)
            .putLong(modifiedKey(environment), modifiedEpochMs)
            .commit()
    }

    private fun jsonKey(environment: SsoEnvironment) = "${environment.name}_auth_state_json"

    private fun modifiedKey(environment: SsoEnvironment) = "${environment.name}_modified_epoch_ms"
}
