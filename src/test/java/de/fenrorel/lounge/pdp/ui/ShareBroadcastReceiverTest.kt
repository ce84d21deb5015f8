package de.fenrorel.lounge.pdp.ui

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import app.customer.sync.FirebaseEventTracker
import app.customer.sync.GaEvent2
import app.di3.TestLoungeApp
import app.di3.appGraph
import backend.Backend
import backend.ConfigRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the start (an article's link): the product page's share starts the chooser with the shown picture; its callback records the chosen app, and the share event reaches the app's tracker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class ShareBroadcastReceiverTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theChosenAppIsRecordedForTheSharedArticle() {
        // The remote config turns the GA4 tracker on, as the shop's config does.
        ConfigRoutes.config(backend).featureConfigs = mapOf("tracking" to mapOf("ga4_webview_tracker_enabled" to true))
        val page = PdpHost.open("SKU1")
        val tracker = appGraph().firebaseEventTracker.get() as FirebaseEventTracker

        // The share button starts the chooser with the article's link and the picture shown, saved as a file.
        page.binding.shareButton.performClick()
        val started = shadowOf(page.requireActivity())
        var chooser: Intent? = null
        PdpHost.settle { chooser = generateSequence { started.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }; chooser != null }
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(backend.url("/shop/de/campaigns/open-1/articles/SKU1"), share.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfterLast('\n'))
        assertEquals("image/jpg", share.type)
        assertTrue(File(page.fileDataSource.getImagesDir(), share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!).length() > 0)

        // What the chooser does once an app is picked: it sends the page's callback with the chosen app.
        val context = RuntimeEnvironment.getApplication()
        page.pendingIntent!!.send(context, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.whatsapp", "com.whatsapp.ContactPicker")))

        // The tracker holds it until the consent banner is answered.
        fun shared() = tracker.pendingEvents.filterIsInstance<GaEvent2>().map { it.parameters }.filter { it["event"] == "GA4-share" }
        PdpHost.settle { shared().isNotEmpty() }
        val shared = shared()
        assertEquals(listOf("SKU1" to "whatsapp"), shared.map { it["item_id"] to it["share_method"] })
    }
}
