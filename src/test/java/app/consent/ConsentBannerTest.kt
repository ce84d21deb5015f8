package app.consent

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import app.config2.ConfigoRepository
import app.di3.appGraph
import app.di3.TestLoungeApp
import backend.Backend
import backend.ConsentCopyRoutes
import backend.ConsentRoutes
import com.google.android.gms.tagmanager.TagManager
import composition.tap
import composition.tapAt
import de.fenrorel.mobile.consent.ConsentCopyRepository
import de.fenrorel.lounge.telveria.ui.TelveRiaActivity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import recorder.ConsentRecorder

/** With the consent copy served, a device without consents gets the banner; the sync takes the consents the service holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class ConsentBannerTest {

    private val backend = Backend().start()

    @After
    fun stop() {
        backend.stop()
        // The copy holder is a process-wide object: later tests' screens would show the banner.
        ConsentCopyRepository.addServices(emptyList())
        ConsentCopyRepository.addCategories(emptyList())
    }

    private fun settle(until: () -> Boolean) {
        repeat(200) { if (!until()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
    }

    private fun category(slug: String, essential: Boolean) =
        """{"isEssential":$essential,"isHidden":false,"label":"$slug","description":"$slug","categorySlug":"$slug"}"""

    private fun consentTemplate(id: String, slug: String) =
        """{"categorySlug":"$slug","isHidden":false,"description":"","templateId":"$id","version":"1","_meta":{}}"""

    private fun template(id: String, processor: String, slug: String) =
        """{"dataProcessor":"$processor","defaultCategorySlug":"$slug","description":null,"dataPurposes":[],"technologyUsed":[],
        "dataCollectedList":[],"legalGround":"consent","locationOfProcessing":"EU","retentionPeriodDescription":"1 year",
        "policyOfProcessorUrl":"","optOutUrl":"","templateId":"$id","isHidden":false}"""

    /** The consent copy served in German, loaded as the app hands its shop's language to the consent SDK. */
    private fun loadCopy(description: String = "bannerDescription"): UserConsent {
        val labels = listOf("acceptAllButton", "editPreferencesButton", "denyAllButton", "selectAllButton", "seeTrackersButton",
            "bannerTitle", "bannerDescription", "editPreferencesTitle", "editPreferencesDescription", "saveButton", "dataPurposesTitle",
            "technologiesUsedTitle", "dataCollectedTitle", "legalBasisTitle", "processingLocationTitle", "retentionPeriodTitle",
            "privacyPolicyTitle", "optOutTitle").associateWith { it }.plus("bannerDescription" to description)
            .entries.joinToString(",") { "\"${it.key}\":\"${it.value}\"" }
        ConsentCopyRoutes.files(backend)["CONSENT_COPY_SETTINGS_ID/settings_de.json"] =
            """{"version":"7","labels":{$labels},"categories":[${category("essential", true)},${category("marketing", false)}],
            "consentTemplates":[${consentTemplate("t1", "essential")},${consentTemplate("t2", "marketing")}]}"""
        ConsentCopyRoutes.files(backend)["CONSENT_COPY_SETTINGS_ID/template_de.json"] =
            "[${template("t1", "Crashlytics", "essential")},${template("t2", "Braze", "marketing")}]"
        runBlocking { UserConsentSingleton.setLanguage("de") }
        return UserConsentSingleton.instance!!
    }

    @Test
    fun theBannerShowsUntilTheSyncFindsTheDevicesConsents() {
        val consent = loadCopy()

        // A device the consent service knows nothing of: the start's sync leaves the banner on, and the first screen shows it.
        runBlocking { consent.consentSyncTask(this, emptyList()) }
        val host = Robolectric.buildActivity(TelveRiaActivity::class.java).setup().get()
        settle { host.supportFragmentManager.findFragmentByTag(ConsentRecorder.TAG) != null }
        assertTrue(host.supportFragmentManager.findFragmentByTag(ConsentRecorder.TAG) is ConsentFragment)

        // Its consents given elsewhere: the next sync takes each service's state from the service and hides the banner.
        ConsentRoutes.devices(backend)[consent.ensureConsentId().id] = ConsentRoutes.Device().apply { status["Braze"] = true }
        runBlocking { consent.consentSyncTask(this, emptyList()) }
        assertEquals(mapOf("Crashlytics" to true, "Braze" to true), consent.servicesStore.getServices().associate { it.name to it.status })
        assertFalse(consent.preferenceStore.sharedPreferences().getBoolean("show_consent_banner", true))
    }

    /** A finger on accept all in the banner stores every service as consented, uploads the consents and closes the banner. */
    @Test
    fun acceptAllStoresAndUploadsTheConsents() {
        // The start's sync left the banner on for this new device; the first screen shows it.
        val consent = loadCopy()
        val host = Robolectric.buildActivity(TelveRiaActivity::class.java).setup().get()
        settle { host.supportFragmentManager.findFragmentByTag(ConsentRecorder.TAG) != null }
        val banner = host.supportFragmentManager.findFragmentByTag(ConsentRecorder.TAG) as ConsentFragment
        assertEquals("acceptAllButton", banner.acceptAllButton.text.toString())

        tap(banner.acceptAllButton)
        connect(host)
        val device = { ConsentRoutes.devices(backend)[consent.ensureConsentId().id] }
        settle { device() != null && host.supportFragmentManager.findFragmentByTag(ConsentRecorder.TAG) == null }
        assertEquals(mapOf("Crashlytics" to true, "Braze" to true), device()!!.status)
        assertEquals(listOf(true, true), consent.preferenceStore.savedServices()!!.map { it.status })
        assertNull(host.supportFragmentManager.findFragmentByTag(ConsentRecorder.TAG))
        // The tap's GTM event reaches the data layer once, with every category opted in, once the bus's single scheduler has drained.
        Completable.complete().subscribeOn(Schedulers.single()).blockingAwait()
        val layer = TagManager.getInstance(host).dataLayer
        assertEquals(listOf("true|true|true|true"), synchronized(layer) {
            layer.events.filter { it["event"] == "layer1_click_acceptAll|consent management|click opt-in|" }.map { it["consentOptedInCategories"] }
        })
    }

    /** Deny all in the banner keeps only the essential services, uploads that refusal and closes the banner. */
    @Test
    fun denyAllStoresAndUploadsTheRefusal() {
        val consent = loadCopy()
        val host = Robolectric.buildActivity(TelveRiaActivity::class.java).setup().get()
        settle { host.supportFragmentManager.findFragmentByTag(ConsentRecorder.TAG) != null }
        val banner = host.supportFragmentManager.findFragmentByTag(ConsentRecorder.TAG) as ConsentFragment
        assertEquals("denyAllButton", banner.denyAllButton.text.toString())

        tap(banner.denyAllButton)
        connect(host)
        val device = { ConsentRoutes.devices(backend)[consent.ensureConsentId().id] }
        settle { device() != null && host.supportFragmentManager.findFragmentByTag(ConsentRecorder.TAG) == null }
        assertEquals(mapOf("Crashlytics" to true, "Braze" to false), device()!!.status)
        assertFalse(consent.preferenceStore.sharedPreferences().getBoolean("show_consent_banner", true))
    }

    /** A finger on the privacy link in the banner's text opens the shop's privacy page from the config. */
    @Test
    fun thePrivacyLinkOpensThePrivacyPage() {
        appGraph().createAppSettingsRepository().saveCountryCode(17, "DE")
        runBlocking { (appGraph().configoRepository.get() as ConfigoRepository).load(true) }
        loadCopy("<a href='zlounge://privacy'>Datenschutz</a>, <a href='zlounge://impressum'>Impressum</a> und <a href='${backend.url("/shop/de/help")}'>Hilfe</a>")
        val host = Robolectric.buildActivity(TelveRiaActivity::class.java).setup().get()
        settle { host.supportFragmentManager.findFragmentByTag(ConsentRecorder.TAG) != null }
        val text = (host.supportFragmentManager.findFragmentByTag(ConsentRecorder.TAG) as ConsentFragment).descriptionView
        val drawn = text.text as Spanned
        val privacy = drawn.getSpans(0, drawn.length, URLSpan::class.java).single { it.url == "zlounge://privacy" }

        // The finger at the middle of the link's words, where the text draws them.
        val middle = (drawn.getSpanStart(privacy) + drawn.getSpanEnd(privacy)) / 2
        val line = text.layout.getLineForOffset(middle)
        val at = IntArray(2).also { text.getLocationInWindow(it) }
        tapAt(text.rootView, at[0] + text.totalPaddingLeft + text.layout.getPrimaryHorizontal(middle),
            at[1] + text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f)
        val page = shadowOf(host.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page?.action)
        assertEquals(backend.url("/shop/de/privacy"), page?.dataString)
    }

    /** The upload waits for a network: the device reports its connection to WorkManager's network watch. */
    private fun connect(host: TelveRiaActivity) {
        val connectivity = host.getSystemService(ConnectivityManager::class.java)
        settle { shadowOf(connectivity).networkCallbacks.isNotEmpty() }
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }
}
