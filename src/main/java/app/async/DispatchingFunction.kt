package app.async

import app.cart3.CartManager
import app.consent.AcceptedAction
import app.consent.ConsentChangedEvent
import app.consent.ConsentEvent
import app.consent.ConsentEvent.SaveSettings as ConsentSavedEvent
import app.consent.ConsentSelectionEvent
import app.consent.RejectedAction
import app.consent.tracking.TrackingConsentManager
import kotlin.jvm.internal.FunctionReference

/**
 * Routes one function reference to one of many handlers chosen by caseId. Each case casts receiver
 * and p1 to fixed types, so a mismatched argument throws ClassCastException. Cases without their
 * own return yield Unit.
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
        when (consentEvent) {
            is ConsentChangedEvent -> registerTrackingServices()
            is ConsentSelectionEvent, is AcceptedAction, is ConsentSavedEvent -> {
                // Selection, acceptance and save store the value 2 before emitting. Rejection
                // emits without storing anything.
                preferencesStorage.putInt(2, "pref_consent_version")
                eventFlow.tryEmit(Unit)
            }
            is RejectedAction -> eventFlow.tryEmit(Unit)
            else -> {}
        }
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
