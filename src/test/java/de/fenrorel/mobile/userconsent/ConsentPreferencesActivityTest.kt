/*
 * Drives the consent flow under Robolectric. It serves German consent copy from the backend, opens
 * the host screen and follows the banner into the preferences and then into a category's service
 * list. There it switches one service on, saves, and lets WorkManager's network watch see a
 * connection so the upload reaches the backend's consent routes. Between steps, settle runs the
 * main looper until the next screen or request shows up. The repository's services and categories
 * are emptied after the test so later tests do not see them.
 */
package de.fenrorel.mobile.userconsent

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.consent.ConsentFragment
import app.consent.UserConsentSingleton
import app.di3.TestLoungeApp
import backend.Backend
import backend.ConsentCopyRoutes
import backend.ConsentRoutes
import de.fenrorel.lounge.R
import de.fenrorel.lounge.telveria.ui.TelveRiaActivity
import de.fenrorel.mobile.consent.ConsentCopyRepository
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import recorder.ConsentRecorder

/** The banner opens the preferences; a service switched on in its category's list and saved reaches the consent service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class ConsentPreferencesActivityTest {

    /**
     * Started when the test instance is built, before any route files are filled.
     */
    private val backend = Backend().start()

    @After
    fun stop() {
        backend.stop()
        ConsentCopyRepository.addServices(emptyList())
        ConsentCopyRepository.addCategories(emptyList())
    }

    /**
     * Runs up to 200 rounds, each idling the main looper and sleeping 20 ms while the condition is
     * false, so it waits at most about 4 s. It never fails by itself: a timeout shows up as the
     * caller's next assertion or null dereference failing.
     */
    private fun settle(until: () -> Boolean) {
        repeat(200) { if (!until()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
    }

    /**
     * The processor name becomes the service name that the uploaded status map is keyed on, as the
     * last assertion shows, and the slug places the service in a category.
     */
    private fun template(id: String, processor: String, slug: String) =
        """{"dataProcessor":"$processor","defaultCategorySlug":"$slug","description":null,"dataPurposes":[],"technologyUsed":[],
        "dataCollectedList":[],"legalGround":"consent","locationOfProcessing":"EU","retentionPeriodDescription":"1 year",
        "policyOfProcessorUrl":"","optOutUrl":"","templateId":"$id","isHidden":false}"""

    @Test
    fun aServiceChosenInThePreferencesIsUploaded() {
        // Each label maps to its own key, for example "saveButton":"saveButton", so every label
        // the screens read is present.
        val labels = listOf("acceptAllButton", "editPreferencesButton", "denyAllButton", "selectAllButton", "seeTrackersButton",
            "bannerTitle", "bannerDescription", "editPreferencesTitle", "editPreferencesDescription", "saveButton", "dataPurposesTitle",
            "technologiesUsedTitle", "dataCollectedTitle", "legalBasisTitle", "processingLocationTitle", "retentionPeriodTitle",
            "privacyPolicyTitle", "optOutTitle").joinToString(",") { "\"$it\":\"$it\"" }
        val ids = listOf("t1", "t2", "t3")
        ConsentCopyRoutes.files(backend)["CONSENT_COPY_SETTINGS_ID/settings_de.json"] =
            """{"version":"7","labels":{$labels},"categories":[
            {"isEssential":true,"isHidden":false,"label":"essential","description":"","categorySlug":"essential"},
            {"isEssential":false,"isHidden":false,"label":"marketing","description":"","categorySlug":"marketing"}],
            "consentTemplates":[${ids.zip(listOf("essential", "marketing", "marketing")).joinToString(",") { (id, slug) ->
                """{"categorySlug":"$slug","isHidden":false,"description":"","templateId":"$id","version":"1","_meta":{}}""" }}]}"""
        ConsentCopyRoutes.files(backend)["CONSENT_COPY_SETTINGS_ID/template_de.json"] =
            "[${template("t1", "Crashlytics", "essential")},${template("t2", "Braze", "marketing")},${template("t3", "Adjust", "marketing")}]"
        // Loads the copy served above. runBlocking makes sure it is in place before the instance
        // is read and the banner is built.
        runBlocking { UserConsentSingleton.setLanguage("de") }
        val consent = UserConsentSingleton.instance!!
        // Only screens that the manifest declares may start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        // setup takes the host through create, start and resume, which is when the banner fragment
        // gets added.
        val host = Robolectric.buildActivity(TelveRiaActivity::class.java).setup().get()
        settle { host.supportFragmentManager.findFragmentByTag(ConsentRecorder.TAG) != null }
        (host.supportFragmentManager.findFragmentByTag(ConsentRecorder.TAG) as ConsentFragment).editPreferencesButton.performClick()
        // Robolectric only records a started activity, so the preferences screen is built from the
        // recorded intent.
        settle { shadowOf(host).peekNextStartedActivityForResult() != null }
        val preferences = Robolectric.buildActivity(ConsentPreferencesActivity::class.java,
            shadowOf(host).nextStartedActivityForResult.intent).setup().get()

        // The marketing row, below the header, opens the list of its services; Braze is switched on there.
        val categories = preferences.findViewById<RecyclerView>(R.id.multi_layer_categories_list)
        categories.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The category row starts its list for a result; the recorded intent is kept to hand the
        // result back later.
        val trackersIntent = shadowOf(preferences).nextStartedActivityForResult.intent
        val trackers = Robolectric.buildActivity(TrackersListActivity::class.java, trackersIntent).setup().get()
        val services = trackers.findViewById<RecyclerView>(R.id.list)
        // Switching one of the category's two services leaves the category only partly on, which
        // is why the returned state reads "someRejected".
        services.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<SwitchCompat>(R.id.serviceToggle).performClick()
        @Suppress("DEPRECATION") trackers.onBackPressed()
        assertEquals("someRejected", shadowOf(trackers).resultIntent.getStringExtra("servicesState"))
        // Robolectric does not deliver results between the activities it builds, so the list's
        // result is passed to the preferences by hand.
        shadowOf(preferences).receiveResult(trackersIntent, Activity.RESULT_OK, shadowOf(trackers).resultIntent)
        preferences.findViewById<Button>(R.id.multi_layer_categories_save_button).performClick()

        // The upload waits for a network: the device reports its connection to WorkManager's network watch.
        val connectivity = host.getSystemService(ConnectivityManager::class.java)
        // The capabilities are only reported once a callback is registered; before that, no one
        // would hear the change.
        settle { shadowOf(connectivity).networkCallbacks.isNotEmpty() }
        val network = connectivity.activeNetwork!!
        // INTERNET together with VALIDATED is what a usable connection reports. The capabilities
        // are both stored on the manager and pushed to every callback.
        val capabilities = ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
        // A lambda, so each settle round reads the backend again, keyed by the device's consent
        // id.
        val device = { ConsentRoutes.devices(backend)[consent.ensureConsentId().id] }
        settle { device() != null }
        // The essential service is on without any toggle, the switched service is on, and the
        // untouched marketing service stays off.
        assertEquals(mapOf("Crashlytics" to true, "Braze" to true, "Adjust" to false), device()!!.status)
    }
}
