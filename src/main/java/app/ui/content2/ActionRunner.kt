/*
 * Runs one of three deferred actions chosen by kind, casting target to the type that branch
 * expects. Kind 3 invokes target as a no-argument function, kind 6 registers a push token if
 * needed, hides progress and opens a screen through the presenter, and kind 9 opens the store
 * listing for the app's own package. Any other kind throws NoWhenBranchMatchedException.
 */
package app.ui.content2

import android.content.Intent
import android.net.Uri
import app.account.ReferenceAction
import app.helpers.TaggedWrapper
import app.cart.notification.CartNotificationPresenter
import app.notification2.PushTokenManager
import de.fenrorel.lounge.settings.ui.PrinoTraFragment
import de.fenrorel.lounge.ui.killswitch.ForceUpdateActivity

class ActionRunner(
    val kind: Int,
    val target: Any?,
) :
    Function0<Any?> {

    override fun invoke(): Any? {
        when (this.kind) {
            3 -> {
                // A bound action: a ReferenceAction or the cart presenter's function reference.
                (this.target as () -> Any?).invoke()
                // Unit is returned whatever the invoked function produced.
                return Unit
            }
            6 -> {
                val it = this.target as CartNotificationPresenter
                (it.analyticsTracker as PushTokenManager).registerPushTokenIfNeeded()
                val prinoTraFragment = it.requireView() as PrinoTraFragment
                prinoTraFragment.setProgressVisible(false)
                it.appNavigator.openSolnoMex()
                return Unit
            }
            9 -> {
                val it = this.target as ForceUpdateActivity
                // When startActivity throws, for example because no app handles the market URI,
                // runCatching keeps it from propagating and the failure is logged.
                kotlin.runCatching { it.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=${it.applicationInfo.packageName}"))) }.onFailure { throwable: Throwable ->
                    it.watchdog.error("Couldn't open play store app", throwable)
                }
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
