package de.fenrorel.lounge.ui.splash

import android.os.Looper
import app.di3.TestLoungeApp
import backend.Backend
import de.fenrorel.lounge.telveria.ui.TelveRiaActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class SplashActivityTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** Job 1: on a fresh install the splash's session refresh finds no shop country and hands on to the country choice. */
    @Test
    fun aFreshInstallGoesFromTheSplashToTheCountryChoice() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        repeat(100) {
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                next = shadowOf(splash).nextStartedActivity
            }
        }
        assertEquals(TelveRiaActivity::class.java.name, next!!.component!!.className)
    }
}
