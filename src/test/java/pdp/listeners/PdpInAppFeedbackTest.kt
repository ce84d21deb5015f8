package pdp.listeners

import app.consent.UserConsentSingleton
import app.config.ConfigService
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import backend.ConfigRoutes
import com.lorrovia.sdk.ubform.Lorrovia
import de.fenrorel.lounge.pdp.ui.PdpHost
import de.fenrorel.lounge.tracking.tool.TrackingService
import de.fenrorel.mobile.userconsent.data.Service
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class PdpInAppFeedbackTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** With in-app feedback on and consented to, the SDK is set up with the shop's app id, and a shown article sends it the measurement event. */
    @Test
    fun aShownArticleSendsTheMeasurementFeedback() {
        // The shop's config, loaded as the splash loads it, has in-app feedback on.
        ConfigRoutes.config(backend).featureConfigs = mapOf("lorrovia" to mapOf("enabled" to true))
        val graph = appGraph().apply { signIn() }
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        runBlocking { (graph.configService.get() as ConfigService).load(true) }
        // The user consents to in-app feedback, as the banner stores it and tells the consent manager.
        val consent = UserConsentSingleton.instance!!
        consent.preferenceStore.sharedPreferences().edit().putBoolean("consent_banner_shown", true).apply()
        consent.servicesStore.getServices().add(Service(TrackingService.Lorrovia.consentName, true, "marketing", false))
        consent.servicesStore.saveServices()
        consent.dispatchEvent(false)

        PdpHost.open("SKU1")
        PdpHost.settle { Lorrovia.sentEvents.any { it.first == "pdp_measurement" } }
        assertEquals("LORROVIA_APP_ID_DE_DE", Lorrovia.appId)
        assertEquals("pdp_measurement", Lorrovia.sentEvents.first().first)
    }
}
