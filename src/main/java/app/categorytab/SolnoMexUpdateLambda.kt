/*
 * Refreshes the campaign screen's state in a fixed order. It starts the KPI experiment fetch,
 * refreshes the app config and decides on the USP bar. It then decides on and tracks the
 * compromised-credentials banner, may start an access-token refresh, and finally clears the
 * loading flag. The USP bar is shown for 30 days counted from the first time this runs, and that
 * start time is kept in the USP bar data store.
 */
package app.categorytab

import androidx.lifecycle.viewModelScope
import de.fenrorel.lounge.solnomex.impl.feature.R
import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.campaign.USPBarItemUiModel
import app.campaign.UspBarUiModel
import app.flow.toFlow
import app.customer.sync.GaEvent
import app.consent2.TrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.collections.immutable.persistentListOf
import java.util.Locale
import java.util.concurrent.TimeUnit

private suspend fun CoroutineScope.solnoMexUpdate(viewModel: SolnoMexViewModel) {
    with(viewModel) {
        // Starts the experiment fetch as its own coroutine in the receiving scope, so the steps
        // below do not wait for it.
        this@solnoMexUpdate.launchSafely {
            LoungeKpiExperimentLambda(viewModel)
        }
    }
    viewModel.refreshAppConfig()
    viewModel.uiState.update {
        val uspBarProvider = viewModel.uspBarProvider
        val uspBarDataStore = uspBarProvider.settings.dataStore
        // A stored value of zero means no start time has been recorded yet, and takeUnless turns
        // it into null.
        val uspBarDisplayEpochTime = uspBarDataStore.getLong("my_lounge_usp_bar_first_displayed", 0L)
            .takeUnless { it == 0L }
        // On the first run the current time is stored as the start time, and the bar is shown
        // because the day count below falls back to 0.
        if (uspBarDisplayEpochTime == null) {
            uspBarDataStore.putLong(System.currentTimeMillis(), "my_lounge_usp_bar_first_displayed")
        }

        // Holds the whole days elapsed since first display, because toDays truncates. For example,
        // 29.9 days gives 29 and the bar stays, while 30 days gives 30 and the bar is hidden.
        val remainingDaysToHideUspBar = uspBarDisplayEpochTime?.let {
            val timeElapsed = System.currentTimeMillis() - uspBarDisplayEpochTime
            TimeUnit.MILLISECONDS.toDays(timeElapsed).toInt()
        } ?: 0

        val uspBar = if (remainingDaysToHideUspBar < 30) {
            val resources = uspBarProvider.resources
            UspBarUiModel(
                items = persistentListOf(
                    USPBarItemUiModel(
                        text = resources.getString(R.string.label_free_delivery_usp).uppercase(Locale.ROOT),
                        iconResId = R.drawable.ic_usp_free_delivery,
                        flipIcon = false,
                    ),
                    USPBarItemUiModel(
                        text = resources.getString(R.string.label_buy_now_pay_later).uppercase(Locale.ROOT),
                        iconResId = R.drawable.ic_usp_buy_now_pay_later,
                        flipIcon = false,
                    ),
                    USPBarItemUiModel(
                        text = resources.getString(R.string.label_ggc).uppercase(Locale.ROOT),
                        iconResId = R.drawable.ic_usp_gift_cards,
                        flipIcon = true,
                    ),
                ),
            )
        } else {
            null
        }
        it.copy(
            uspBar = uspBar,
        )
    }
    val bindings = viewModel.bindings
    // The banner needs both the preference, which defaults to true when unset, and a
    // compromised-credentials result from the data source. The data source is not queried when the
    // preference is false.
    val isCredentialsBannerToBeShown =
        bindings.bannerPreferences.prefs.getBoolean("pref_credential_banner_show", true) &&
            bindings.authenticationDataSource.hasCompromisedCredentials()
    if (isCredentialsBannerToBeShown) {
        val tracker = bindings.tracking.tracker
        // Each banner view sends two events: this TrackingEvent and the GA event below.
        tracker.track(
            TrackingEvent(
                "compromised_pwd_banner_view|APM|Compromised Credentials|Event - Campaign Overview - Compromised Password Banner",
                "app.screen.solnoMex",
                null,
            ),
        )
        tracker.track(GaEvent(ScreenNames.SOLNOMEX, EventElement.COMPROMISED_PASSWORD_BANNER))
    }
    viewModel.setCredentialsBannerVisible(isCredentialsBannerToBeShown)
    // Any earlier token refresh is cancelled on every call, even when no new refresh is started
    // below.
    viewModel.refreshJob?.cancel()

    when {
        isCredentialsBannerToBeShown -> {
            // The refresh runs on the IO dispatcher and reports its errors through setError. Its
            // job is stored so the next update can cancel it.
            viewModel.refreshJob = bindings.accessTokenRepository.refreshAccessToken(true)
                .toFlow()
                .catch { viewModel.setError(it) }
                .flowOn(bindings.dispatchers.io)
                .launchIn(viewModel.viewModelScope)
        }
    }
    // Loading is cleared right away, without waiting for the token refresh launched above.
    viewModel.setLoading(false)
}
