/*
 * Exposes consent events through LiveData and handles deny-all by resetting every service to its
 * essential default, then saving and scheduling an upload.
 */
package app.consent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ConsentViewModel(
    val userConsent: UserConsent,
) : ViewModel() {
    val events = MutableLiveData<ConsentViewModelAction>()

    init {
        viewModelScope.launch {
            ConsentViewModelInitJob(this@ConsentViewModel)
        }
    }

    /**
     * The lazy dialog value must be a ConsentViewState or the cast throws. The list is rebuilt
     * from consentCopyRepository.services, so only essential services stay enabled.
     */
    fun denyAll() = with((userConsent.lazyDialog.value as ConsentViewState)) {
        consentState.record()
        userConsent.onStateChanged(RejectedAction)

        with(userConsent.servicesStore) {
            // Reset every service to its essential default
            getServices().clear()
            consentCopyRepository.services.forEach { service ->
                getServices().add(service.copy(status = service.isEssential))
            }
            preferences.setShowBanner(false)
            saveServices()
            scheduleUpload(false)
        }
        userConsent.logger.logMessage("User denied all services")
        userConsent.dispatchEvent(false)
    }

    companion object
}
