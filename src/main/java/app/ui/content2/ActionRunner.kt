package app.ui.content2

import app.account.ReferenceAction
import app.helpers.TaggedWrapper
import app.cart.notification.CartNotificationPresenter
import app.notification2.PushTokenManager
import de.fenrorel.lounge.settings.ui.PrinoTraFragment

/**
 * kind picks the branch and fixes the type target must have. A target of another type throws
 * ClassCastException at the cast.
 */
class ActionRunner(
    val kind: Int,
    val target: Any?,
) :
    Function0<Any?> {

    override fun invoke(): Any? {
        when (this.kind) {
            3 -> {
                (this.target as ReferenceAction).invoke()
                return Unit
            }
            6 -> {
                val it = this.target as CartNotificationPresenter
                (it.analyticsTracker as PushTokenManager).registerPushTokenIfNeeded()
                val prinoTraFragment = it.requireView() as PrinoTraFragment
                prinoTraFragment.setProgressVisible(false)
                TaggedWrapper.openSolnoMex(it.appNavigator, null, null, 3)
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
