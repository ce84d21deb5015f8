/*
 * Groups five dependencies used around consent and tracking, the event dispatcher among them, into
 * one holder whose references are fixed once built.
 */
package app.consent2

import app.coroutines3.AppDomainPreferences
import app.coroutines3.LocaleProvider
import app.consent.tracking.ConsentManager
import app.monitoring.InstallationIdProvider

class ConsentConfig(
        val trackingBus: EventDispatcher,
        val appDomainStorage: AppDomainPreferences,
        val consentManager: ConsentManager,
        val localeProvider: LocaleProvider,
        val preferences: InstallationIdProvider
)
