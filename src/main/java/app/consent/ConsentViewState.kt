/*
 * Pairs the UserConsent with the ConsentFilter that accept-all records on.
 */
package app.consent

import consent.ConsentFilter

class ConsentViewState(
    val userConsent: UserConsent,
    val consentState: ConsentFilter,
)
