/*
 * Holds the settings screen state as a single StateFlow, seeded at construction from device,
 * config, country and resource data. The fragment collects uiState for visibility flags and
 * navigation events, and clears consumed events through setPendingAction. Every change goes
 * through state.update, which copies the current value. Observers therefore always receive a whole
 * new snapshot, and a copy equal to the current value emits nothing.
 */
package de.fenrorel.lounge.settings.ui

import app.ui.base.PreconditionedViewModel as ErrorClearingViewModel
import app.ui.base.Preconditions as Tracker
import app.bugreport.BugReportDataProvider
import app.common.SharedHelper
import app.config.ConfigHolder
import app.config.ConnectivityManagerProvider
import de.fenrorel.lounge.R
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.consent2.EventDispatcher
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.reminder.ui.ReminderUiUtils
import app.resources2.ResourceText
import settings.SettingsUiState
import app.helpers.DataHolder
import app.helpers.TaggedWrapper
import app.support.SupportIntents
import app.tracking.events.WelneLinTracker
import app.widget.TrackingPreferences as AttributionPreferences

class SettingsViewModel @Inject constructor(
    val logoutService: SharedHelper,
    val customerInfoFetcher: BugReportDataProvider,
    val settingsRepository: AttributionPreferences,
    val webViewLinksProvider: ConfigHolder,
    val deviceInfo: SupportIntents,
    val localeStorage: TaggedWrapper,
    val tracker: WelneLinTracker,
    val trackingBus: EventDispatcher,
    val watchdog: Watchdog,
    resourceProvider: ResourceText,
    countryStorage: DataHolder,
    connectivityManagerProvider: ConnectivityManagerProvider,
    preconditions: Tracker
) : ErrorClearingViewModel(preconditions) {

    /**
     * Built once at construction: widget entry from pin support, showAnpc when anpcRomania is
     * configured, shopName null when no country is selected, and appVersion as the label resource,
     * a space and a fixed version text.
     */
    val state = MutableStateFlow(
        SettingsUiState(
            showWidgetEntry = connectivityManagerProvider.isPinWidgetSupported,
            showAnpc = webViewLinksProvider.getConfig().anpcRomania != null,
            shopName = countryStorage.readSelectedCountry()?.displayName,
            appVersion = resourceProvider.getString(R.string.settings_product_version_label) + " 2.68.1",
            navigationEvent = null,
        )
    )
    /**
     * Read-only view for collectors, so only this class can change the state.
     */
    val uiState: StateFlow<SettingsUiState> = state.asStateFlow()

    init {
        // Reads the config again in a coroutine and corrects showAnpc if it differs from the value
        // captured at construction.
        launchSafely {
            state.update { it.copy(showAnpc = webViewLinksProvider.getConfig().anpcRomania != null) }
        }
    }

    fun setPendingAction(pendingAction: ReminderUiUtils?) {
        // Passing null clears a consumed event. If the event is already null, the copy equals the
        // current state and StateFlow emits nothing.
        state.update { it.copy(navigationEvent = pendingAction) }
    }
}
