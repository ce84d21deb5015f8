/*
 * Requests the consents from the services API using the id that ensureConsentId returns.
 */
package app.consent

@Suppress("unused")
suspend fun UserConsent.fetch() = servicesStore.api.getConsents(ensureConsentId().id)
