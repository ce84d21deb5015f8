package de.fenrorel.lounge.authentication.ui.confirmpwd

import androidx.lifecycle.SavedStateHandle
import app.auth2.LoginHandler
import app.confirmpassword.ConfirmPasswordUiState
import app.confirmpassword.NavigationEvent
import app.helpers.TaggedWrapper
import app.internal.SharedTaskHolder
import app.resources2.ResourceText
import app.sso3.SsoFlowController
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions
import appstart.FirstLaunchTracker
import de.fenrorel.lounge.authentication.domain.AuthDomainException
import de.fenrorel.lounge.authentication.domain.PasswordConfirmationService
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.extension.logViewModelError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The confirm-password screen's state: a social sign-in whose e-mail already has an account asks that account's
 * password once, to link the two (app.confirmpassword's submitter and the screen's click listeners do the work).
 */
class ConfirmPasswordViewModel(
    val authDomain: PasswordConfirmationService,
    @JvmField val ssoFlowController: SsoFlowController,
    val navigator: LoginHandler,
    val screenTracker: SharedTaskHolder,
    val appStartTracker: FirstLaunchTracker,
    val resourceProvider: ResourceText,
    private val preferences: TaggedWrapper,
    private val watchdog: Watchdog,
    savedStateHandle: SavedStateHandle,
    preconditions: Preconditions,
) : PreconditionedViewModel(preconditions, savedStateHandle) {

    /** Whether the terms were accepted on the way here (the screen's argument); the sign-in then counts as a registration. */
    val tncConfirmed: Boolean = savedStateHandle.get<Boolean>("tncConfirmed") ?: false

    val mutableUiState = MutableStateFlow(ConfirmPasswordUiState())

    override val requiresAuthenticatedSession: Boolean = false

    init {
        setErrorHandler(::onAuthError2)
    }

    /** A failed confirmation: a domain error (such as a wrong password) is shown, any other one logged too. */
    fun onAuthError2(error: Throwable) {
        if (error !is AuthDomainException) watchdog.logViewModelError(this, error)
        mutableUiState.update { it.copy(isLoading = false, errorMessage = preferences.errorMessage(error)) }
    }

    fun updateTncState(uiState: NavigationEvent, error: String?) =
        mutableUiState.update { it.copy(isLoading = false, errorMessage = error, navigationEvent = uiState) }
}
