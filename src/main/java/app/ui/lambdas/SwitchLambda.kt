/*
 * Packs three callbacks into one function object, selected by an integer case code: log a
 * consent-update failure, pass a captured string to a captured handler, or open a captured link
 * from a fragment. The captured values are untyped and cast inside each case, so a case code
 * paired with the wrong arguments fails with ClassCastException only when the object is invoked.
 */
package app.ui.lambdas

import androidx.fragment.app.Fragment
import app.consent.tracking.TrackingConsentManager
import de.fenrorel.lounge.tracking.tool.TrackingService
import de.fenrorel.lounge.solnomex.ui.listener.InfoBannerEventReceiver
import java.io.Serializable

/**
 * Function object whose behaviour is selected by [caseId]; [firstArg] and [secondArg]
 * are the values captured for that case.
 */
class SwitchLambda(
    val firstArg: Any?,
    val caseId: Int,
    val secondArg: Any?,
) : (Any?) -> Any? {

    /**
     * Reorders the arguments into the primary constructor's order.
     */
    constructor(secondArg: Any?, firstArg: Serializable?, caseId: Int) : this(firstArg, caseId, secondArg)

    override fun invoke(p: Any?): Any? {
        when (caseId) {
            3 -> {
                val throwable = p as Throwable
                (firstArg as TrackingConsentManager).watchdog.error(
                    "error updating consent for ${(secondArg as TrackingService).name}",
                    throwable
                )
                return Unit
            }
            // The parameter p is ignored in this case.
            14 -> {
                (secondArg as (String) -> Unit).invoke(firstArg as String)
                return Unit
            }
            else -> {
                val fragment = p as Fragment
                val router = (secondArg as InfoBannerEventReceiver).webLinkRouter
                // requireContext throws IllegalStateException when the fragment is not attached.
                val context = fragment.requireContext()
                router.openInBrowser(context, firstArg as String)
                return Unit
            }
        }
    }
}
