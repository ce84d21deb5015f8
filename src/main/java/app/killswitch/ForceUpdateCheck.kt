package app.killswitch

import app.config.AppStatus
import app.ui.content2.ActionRunner
import de.fenrorel.lounge.R
import de.fenrorel.lounge.ui.killswitch.ForceUpdateActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The force-update screen's check: while this version is unsupported, the dialog offers the
 * store (ActionRunner kind 9); once the config supports it again, the screen closes. The second
 * parameter is unused.
 */
class ForceUpdateCheck(
    private val activity: ForceUpdateActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.configUpdates.collect { status ->
            if ((status as AppStatus).isSupported) {
                activity.finish()
            } else {
                activity.showForceUpdateDialog(R.string.force_update_message, R.string.force_update_button) {
                    ActionRunner(9, activity).invoke()
                }
            }
        }
    }
}
