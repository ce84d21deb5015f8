/*
 * Collects navigation events while started, cancelling on stop and restarting on each start.
 */
package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.ui.splash.SplashActivity

suspend fun SplashActivity.launchWhenStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectNavigationEvents()
    }
}
