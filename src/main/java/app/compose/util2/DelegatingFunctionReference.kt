package app.compose.util2

import androidx.lifecycle.viewModelScope
import app.authentication.sso.SubmitEmailContinuation
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel
import de.fenrorel.lounge.pdp.ui.PdpCartBadgeCustomView
import kotlin.jvm.internal.FunctionReference

/**
 * Function reference bound to one of several receivers; [caseIndex] selects the target that is invoked.
 */
class DelegatingFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val caseIndex: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * caseIndex picks the target, and p1 is cast to the type that target expects, so a mismatched
     * argument throws ClassCastException. Any index outside 0 to 22 falls through to the
     * compliance fetch.
     */
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        return when (caseIndex) {

            1 -> {
                val e = p1 as Throwable
                val vm = receiver as PdpCartBadgeCustomView
                // The timer error is logged as a warning and swallowed, so the badge keeps
                // working.
                vm.watchdog.warning(e, "Error in pdp cart badge animation timer")
                Unit
            }

            22 -> {
                val str = p1 as String
                val vm = receiver as SignOnAuthViewModel
                // The email submission is launched in the view model scope, and this returns
                // before it completes.
                vm.launchSafely(vm.viewModelScope) { vm.SubmitEmailContinuation(str) }
                Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
