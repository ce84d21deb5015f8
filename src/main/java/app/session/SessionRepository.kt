/*
 * Session storage that holds the context, resources and feature config key; lazyCoordinator runs
 * SwitchSupplier(7, this) only on first access, and navigator stays null until it is assigned.
 */
package app.session

import android.content.Context
import app.lounge.support.SwitchSupplier
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import app.resources2.ResourceText
import preferences.FeatureConfigKey

class SessionRepository(
    val context: Context,
    val resourceProvider: ResourceText,
    val store: FeatureConfigKey
) : SessionStorage {
    val lazyCoordinator = lazy(SwitchSupplier(7, this))
    var navigator: GoogleSignInClient? = null
}
