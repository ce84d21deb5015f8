package app.config2

import android.os.Looper
import app.config.ConfigService
import app.di3.signIn
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.featureconfig.FeatureConfigService
import backend.AccountRoutes
import backend.Backend
import backend.ConfigRoutes
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.notification.featureconfig.NotificationConfig
import de.fenrorel.lounge.ui.splash.SplashActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class ConfigoRepositoryTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** The splash fetches the remote config for the shop, whose feature values change what the app reads; a new config replaces them. */
    @Test
    fun featureConfigFromTheBackendIsAppliedAndReplacedOnReload() {
        val graph = appGraph()
        // Signed in: the auth step of configo's client refuses a call without tokens (notes/tests-tHI.md).
        graph.signIn()
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        // The backend knows the customer, whose session the splash refreshes.
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        AccountRoutes.accounts(backend)[token] = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        val features = graph.featureConfigService.get() as FeatureConfigService
        val remote = ConfigRoutes.config(backend)
        remote.featureConfigs = mapOf("push_notifications" to mapOf("demand_push_tokens_enabled" to true, "notify_me_service_migration_enabled" to true))

        // The app's start: the splash loads the config before it hands on.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(100) {
            if (shadowOf(splash).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        }
        assertNotNull(shadowOf(splash).nextStartedActivity)
        assertEquals(NotificationConfig(true, true), features.loadFeatureConfig(NotificationConfig))

        remote.featureConfigs = mapOf("push_notifications" to mapOf("demand_push_tokens_enabled" to false))
        remote.version++
        runBlocking { (graph.configService.get() as ConfigService).load(true) }
        assertEquals(false, features.loadFeatureConfig(NotificationConfig).isPigeonTokenRegistrationEnabled)
    }
}
