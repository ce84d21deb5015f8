package de.fenrorel.lounge.tracking.braze

import android.os.Looper
import app.consent.UserConsentSingleton
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.tracking.tool.TrackingService
import de.fenrorel.mobile.userconsent.data.Service
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class BrazeProfileTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    private fun settle(until: () -> Boolean) {
        repeat(300) { if (!until()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
    }

    /** A signed-in customer who consented to Braze has the loaded profile synced to Braze as its user. */
    @Test
    fun theLoadedProfileReachesBraze() {
        val graph = appGraph().apply { signIn() }
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        AccountRoutes.accounts(backend)[token] = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        val braze = graph.brazeInitializer.get() as BrazeInitializer
        // The start set Braze up when it first read the consent.
        settle { braze.settings.initialized }

        // The user consents to Braze, as the banner stores it and tells the consent manager.
        val consent = UserConsentSingleton.instance!!
        consent.preferenceStore.sharedPreferences().edit().putBoolean("consent_banner_shown", true).apply()
        consent.servicesStore.getServices().add(Service(TrackingService.Braze.consentName, true, "marketing", false))
        consent.servicesStore.saveServices()
        consent.dispatchEvent(false)
        settle { braze.settings.enabled }

        graph.customerProfileProvider.get().observeCustomerResponse().blockingGet()
        val router = graph.brazeEventRouter.get() as BrazeEventRouter
        settle { router.userSynced.get() }
        assertTrue(router.userSynced.get())
    }
}
