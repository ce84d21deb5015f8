package properties

import app.customer.sync.HeadlessWebViewManager
import app.customer.sync.TrackAppRunnable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The headless tracking web view's consent switch (HeadlessWebViewManager.startDataCollection,
 * set by the consent handling): turning it on loads the tracking page from the web view links on
 * the main thread (TrackAppRunnable kind 1); turning it off only records the choice.
 */
class StartDataCollectionDelegate(private val manager: HeadlessWebViewManager) : ReadWriteProperty<Any?, Boolean> {
    private var enabled = false

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = enabled

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        val wasEnabled = enabled
        enabled = value
        if (value && !wasEnabled) {
            manager.mainHandler.post(
                TrackAppRunnable(manager, manager.webViewLinks.getConfig().headlessTrackingWebView, 1)
            )
        }
    }
}
