/*
 * Routes a one-argument call to a handler chosen by caseId, acting on the receiver given to the
 * FunctionReference constructor. Each branch casts the receiver and the argument to the types it
 * expects, so a mismatched caseId, receiver or argument throws ClassCastException. Consent events
 * update tracking state, scroll params drive the app bar and tab strip, strings are shown as
 * messages, and throwables go to the cart error handler. Every path returns Unit.
 */
package app.async

import app.cart3.CartManager
import app.consent.AcceptedAction
import app.consent.ConsentChangedEvent
import app.consent.ConsentEvent
import app.consent.ConsentEvent.SaveSettings as ConsentSavedEvent
import app.consent.ConsentSelectionEvent
import app.consent.RejectedAction
import app.consent.tracking.TrackingConsentManager
import app.compose3.CategoryTabScrollParams
import de.fenrorel.lounge.solnomex.ui.CategoryTabComposeFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.solnomex.ui.model.TabStripAnimation
import kotlin.jvm.internal.FunctionReference

/**
 * caseId is fixed at construction; any value other than 1, 17, 18 or 19 falls to the cart error
 * handler.
 */
class DispatchingFunction(arity: Int,
                          receiver: Any?,
                          owner: Class<*>,
                          name: String,
                          signature: String,
                          flags: Int,
                          val caseId: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (caseId) {
      1 -> with(receiver as TrackingConsentManager) {
        val consentEvent = p1
        consentEvent as ConsentEvent
        // ConsentChangedEvent only re-registers tracking services, the other listed events notify
        // eventFlow, and any other event type is ignored.
        when (consentEvent) {
            is ConsentChangedEvent -> registerTrackingServices()
            is ConsentSelectionEvent, is AcceptedAction, is ConsentSavedEvent -> {
                preferencesStorage.putInt(2, "pref_consent_version")
                eventFlow.tryEmit(Unit)
            }
            is RejectedAction -> eventFlow.tryEmit(Unit)
            else -> {}
        }
      }

      17 -> with(receiver as CategoryTabComposeFragment) {
        val params = p1
        params as CategoryTabScrollParams
        // No app bar or tab strip change happens while the fragment is not resumed.
        if (!isResumed) return@with
        (parentFragment as SolnoMexFragment).binding.appBarLayout.setExpanded(params.isScrolledToTop)

        val isAtUpcomingTopBlock =
            params.visibleItems.any {
                (it.contentType == SolnoMexBlockType.UPCOMING_CAMPAIGNS_HEADER || it.contentType == SolnoMexBlockType.UPCOMING_CAMPAIGN) && it.offset <= 0
            }

        val isAtTopBlocks =
            params.visibleItems.any {
                it.contentType == SolnoMexBlockType.GLOBAL_RETAIL_EVENT_HEADER && it.offset <= 0
            }

        // Example: retail header at offset 0, firstVisibleIndex 5, not scrolling up gives false,
        // so the strip hides; an upcoming campaign block at or above the top also hides it.
        val needsTabStrip =
            !isAtUpcomingTopBlock &&
                    !(isAtTopBlocks && params.firstVisibleIndex > 3 && !params.isScrolledUp)

        // Animates only on a change, so repeated scroll events with the same result do not replay
        // it.
        if (tabStripVisible != needsTabStrip) {
            tabStripVisible = needsTabStrip
            val animation =
                if (needsTabStrip) TabStripAnimation.PUSH_IN else TabStripAnimation.PUSH_OUT
            (parentFragment as SolnoMexFragment).animateSolnoMexTabStrip(animation, pageIndex)
        }
      }
      18 -> with(receiver as CategoryTabComposeFragment) {
        val message = p1
        message as String
        showMessageDetailed(message)
      }
      19 -> with(receiver as CategoryTabComposeFragment) {
        val message = p1
        message as String
        showMessage(message)
      }

      28 -> with(receiver as CartManager) {
        val error = p1
        error as Throwable
        onCartUpdateError(error)
      }

      else -> with(receiver as CartManager) {
        val error = p1
        error as Throwable
        onCartUpdateError(error)
      }
    }
    return Unit
  }
}
