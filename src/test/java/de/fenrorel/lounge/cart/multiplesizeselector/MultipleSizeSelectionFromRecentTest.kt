package de.fenrorel.lounge.cart.multiplesizeselector

import android.os.Looper
import app.cart3.CartManager
import app.config.ConfigService
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.ArticleRoutes
import backend.Backend
import backend.CartRoutes
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import sizeselection.SizeSelectionRequest

/** Job 21's size conflict, opened from the recent tab: with S of an article in the cart, L conflicts; the screen's "change to the new size", confirmed, leaves L alone in the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class MultipleSizeSelectionFromRecentTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun changingToTheNewSizeLeavesItAloneInTheCart() {
        val app = appGraph().apply { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") }
        runBlocking { (app.configService.get() as ConfigService).load(true) }
        ArticleRoutes.stock(backend).units.putAll(mapOf("SKU1-S" to 3, "SKU1-L" to 3))
        val cart = CartRoutes.cart(backend)
        cart.units["SKU1-S"] = 1
        cart.reserve()

        // Frames only as the clock moves: the feed's loading animation repeats.
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_recent
        val recent = await { home.tabFragmentController.getCurrentFragment() as? RecentArticlesFragment }
        recent.onSuccess(SizeSelectionRequest("SKU1", 1, "SKU1-L", "open-1", null))
        // The screen has found the size in the cart.
        val screen = await {
            home.supportFragmentManager.fragments.filterIsInstance<MultipleSizeSelectionFragment>().firstOrNull()
                ?.takeIf { it.presenter.cartItem != null }
        }
        assertEquals("SKU1-S", screen.presenter.cartItem!!.simpleSku)

        screen.binding.changeSizeRadioButton.performClick()
        screen.binding.addBothSizesButton.performClick()
        await { home.supportFragmentManager.fragments.none { it is MultipleSizeSelectionFragment }.takeIf { it } }
        assertEquals(mapOf("SKU1-L" to 1), cart.units)
        assertEquals(listOf("SKU1-L"), (app.cartManagerProvider.get() as CartManager).cartDetails!!.campaigns.flatMap { it.items }.map { it.simpleSku })
    }

    /** Runs the main looper while the loads run on their threads, until found gives a value (at most 30 s). */
    private fun <T : Any> await(found: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
