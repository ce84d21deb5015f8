package app.config2

import app.config.ConfigService
import app.di3.signIn
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.featureconfig.FeatureConfigService
import backend.Backend
import backend.ConfigRoutes
import de.fenrorel.lounge.notification.featureconfig.NotificationConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class ConfigoRepositoryTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** Job 43: the remote config's feature values are fetched for the shop and change what the app reads; a new config replaces them. */
    @Test
    fun featureConfigFromTheBackendIsAppliedAndReplacedOnReload() = runBlocking {
        val graph = appGraph()
        // Signed in: the auth step of configo's client refuses a call without tokens (notes/tests-tHI.md).
        graph.signIn()
        val config = graph.configService.get() as ConfigService
        val features = graph.featureConfigService.get() as FeatureConfigService
        val remote = ConfigRoutes.config(backend)
        remote.featureConfigs = mapOf("push_notifications" to mapOf("demand_push_tokens_enabled" to false))
        config.load(true)
        assertEquals(false, features.loadFeatureConfig(NotificationConfig).isPigeonTokenRegistrationEnabled)

        remote.featureConfigs = mapOf("push_notifications" to mapOf("demand_push_tokens_enabled" to true, "notify_me_service_migration_enabled" to true))
        remote.version++
        config.load(true)
        assertEquals(NotificationConfig(true, true), features.loadFeatureConfig(NotificationConfig))
    }
}
