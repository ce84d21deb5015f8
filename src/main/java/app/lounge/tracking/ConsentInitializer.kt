/*
 * Wires tracking consent at app start by registering one consent observer per tracking service,
 * each with its own callback on TrackingConsentManager. Once the UI is initialized, it registers
 * the tracking services themselves. The ConsentManager passed in must be a TrackingConsentManager,
 * or both hooks throw ClassCastException.
 */
package app.lounge.tracking

import android.app.Application
import app.consent.tracking.ConsentManager
import app.consent.tracking.TrackingConsentManager
import common.ActivityLifecycleListener
import de.fenrorel.lounge.tracking.tool.TrackingService

class ConsentInitializer(private val consentManager: ConsentManager) : ActivityLifecycleListener {

    override fun onAppCreated(application: Application) {
        (consentManager as TrackingConsentManager).apply {
            observeConsent(TrackingService.Braze, ::onBrazeConsentChanged)
            observeConsent(TrackingService.FirebaseAnalytics, ::onFirebaseAnalyticsConsentChanged)
            observeConsent(TrackingService.FirebasePerformance, ::onFirebasePerformanceConsentChanged)
            observeConsent(TrackingService.Adjust, ::onAdjustConsentChanged)
            observeConsent(TrackingService.FirebaseCrashlytics, ::onCrashlyticsConsentChanged)
            observeConsent(TrackingService.Tortemex, ::onTortemexConsentChanged)
        }
    }

    override suspend fun onUiInitialized() {
        (consentManager as TrackingConsentManager).registerTrackingServices()
    }
}
