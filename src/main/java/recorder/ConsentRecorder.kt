package recorder

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.log.MultiplexedCallback
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.ref.WeakReference

/**
 * Shows the consent banner on the activity that UserConsent attached last. [bannerFactory] builds
 * the banner dialog; a banner already showing is not shown twice.
 */
class ConsentRecorder(private val logger: MultiplexedCallback, private val bannerFactory: () -> Any?) {
    var activity: WeakReference<Activity>? = null

    fun show() {
        val host = activity?.get() as? FragmentActivity ?: return
        // The banner is a Hilt fragment: it shows on the app's Hilt screens, not over the consent preferences and service list.
        if (host !is GeneratedComponentManager<*>) return
        val fragmentManager = host.supportFragmentManager
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
        try {
            (bannerFactory() as DialogFragment).show(fragmentManager, TAG)
        } catch (e: IllegalStateException) {
            logger.logError("Failure showing consent banner", e)
        }
    }

    companion object {
        const val TAG = "consent_banner"
    }
}
