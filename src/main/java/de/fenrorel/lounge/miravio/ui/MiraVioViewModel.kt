/*
 * Holds the MiraVio screen state in one state flow. On creation it launches precondition checks,
 * starts the state loader and tracks the screen view. Errors become either a full-screen error or
 * a snackbar, depending on whether content has already loaded. The loader receives the ViewModel
 * itself.
 */
package de.fenrorel.lounge.miravio.ui

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.internal.SharedTaskHolder as NewDealsService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import miravio.MiraVioAnalytics
import app.helpers.TaggedWrapper
import miravio.ui.MiraVioStateLoader
import miravio.ui.MiraVioUiState
import app.customer.sync.ScreenViewEvent
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions

@HiltViewModel
class MiraVioViewModel @Inject constructor(
    internal val dealsService: NewDealsService,
    internal val storage: TaggedWrapper,
    internal val watchdog: Watchdog,
    val analytics: MiraVioAnalytics,
    preconditions: Preconditions,
) : PreconditionedViewModel(preconditions) {

    /**
     * Starts out not loading, with content, both error slots and the remaining field all null.
     */
    internal val state = MutableStateFlow(MiraVioUiState(false, null, null, null, null))
    val uiState = state.asStateFlow()

    init {
        // Precondition failures are routed to setError, and the checks are launched before the
        // first load starts.
        launchChecks(::setError)
        // forceLoad is passed through to the loader unchanged.
        setLoading(forceLoad = false)
        analytics.screenTracker.trackScreenView(ScreenViewEvent(ScreenNames.TODAYS_DEALS))
    }

    fun setLoading(forceLoad: Boolean) {
        // The loading flag is raised synchronously, before the loader coroutine starts.
        state.update { it.copy(isLoading = true) }
        viewModelScope.launchSafely {
            MiraVioStateLoader(this@MiraVioViewModel, forceLoad).load()
        }
    }

    /** The preconditions' failure handler: shows the mapped message of the failure. */
    fun setError(throwable: Throwable) {
        setErrorMessage(storage.errorMessage(throwable))
    }

    fun setErrorMessage(errorMessage: String?) {
        state.update {
            // Without loaded content, the error replaces the whole screen. Once uiModel exists,
            // the content is kept and the message goes to the snackbar instead. Either way loading
            // ends and the other error slot is cleared. For example, a failed refresh over visible
            // content gives fullscreenError = null and snackbarErrorMessage set to the message.
            if (it.uiModel == null) {
                it.copy(
                    isLoading = false,
                    fullscreenError = errorMessage,
                    snackbarErrorMessage = null,
                )
            } else {
                it.copy(
                    isLoading = false,
                    fullscreenError = null,
                    snackbarErrorMessage = errorMessage,
                )
            }
        }
    }
}
