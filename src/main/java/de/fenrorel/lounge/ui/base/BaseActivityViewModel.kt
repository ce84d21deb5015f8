package de.fenrorel.lounge.ui.base

import app.bridge.MultiTypeHolder
import vouchers.LinkStorage as ImpressionTracker
import app.helpers.TaggedWrapper
import app.campaign.UiState as ComposeHelpers
import startup.ActivityContext
import app.ui.base.BaseActivityChecks
import app.ui.base.BaseActivityUiState
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import reminder.subscribeToReminderFromDeeplink

class BaseActivityViewModel(
    val tokenStore: ImpressionTracker,
    val sessionTracker: ActivityContext,
    val preferences: TaggedWrapper,
    val authTokenService: MultiTypeHolder,
    preconditions: Preconditions
) : PreconditionedViewModel(preconditions) {

    /**
     * Both state fields start null; only the read-only stateFlow is exposed, so changes go through
     * this class.
     */
    private val state = MutableStateFlow(
        BaseActivityUiState(null, null)
    )
    val stateFlow = state.asStateFlow()

    /**
     * The base checks run for every activity, the splash, the country chooser and onboarding
     * included; a signed-in session is asked for by each screen's own view model.
     */
    override val requiresAuthenticatedSession: Boolean = false

    init {
        launchSafely(block = BaseActivityChecks(this, null))
    }

    /**
     * Replaces only snackbarMessage via copy, keeping the other field, and publishes a new state
     * to stateFlow collectors.
     */
    fun setPendingEvent(snackbarMessage: ComposeHelpers) {
        state.value = state.value.copy(snackbarMessage = snackbarMessage)
    }

    /**
     * A link that RedirectActivity kept for after the splash ("pref_pending_link": reminder links;
     * the activity opens voucher links itself) subscribes the signed-in customer to its campaign's
     * reminder; the outcome is the snackbar message.
     */
    suspend fun checkForDeferredLink() {
        val preferences = tokenStore.preferences
        val link = preferences.getString("pref_pending_link", null) ?: return
        preferences.remove("pref_pending_link")
        setPendingEvent(sessionTracker.subscribeToReminderFromDeeplink(link) as ComposeHelpers)
    }
}
