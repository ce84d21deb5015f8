package app.coroutines.lambda

import de.fenrorel.lounge.webview.ui.LoungeWebViewActivity
import app.ui.base.ActivityOptions as ScreenOptions

/** Shared body for small callbacks; [caseIndex] selects which one runs against [payload]. */
class ActionDispatcher(
    val caseIndex: Int,
    val payload: Any?,
) : Function0<Any?> {

    /**
     * Each case casts payload to the type it expects, so a payload of another type throws
     * ClassCastException. Any other caseIndex throws (the prompt-dialog case waits in ActionDispatcherPending.kt).
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            23 -> {
                // A missing extra reads as false, so animation stays on by default. The web view
                // handles no voucher when it opens.
                val disableAnimation = (payload as LoungeWebViewActivity).intent
                    .getBooleanExtra("intent_extra_disable_animation", false)
                ScreenOptions(noTransition = disableAnimation, handleVoucherOnCreate = false)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
