/*
 * Turns each dialog event into consent changes, and every branch ends by dismissing the fragment.
 * Close and reject both deny all, and settings posts SettingsOpenedAction and opens the
 * preferences screen. Accept-all records on the shared filter, grants every offered service, hides
 * the banner and posts a change.
 */
package app.consent

internal suspend fun ConsentFragment.handleEvent(event: ConsentUiEvent) {
    val viewModel = this.viewModel
    when (event) {
        is CloseEvent -> {
            viewModel.denyAll()
            dismiss()
        }

        is RejectAllEvent -> {
            viewModel.denyAll()
            dismiss()
        }

        is SettingsEvent -> {
            val currentActivity = requireActivity()
            viewModel.apply {
                userConsent.onStateChanged(SettingsOpenedAction)
                UserConsent.openConsentPreferences(userConsent, currentActivity)
            }
            dismiss()
        }

        is AcceptAllEvent -> {
            // Reading value builds the shared view state on first use, so record() always runs on
            // the same ConsentFilter.
            val consentViewState =
                viewModel.userConsent.lazyDialog.value
            consentViewState.consentState.record()
            val userConsent = consentViewState.userConsent
            userConsent.onStateChanged.invoke(AcceptedAction)
            userConsent.servicesStore.run {
                // The list becomes every service from consentCopyRepository with status true. It is
                // saved and marked not uploaded so it is sent later.
                getServices().clear()
                getServices().addAll(
                    consentCopyRepository.services.map {
                        it.copy(status = true)
                    },
                )
                preferences.setShowBanner(false)
                saveServices()
                isUploaded = false
            }
            userConsent.logger.logMessage("User accepted all services")
            // Posted only after the store is saved and marked not uploaded.
            userConsent.dispatchEvent(false)
            dismiss()
        }
    }
}
