package de.fenrorel.lounge.ui.base

import app.bridge.MultiTypeHolder
import app.helpers.ImpressionTracker
import app.helpers.TaggedWrapper
import app.security.ComposeHelpers
import app.session.ActivityContext
import app.ui.base.BaseActivityChecks
import app.ui.base.BaseActivityUiState
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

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

    init {
        launchChecks(block = BaseActivityChecks(this, null))
    }

    /**
     * Replaces only snackbarMessage via copy, keeping the other field, and publishes a new state
     * to stateFlow collectors.
     */
    fun setPendingEvent(snackbarMessage: ComposeHelpers) {
        state.value = state.value.copy(snackbarMessage = snackbarMessage)
    }
}
