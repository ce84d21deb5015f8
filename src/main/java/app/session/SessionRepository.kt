package app.session

import android.content.Context
import app.lounge.support.SwitchSupplier
import app.navigation.Navigator
import app.resources2.ResourceText
import preferences.FeatureConfigKey

class SessionRepository(
    private val context: Context,
    val resourceProvider: ResourceText,
    private val sessionStorage: FeatureConfigKey
) : SessionStorage {
    /**
     * Built on first access only, so creating the repository does not create the coordinator.
     */
    private val lazyCoordinator = lazy(SwitchSupplier(7, this))
    private var navigator: Navigator? = null
}
