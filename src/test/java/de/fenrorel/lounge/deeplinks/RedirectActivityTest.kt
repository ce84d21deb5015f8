package de.fenrorel.lounge.deeplinks

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class RedirectActivityTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** The screen the redirect opens for a link it is started with. */
    private fun open(link: String): Pair<RedirectActivity, Intent> {
        val redirect = Robolectric.buildActivity(RedirectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return redirect to shadowOf(redirect).nextStartedActivity
    }

    /** Job 5: a link to the notification settings opens the app's notification settings; an orders link goes to home with the link. */
    @Test
    fun settingsAndOrdersLinksOpenTheirScreens() {
        appGraph().run { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") }

        val (settingsRedirect, settings) = open("zlounge://settings/notifications")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertTrue(settingsRedirect.isFinishing)

        val (_, home) = open("zlounge://orders/o9")
        assertEquals(SolnoMexActivity::class.java.name, home.component!!.className)
        assertEquals("zlounge://orders/o9", home.data.toString())
    }
}
