/*
 * Checks that the app reads the install referrer from the store's referrer service when its first
 * screen starts, and that the store's INSTALL_REFERRER broadcast replaces it. The test signs in,
 * turns on the tracking flag in the served config and reloads it, then registers a fake store
 * package whose bound service answers with a referrer. Only then does it start TelveRiaActivity,
 * since the read happens on that start. It drains the main looper before each read of
 * installReferrerProvider.
 */
package app.attribution

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import app.config.ConfigService
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import backend.ConfigRoutes
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import de.fenrorel.lounge.telveria.ui.TelveRiaActivity
import de.fenrorel.lounge.tracking.attribution.Attribution
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class InstallReferrerTest {
    /**
     * A fresh backend for each test instance; stop() shuts it down after the test.
     */
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** On the first screen's start the app reads the install referrer from the store's service and keeps its campaign; the store's install broadcast brings a new one. */
    @Test
    fun theFirstScreenStoresTheInstallReferrer() = runBlocking {
        val graph = appGraph()
        graph.signIn()
        // The flag is served under the tracking feature, and the load that follows pulls it into
        // the config service before any screen starts.
        ConfigRoutes.config(backend).featureConfigs = mapOf("tracking" to mapOf("google_referrer_api_enabled" to true))
        (graph.configService.get() as ConfigService).load(true)
        // The store app (the host's) with its referrer service, answering what the store recorded at install.
        val app = RuntimeEnvironment.getApplication()
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        // Registers the store's package, with its application info, so the package manager reports
        // it as installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = store.packageName
            versionCode = 80837300
            applicationInfo = ApplicationInfo().apply { packageName = store.packageName }
        })
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        // The intent filter makes a query for the bind action resolve to the store's service
        // component.
        shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        // Binding to that component hands back this stub in place of a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(store, object : IGetInstallReferrerService.Stub() {
            // Answers every request with the referrer as a URL-encoded query string.
            override fun c(request: Bundle) = bundleOf("install_referrer" to "utm_source%3Dnewsletter%26utm_medium%3Demail%26utm_campaign%3Dspring")
        })

        Robolectric.buildActivity(TelveRiaActivity::class.java).setup()
        // Runs the work that the start posted to the main thread, so the referrer is stored before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        // The referrer's utm_campaign, utm_source and utm_medium values fill the first, third and
        // fourth fields; the other two stay null.
        assertEquals(Attribution("spring", null, "newsletter", "email", null), graph.installReferrerProvider().getInstallAttribution())

        // The store's install broadcast, as the manifest's receiver gets it: its referrer is the one kept from then on.
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName)
            .putExtra("referrer", "utm_source%3Dpush%26utm_medium%3Dapp%26utm_campaign%3Dautumn"))
        // The broadcast is delivered on the main looper, so it must be drained before the receiver
        // has run.
        shadowOf(Looper.getMainLooper()).idle()
        // The broadcast's values now stand in place of the service's.
        assertEquals(Attribution("autumn", null, "push", "app", null), graph.installReferrerProvider().getInstallAttribution())
    }
}
