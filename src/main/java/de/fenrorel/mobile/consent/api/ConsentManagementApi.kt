package de.fenrorel.mobile.consent.api

interface ConsentManagementApi {

    /**
     * Consents arrive through the continuation; postConsents completes with Unit only.
     */
    suspend fun getConsents(str: String): Consents

    suspend fun postConsents(str: String, consentUpdates: ConsentUpdates)
}
