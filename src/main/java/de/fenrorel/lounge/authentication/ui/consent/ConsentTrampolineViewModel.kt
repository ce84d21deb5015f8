package de.fenrorel.lounge.authentication.ui.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.ConsentCompleted
import app.consent.tracking.ConsentManager
import app.consent.tracking.TrackingConsentManager
import app.consent3.collectViewModelEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds the onboarding back until the consent banner that the host activity requested is answered:
 * completed at once when no banner is pending, else on the consent manager's next event.
 */
class ConsentTrampolineViewModel(val consentManager: ConsentManager) : ViewModel() {
    val uiState = MutableStateFlow<ConsentCompleted?>(null)
    val state: StateFlow<ConsentCompleted?> = uiState

    init {
        if ((consentManager as TrackingConsentManager).consentPending) {
            viewModelScope.launch { collectViewModelEvents() }
        } else {
            uiState.value = ConsentCompleted
        }
    }
}
