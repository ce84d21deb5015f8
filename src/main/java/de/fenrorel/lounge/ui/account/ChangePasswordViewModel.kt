/*
 * Holds the password change screen's state and runs the change from a collector on its own state
 * flow. When a state arrives with loading set and pendingChange present, it clears pendingChange
 * and records whether the password category was WEAK. It then runs ChangePasswordJob with this
 * view model and the parameters. The fragment keeps credentialsCategory up to date as the user
 * types. Errors given to the base class's handler are logged and turned into a message in the
 * state.
 */
package de.fenrorel.lounge.ui.account

import app.account.ChangePasswordFormErrors
import app.account.ChangePasswordJob
import app.account.ChangePasswordUiState
import account.PasswordValidator
import app.tracking.TrackingEvents
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.account.usecase.CredentialsCategory
import de.fenrorel.lounge.ui.extension.logViewModelError
import de.fenrorel.lounge.useraccount.data.ChangePasswordParams
import app.helpers.AppComponentHolder
import app.helpers.AppRepository
import app.helpers.TaggedWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.resources2.ResourceText
import app.sso3.SsoFlowController
import app.consent2.EventDispatcher
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions

@HiltViewModel
class ChangePasswordViewModel
@Inject constructor(
    val trackingBus: EventDispatcher,
    val ssoManager: SsoFlowController,
    val analytics: TrackingEvents,
    val credentialsRepository: AppRepository,
    val passwordValidator: PasswordValidator,
    val userRepository: AppComponentHolder,
    val resourceProvider: ResourceText,
    private val preconditions3: TaggedWrapper,
    private val watchdog: Watchdog,
    uiPreconditions: Preconditions,
    savedStateHandle: SavedStateHandle,
) : PreconditionedViewModel(uiPreconditions, savedStateHandle) {

    // Captured at submit time from credentialsCategory, for example true if the last typed
    // password was categorized WEAK.
    var priorWeakPassword: Boolean = false
    var pendingChange: ChangePasswordParams? = null

    // Starts with fresh form errors, an empty string and null in both nullable slots.
    val uiState = MutableStateFlow(ChangePasswordUiState(false, ChangePasswordFormErrors(), "", null, null))
    val uiStateFlow = uiState.asStateFlow()

    // Construction throws IllegalArgumentException when "user_email" is absent from the saved
    // state.
    private val userEmail = requireNotNull<String>(savedStateHandle["user_email"])
    // Stays WEAK until the fragment's text collector assigns a category.
    var credentialsCategory: CredentialsCategory = CredentialsCategory.WEAK

    init {
        setErrorHandler(::setError)
        viewModelScope.launchChecks {
            uiStateFlow.collect { state ->
                val params = pendingChange
                // A state with loading set but no parameters does nothing.
                if (state.isLoading && params != null) {
                    // Cleared before the job runs, so later states that are still loading find
                    // null and do not start the change again.
                    pendingChange = null
                    priorWeakPassword = credentialsCategory == CredentialsCategory.WEAK
                    ChangePasswordJob(this@ChangePasswordViewModel, params)()
                }
            }
        }
    }

    fun clearError() {
        uiState.update { it.copy(changePasswordFormErrors = ChangePasswordFormErrors()) }
    }

    // Public here, so callers other than the error handler can also put an exception's message
    // into the state.
    fun setError(ex: Throwable) {
        watchdog.logViewModelError(this, ex)
        val message = preconditions3.errorMessage(ex)
        uiState.update { it.copy(errorMessage = message) }
    }

    fun setLoading(isLoading: Boolean) {
        uiState.update { it.copy(isLoading = isLoading) }
    }
}
