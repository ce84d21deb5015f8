package de.fenrorel.lounge.settings.ui

import android.os.Looper
import android.view.View
import app.config.ConfigService
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.telveria.ui.TelveRiaActivity
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 35: the settings hub's entries open contact, the open-source licences and a legal page; its logout ends the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class SettingsFragmentTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    private fun settle(until: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theEntriesOpenTheirScreensAndLogoutEndsTheSession() {
        val graph = appGraph().apply { signIn() }
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        runBlocking { (graph.configService.get() as ConfigService).load(true) }
        val host = Robolectric.buildActivity(TelveRiaActivity::class.java).setup().get()
        val settings = SettingsFragment()
        host.showFragment(settings)
        settle { settings.isResumed }

        fun open(row: View): Any? {
            row.performClick()
            settle { host.getCurrentFragment() !== settings }
            val shown = host.getCurrentFragment()
            host.onBackPressedDispatcher.onBackPressed()
            settle { settings.isResumed }
            return shown
        }
        assertTrue(open(settings.binding.returns) is ContactFragment)
        assertTrue(open(settings.binding.widgets) is OpenSourceFragment)
        val privacy = open(settings.binding.payment) as LoungeWebViewFragment
        assertEquals(settings.viewModel.webViewLinksProvider.getConfig().privacy, privacy.originalUrl)

        val session = graph.authenticationDataSource.get() as AuthenticationDataSourceImpl
        settings.binding.imprint.performClick()
        settle { !session.hasTokens() }
        assertFalse(session.hasTokens())
    }
}
