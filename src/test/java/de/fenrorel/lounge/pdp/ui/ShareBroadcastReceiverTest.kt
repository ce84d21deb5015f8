package de.fenrorel.lounge.pdp.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.config.ConfigService
import app.customer.sync.FirebaseEventTracker
import app.customer.sync.GaEvent2
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import backend.ConfigRoutes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 20: after a share, the chooser's broadcast records the chosen app; the share event reaches the app's tracker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class ShareBroadcastReceiverTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theChosenAppIsRecordedForTheSharedArticle() {
        val graph = appGraph()
        graph.signIn()
        // The remote config turns the GA4 tracker on, as the shop's config does.
        ConfigRoutes.config(backend).featureConfigs = mapOf("tracking" to mapOf("ga4_webview_tracker_enabled" to true))
        runBlocking { (graph.configService.get() as ConfigService).load(true) }
        val tracker = graph.firebaseEventTracker.get() as FirebaseEventTracker

        // What the chooser sends to the PendingIntent of PdpPresenter.shareArticle once an app is picked.
        val context = RuntimeEnvironment.getApplication()
        context.sendBroadcast(Intent(context, ShareBroadcastReceiver::class.java)
            .putExtra("CONFIG_SKU", "SKU0")
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.whatsapp", "com.whatsapp.ContactPicker")))
        shadowOf(Looper.getMainLooper()).idle()

        // The tracker holds it until the consent banner is answered.
        var shared: List<Map<String, Any?>> = emptyList()
        for (attempt in 1..100) {
            shared = tracker.pendingEvents.filterIsInstance<GaEvent2>().map { it.parameters }.filter { it["event"] == "GA4-share" }
            if (shared.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf("SKU0" to "whatsapp"), shared.map { it["item_id"] to it["share_method"] })
    }
}
