package collectors

import android.content.Intent
import app.splash.SplashUiState
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.ui.killswitch.ForceUpdateActivity
import de.fenrorel.lounge.ui.splash.SplashActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The splash's state collector (SplashActivity.collectNavigationEvents builds it as kind 16): the navigation event
 * opens the home screen in a fresh task and closes the splash, or the force-update screen when the loaded config no
 * longer supports this app version; an error message shows the retry view.
 */
class SplashStateCollector(val kind: Int, val activity: SplashActivity) : FlowCollector<SplashUiState> {
    override suspend fun emit(value: SplashUiState) {
        if (value.navigationEvent != null) {
            val config = activity.viewModel.viewInitializer.appConfigService.getCachedConfig()
            val intent = if (config.appStatus.isSupported) {
                Intent(activity, SolnoMexActivity::class.java)
            } else {
                ForceUpdateActivity.createIntent(activity)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        } else if (value.errorMessage != null) {
            activity.binding.errorView.text = value.errorMessage
            activity.binding.errorView.showRetry()
        }
    }
}
