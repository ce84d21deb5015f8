/*
 * Runs a ContentStateHolder built from the installed UserConsent and the categories as a coroutine
 * scope. It does nothing without an instance and logs failures instead of throwing them.
 */
package app.consent

import app.log.MultiplexedCallback
import kotlinx.coroutines.coroutineScope

suspend fun initializeSdk(categoriesToGetFor: List<String>, logger: MultiplexedCallback) {
    try {
        val userConsent = UserConsentSingleton.instance
        if (userConsent != null) {
            coroutineScope(ContentStateHolder(userConsent, categoriesToGetFor))
        }
    } catch (e: Exception) {
        logger.logError("Failed to initialized SDK", e)
    }
}
