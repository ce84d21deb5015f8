/*
 * Wires dependencies by hand into a Firebase push service. When the service is created, it takes
 * the app-wide component from the application and assigns each field the subclass needs. Most
 * fields come straight from the component or its providers. The payload converter, Braze parser,
 * app info provider and dispatchers are built here instead.
 */
package de.fenrorel.lounge.notification

import app.consent.tracking.ConsentManager
import app.di3.AppComponent2
import app.notification2.PushTokenManager
import braze.BrazeExtraParser
import com.google.firebase.messaging.FirebaseMessagingService
import component.ComponentProvider
import de.fenrorel.lounge.FullAppInfoProvider
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import dispatchers.DispatcherProvider
import obrivan.DeepLinkSpanFactory
import pigeon.PigeonPayloadConverter

/**
 * Base of the push service: fills FirebaseMessageListenerService's injected fields from the
 * application's component once, when the service is created.
 */
abstract class BaseMessagingService : FirebaseMessagingService() {

    private var injected = false

    override fun onCreate() {
        // Injection runs before super.onCreate, so every field is set before any of the base
        // class's creation code runs.
        inject()
        super.onCreate()
    }

    private fun inject() {
        // The flag makes later calls return at once, so fields are assigned only on the first
        // call.
        if (injected) return
        injected = true
        // Throws ClassCastException if the application isn't a ComponentProvider or its component
        // isn't an AppComponent2.
        val component = (application as ComponentProvider).generatedComponent() as AppComponent2
        // Only FirebaseMessageListenerService extends this base, or this cast throws.
        val service = this as FirebaseMessageListenerService
        // One FullAppInfoProvider instance is shared by the payload converter and the service's
        // own appInfoProvider field.
        val appInfoProvider = FullAppInfoProvider(application)
        service.notificationUrlBuilder = component.createDeeplinkUriBuilder()
        service.notificationBuilder = component.createNotificationPoster()
        service.pigeonPayloadConverter = PigeonPayloadConverter(
            component.createDeeplinkUriBuilder(), component.createLinkResolver(), appInfoProvider,
            component.createJsonConverter(), component.watchdog.get())
        service.watchdog = component.watchdog.get()
        service.registrationHandler = component.pushTokenRegistry.get() as PushTokenManager
        service.notificationStorage = component.createDeviceInfoRepository()
        service.brazeExtraParser = BrazeExtraParser(component.createJsonConverter())
        service.appInfoProvider = appInfoProvider
        service.dispatchers = DispatcherProvider()
        service.deepLinkTracer = component.deepLinkSpanFactory.get() as DeepLinkSpanFactory
        service.consentManager = component.consentManager.get()
    }
}
