package de.fenrorel.lounge.ui.splash

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.config2.ConfigoRepository
import backend.AccountRoutes
import backend.Backend
import backend.ConfigRoutes
import composition.tap
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.telveria.ui.TelveRiaActivity
import de.fenrorel.lounge.ui.killswitch.ForceUpdateActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class SplashActivityTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** A signed-in customer whom the backend knows, with a shop country chosen. */
    private fun signedIn() = appGraph().run {
        signIn()
        val token = (authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        AccountRoutes.accounts(backend)[token] = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        createAppSettingsRepository().saveCountryCode(17, "DE")
    }

    /** The activity the splash starts once its start-up work is done. */
    private fun nextFromSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        repeat(100) {
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                next = shadowOf(splash).nextStartedActivity
            }
        }
        return next!!
    }

    /** On a fresh install the splash's session refresh finds no shop country and hands on to the country choice. */
    @Test
    fun aFreshInstallGoesFromTheSplashToTheCountryChoice() {
        assertEquals(TelveRiaActivity::class.java.name, nextFromSplash().component!!.className)
    }

    /** A signed-in user with a shop country goes from the splash to the home shell, and the app's notification channels are set up. */
    @Test
    fun aSignedInUserWithACountryGoesFromTheSplashToHome() {
        signedIn()
        assertEquals(SolnoMexActivity::class.java.name, nextFromSplash().component!!.className)
        val notifications = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)
        repeat(100) { if (notifications.notificationChannels.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals(setOf("marketing", "orders", "alerts"), notifications.notificationChannels.map { it.id }.toSet())
    }

    /** When the loaded config no longer supports this app version, the splash opens the force-update screen, which asks for the update; a finger's tap on its button opens this app's store page. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anUnsupportedVersionGoesFromTheSplashToTheForceUpdateScreen() {
        ConfigRoutes.config(backend).minimumVersion = 1e9
        signedIn()
        val next = nextFromSplash()
        assertEquals(ForceUpdateActivity::class.java.name, next.component!!.className)

        val screen = Robolectric.buildActivity(ForceUpdateActivity::class.java, next).setup().get()
        repeat(100) { if (ShadowDialog.getLatestDialog() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing && !screen.isFinishing)
        assertEquals(screen.getString(R.string.force_update_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        val update = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(screen.getString(R.string.force_update_button), update.text.toString())
        tap(update)
        assertEquals(listOf("market://details?id=de.fenrorel.lounge"), generateSequence { shadowOf(screen).nextStartedActivity }.mapNotNull { it.dataString }.toList())
    }

    /** With the backend unreachable the splash shows its retry view, with the error's message; once the backend is back, a finger's tap on retry reaches home. */
    @Test
    fun anUnreachableBackendShowsTheRetryViewAndRetryReachesHome() {
        signedIn()
        backend.unreachable = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val errorView = splash.get().binding.errorView
        repeat(100) { if (errorView.text.isEmpty()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        assertEquals(View.VISIBLE, errorView.visibility)
        assertEquals(splash.get().getString(R.string.dispatching_function_error_string), errorView.text)
        val retry = errorView.findViewById<Button>(R.id.error_retry_button)
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(splash.get().getString(R.string.general_error_button_type_retry), retry.text.toString())

        // The backend answers again on its address.
        backend.unreachable = false
        tap(retry)
        var next: Intent? = null
        repeat(100) { if (next == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20); next = shadowOf(splash.get()).nextStartedActivity } }
        assertEquals(SolnoMexActivity::class.java.name, next!!.component!!.className)
    }

    /** With the launcher-icon A/B test assigned its variant, the worker that the start enqueues enables the new icon and disables the old one. */
    @Test
    fun theLauncherIconTestsVariantSwitchesTheLauncherToTheNewIcon() {
        signedIn()
        ConfigRoutes.config(backend).abTests = mapOf("new_launcher_icon" to mapOf("name" to "Launcher icon", "project_id" to "p",
            "assignment_type" to "CLIENT_ID", "control_assignment" to "old", "variant_b_assignment" to "new", "forced_assignment" to "new"))
        runBlocking { (appGraph().configoRepository.get() as ConfigoRepository).load(true) }
        val app = RuntimeEnvironment.getApplication()
        val state = { alias: String -> app.packageManager.getComponentEnabledSetting(ComponentName(app, alias)) }
        nextFromSplash()
        repeat(100) { if (state("de.fenrorel.lounge.new_icon") != COMPONENT_ENABLED_STATE_ENABLED) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state("de.fenrorel.lounge.new_icon"))
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state("de.fenrorel.lounge.old_icon"))
    }
}
