/*
 * Holds the e-mail change screen's state in a MutableStateFlow, and also starts the change itself
 * from a collector on that same flow. When a state arrives with loading set, a pendingChange
 * present and no submit running, it runs ChangeEmailAction with this view model and the
 * parameters. Failures reported to the base class's handler go to setError, which logs them and
 * puts a message into the state for the fragment to show. The public update methods each copy the
 * current state with one part changed.
 */
package de.fenrorel.lounge.ui.account

import app.account.ChangeEmailAction
import app.account.ChangeEmailFormErrors
import app.account.ChangeEmailUiState
import app.tracking.TrackingEvents
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.s_2
import dagger.hilt.android.lifecycle.HiltViewModel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.extension.logViewModelError
import de.fenrorel.lounge.useraccount.data.ChangeEmailParams
import app.helpers.TaggedWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.resources2.ResourceText
import app.sso3.SsoFlowController
import app.consent2.EventDispatcher
import app.account.ui.StringResolver
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions

@HiltViewModel
class ChangeEmailViewModel
@Inject constructor(
    val messaging: s_2,
    private val userRepository: StringResolver,
    val ssoManager: SsoFlowController,
    val analytics: TrackingEvents,
    val trackingBus: EventDispatcher,
    val preconditions2: TaggedWrapper,
    val resourceProvider: ResourceText,
    val watchdog: Watchdog,
    savedStateHandle: SavedStateHandle,
    preconditions: Preconditions
) : PreconditionedViewModel(preconditions, savedStateHandle) {

    // Written by the fragment right before setLoading(true); only that pair of steps starts a
    // submit.
    var pendingChange: ChangeEmailParams? = null
    // Set while a change is being sent, so that state updates made meanwhile don't send it again.
    var changeSubmitted: Boolean = false

    // Starts with fresh form errors and null in both nullable slots.
    val uiState = MutableStateFlow(ChangeEmailUiState(false, null, ChangeEmailFormErrors(), null))
    // Read-only view for collectors; writes still go through uiState, including from the fragment.
    val uiStateFlow = uiState.asStateFlow()

    // Construction fails with IllegalArgumentException if "user_email" is missing from the saved
    // state.
    private val email = requireNotNull<String>(savedStateHandle["user_email"])

    init {
        // Registered before the checks launch, so errors raised from them are routed to setError.
        setErrorHandler(::setError)
        viewModelScope.launchChecks {
            uiStateFlow.collect { state ->
                val params = pendingChange
                // All three conditions must hold. A state change without pendingChange, or one
                // that arrives while a submit runs, does nothing.
                if (state.isLoading && params != null && !changeSubmitted) {
                    changeSubmitted = true
                    ChangeEmailAction(this@ChangeEmailViewModel, params).run()
                    // Resetting the flag lets a later state with loading set and parameters
                    // present start a new submit.
                    changeSubmitted = false
                }
            }
        }
    }

    private fun setError(ex: Throwable) {
        watchdog.logViewModelError(this, ex)
        // The user sees the text that preconditions2 derives from the exception, not the raw
        // exception message.
        setErrorMessage(preconditions2.errorMessage(ex))
    }

    fun clearError() {
        // Only the form errors are reset; any errorMessage still pending in the state stays.
        uiState.update { it.copy(changeEmailFormErrors = ChangeEmailFormErrors()) }
    }

    fun setErrorMessage(message: String?) {
        uiState.update { it.copy(errorMessage = message) }
    }

    fun setLoading(isLoading: Boolean) {
        uiState.update { it.copy(isLoading = isLoading) }
    }
}
