/*
 * Drives the real home activity in Robolectric against the local test backend: it signs in, stores
 * the shop country, loads the config, registers a backend account for the session's id token, and
 * opens the settings hub from the account tab. From the hub, open() taps one row at a time, waits
 * for a newly resumed fragment, checks it, presses back and waits until the hub is resumed again.
 * Every wait goes through settle, which advances the main looper's clock while the loads run on
 * their own threads. The activity controller is kept so teardown can drive it down before the
 * backend stops.
 */
package de.fenrorel.lounge.settings.ui

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigService
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import backend.ConfigRoutes
import composition.labelOver
import composition.tap
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.ui.view.ErrorView
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The settings hub, from the account tab, opens contact, the licences, a legal page and the newsletter settings, each from a finger's tap on the row that names it, with no error view over a web page (its logout: LogoutTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class SettingsFragmentTest {

    private val backend = Backend().start()
    /**
     * Stays null if the test fails before the activity is built, so stop() skips the lifecycle
     * calls.
     */
    private var screen: ActivityController<SolnoMexActivity>? = null

    @After
    fun stop() {
        // Takes the activity through pause, stop and destroy before the backend goes away, so its
        // teardown does not call a stopped server.
        screen?.pause()?.stop()?.destroy()
        // Runs the callbacks posted by the destroy before stop() continues.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Up to 300 rounds of 50 ms looper time plus 20 ms real sleep, and it returns silently when
     * time runs out; a failure then shows in the next assertion or single().
     */
    private fun settle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * Walks child fragment managers at every depth and keeps only resumed fragments, so a screen
     * that was replaced or popped drops out.
     */
    private fun FragmentManager.shown(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.shown() }.filter { it.isResumed }

    /**
     * For a Compose root, each step of the sequence is the next level of children, and it ends
     * when a level is empty, so nodes come breadth-first; plain view groups are searched child by
     * child.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The views under view that are drawn: shown, with a size. */
    private fun shownViews(view: View): List<View> = if (!view.isShown || view.width == 0 || view.height == 0) emptyList()
        else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) } else emptyList()

    @Test
    fun theEntriesOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        // A duration scale of 0 makes animators end at once, so fragment changes settle without
        // waiting for animations.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = appGraph().apply { signIn() }
        // The later checks depend on this German shop setting: the contact e-mail and the
        // newsletter URL under /shop/de/.
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        // A shop with an ANPC link, as a Romanian one has: the licences' row (SettingsClickListener kind 1) shows.
        ConfigRoutes.config(backend).links = mapOf("anpc_ro_link" to backend.url("/anpc"))
        // The config as the splash loaded it.
        runBlocking { (graph.configService.get() as ConfigService).load(true) }
        val session = graph.authenticationDataSource.get() as AuthenticationDataSourceImpl
        // The account is keyed by the session's id token, so the backend's account requests for
        // this session find it; !! fails if signIn left no token.
        AccountRoutes.accounts(backend)[session.getIdToken()!!] = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        // setup() brings the activity to resumed.
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().also { screen = it }.get()

        // The account tab's settings row opens the hub.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        val title = home.getString(R.string.settings_title)
        settle { nodes(home.window.decorView).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == title } }
        // The wait above only needs the text; this pick also needs an OnClick action, so a node
        // that only shows the title is not tapped, and first() throws if none has both.
        nodes(home.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == title && SemanticsActions.OnClick in it.config }
            .tap(home.window.decorView)
        settle { home.supportFragmentManager.shown().any { it is SettingsFragment } }
        // single() fails if no SettingsFragment, or more than one, is resumed.
        val settings = home.supportFragmentManager.shown().filterIsInstance<SettingsFragment>().single()

        fun open(row: View, look: (Fragment) -> Unit = {}): Fragment {
            // Taken before the tap, so the screen the row opens is the one resumed fragment not in
            // this list.
            val before = home.supportFragmentManager.shown()
            // Scrolled to the row, as a finger's swipe does, and tapped.
            settings.binding.scrollView.scrollTo(0, row.top)
            // Applies the scroll before the tap.
            shadowOf(Looper.getMainLooper()).idle()
            tap(row)
            settle { home.supportFragmentManager.shown().any { it !in before } }
            val shown = home.supportFragmentManager.shown().first { it !in before }
            // shownViews skips hidden and zero-sized views, so only an error view that is actually
            // drawn fails this.
            assertEquals(emptyList<View>(), shownViews(shown.requireView()).filterIsInstance<ErrorView>())
            look(shown)
            home.onBackPressedDispatcher.onBackPressed()
            // The next open() takes its snapshot only after the hub is back on top; otherwise the
            // screen just closed could count as new.
            settle { !shown.isResumed && settings.isResumed }
            // Returned after back navigation, so callers can still read the fragment and its
            // binding.
            return shown
        }
        // Each row is labelled by what it opens: contact shows the shop's customer care from the config.
        assertEquals(home.getString(R.string.contact_us), settings.binding.returns.text.toString())
        val contact = open(settings.binding.returns) {
            // Its headers name the phone and the e-mail below them.
            assertEquals(listOf(R.string.settings_contact_phone, R.string.settings_contact_email).map(home::getString),
                (it as ContactFragment).binding.run { listOf(labelOver(primaryHeaderView, primaryContainer), labelOver(secondaryHeaderView, secondaryTextView)) })
        } as ContactFragment
        assertEquals("service@de.shop.example", contact.binding.secondaryTextView.text.toString())
        // Each licence is one short row of the list, its name drawn above its version.
        assertEquals(home.getString(R.string.settings_open_source), settings.binding.terms.text.toString())
        open(settings.binding.terms) { licences ->
            val list = (licences as OpenSourceFragment).binding.view as RecyclerView
            // The first child is the first row on screen, matched against the first licence's name
            // and version.
            val row = list.getChildAt(0)
            val (name, version) = listOf(R.id.share_tnc_text_title, R.id.share_tnc_text_menu).map { row.findViewById<TextView>(it) }
            assertEquals(listOf(home.getString(R.string.oss_name_01), home.getString(R.string.oss_version_01)), listOf(name.text.toString(), version.text.toString()))
            // getLocationInWindow fills x and y, and [1] keeps the y position in the window.
            val (nameAt, versionAt) = listOf(name, version).map { IntArray(2).also(it::getLocationInWindow)[1] }
            // The name's bottom must be at or above the version's top, and a row must be under a
            // quarter of the list, for example under 200 px in an 800 px list.
            assertTrue(nameAt + name.height <= versionAt && row.height < list.height / 4)
        }
        assertEquals(home.getString(R.string.settings_privacy), settings.binding.payment.text.toString())
        val privacy = open(settings.binding.payment) as LoungeWebViewFragment
        // originalUrl is the URL the web view fragment was opened with, compared with the privacy
        // link from the view model's config.
        assertEquals(settings.viewModel.webViewLinksProvider.getConfig().privacy, privacy.originalUrl)
        // The shop serves the page that the web view loads.
        assertEquals(200, okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(privacy.originalUrl).build()).execute().use { it.code })
        assertEquals(home.getString(R.string.settings_newsletter), settings.binding.faq.text.toString())
        val newsletter = open(settings.binding.faq) as LoungeWebViewFragment
        // The newsletter URL is built on the test backend's own base URL.
        assertEquals(backend.url("/shop/de/myaccount_newsletter"), newsletter.originalUrl)
        // A direct HTTP call to the same URL; use closes the response after the status code is
        // read.
        assertEquals(200, okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(newsletter.originalUrl).build()).execute().use { it.code })
    }
}
