package launchericon

import abtesting.assignment.AbTestController
import android.content.ComponentName
import android.content.Context
import de.fenrorel.lounge.abtesting.NewLauncherIcon
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlinx.coroutines.rx2.rxSingle
import rx.MinifiedSingle

/** What LauncherIconWorker switches with: the launcher-icon A/B test's assigned value and the launcher aliases' components. */
class LauncherIconSwitcher(val context: Context, val watchdog: Watchdog, private val abTestController: AbTestController) {
    fun isNewIconEnabled() = MinifiedSingle(rxSingle { abTestController.resolveValue<Boolean>(NewLauncherIcon) })

    /** An alias of the manifest (de.fenrorel.lounge.new_icon, de.fenrorel.lounge.old_icon) in this app's package. */
    fun componentName(name: String) = ComponentName(context, name)
}
