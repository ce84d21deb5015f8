/*
 * Collects the consent manager's event flow into a StateHandler built with 24 and this view model;
 * the cast fails unless the manager is a TrackingConsentManager.
 */
package app.consent3

import app.consent.tracking.TrackingConsentManager
import app.coroutines.lambda.StateHandler

import de.fenrorel.lounge.authentication.ui.consent.ConsentTrampolineViewModel

internal suspend fun ConsentTrampolineViewModel.collectViewModelEvents() {
    val events = (consentManager as TrackingConsentManager).eventCollector
    events.collect(StateHandler(24, this))
}
