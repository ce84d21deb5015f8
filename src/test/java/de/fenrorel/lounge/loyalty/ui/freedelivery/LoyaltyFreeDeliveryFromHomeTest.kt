/*
 * Drives the app's home screen under Robolectric against an in-process backend and checks that the
 * free-delivery sheet opts the member in. The test seeds the backend's account and feature config,
 * loads that config, and stores a customer profile whose active membership carries a view-only
 * free-delivery benefit. It then starts the home activity by hand. The private settle helper
 * advances the main looper in small slices until a condition holds. The FragmentManager.all
 * extension flattens nested fragments so the sheet is found wherever it is attached. The @After
 * hook tears the activity down before it stops the backend.
 */
package de.fenrorel.lounge.loyalty.ui.freedelivery

import composition.click
import composition.clickableWith
import android.Manifest
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.config.ConfigService
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.loyalty.ui2.LoyaltyFreeDeliveryBottomSheet
import backend.AccountRoutes
import backend.Backend
import backend.ConfigRoutes
import backend.LoyaltyRoutes
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.customer.data.CustomerResponse
import de.fenrorel.lounge.customer.data.LoyaltyBenefitAccessLevel
import de.fenrorel.lounge.customer.data.LoyaltyBenefitKind
import de.fenrorel.lounge.customer.data.LoyaltyBenefitResponse
import de.fenrorel.lounge.customer.data.LoyaltyMembershipResponse
import de.fenrorel.lounge.customer.data.LoyaltyMembershipStatusResponse
import de.fenrorel.lounge.loyalty.ui.model.LoyaltyFreeDeliveryBottomSheetUiModel.ButtonType
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class LoyaltyFreeDeliveryFromHomeTest {
    private val backend = Backend().start()
    /**
     * Kept in a field so stop() can tear the activity down even when an assertion fails midway; it
     * stays null if the test fails before building it.
     */
    private var screen: ActivityController<SolnoMexActivity>? = null

    @After
    fun stop() {
        // The ?. chain skips teardown when no activity was built; otherwise the lifecycle steps
        // run in their real order.
        screen?.pause()?.stop()?.destroy()
        // Work queued by the teardown runs here, while the backend still answers.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /** Steps the main looper 10 ms at a time until the condition holds. */
    private fun settle(until: () -> Boolean) {
        // At most 500 rounds of 10 ms looper time, about 5 s of looper clock, and 20 ms of real
        // sleep each; if the condition never holds the loop just ends and the assertions that
        // follow fail.
        repeat(500) {
            // Moving the looper clock is what lets delayed tasks fire, such as the home's check 2
            // s after start (200 rounds).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (until()) return
            // Real sleep gives background threads, such as network calls to the backend, time to
            // post their results.
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first: each fragment, then everything under its child manager.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** A member who may turn on free delivery gets the home's free-delivery sheet, and its turn-on button opts in at the loyalty service and closes the sheet. */
    @Test
    fun theHomeOffersFreeDeliveryAndTheSheetOptsIn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = appGraph()
        graph.signIn()
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        // The signed-in user's id token keys the backend's account and consent maps; !! fails the
        // test if sign-in left no token.
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        AccountRoutes.accounts(backend)[token] = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        ConfigRoutes.config(backend).featureConfigs = mapOf(
            "loyalty" to mapOf("loyalty_enabled" to true, "loyalty_benefits_free_delivery_enabled" to true,
                "loyalty_free_delivery_onboarding_cooldown_period_in_days" to 0)
        )
        // Loaded before the activity starts so the home reads these flags.
        runBlocking { (graph.configService.get() as ConfigService).load(true) }
        val freeDelivery = LoyaltyBenefitResponse(LoyaltyBenefitKind.FREE_DELIVERY, LoyaltyBenefitAccessLevel.VIEW_ONLY, 2900)
        graph.customerProfileStorage().saveCustomerProfile(
            CustomerResponse("h", loyaltyMembership = LoyaltyMembershipResponse(LoyaltyMembershipStatusResponse.ACTIVE, null, listOf(freeDelivery)))
        )
        // Started without visible(), whose idle didn't return here once the sheet was up; the looper is stepped instead.
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).also { screen = it }
            .create().start().postCreate(null).resume().get()

        // The home's loyalty check (2 s after its start) asks for the sheet; its turn-on button's handler opts in.
        settle { home.supportFragmentManager.all().any { it is LoyaltyFreeDeliveryBottomSheet } }
        // single() fails if no sheet or more than one sheet is attached.
        val sheet = home.supportFragmentManager.all().filterIsInstance<LoyaltyFreeDeliveryBottomSheet>().single()
        // The sheet's turn-on button, tapped where the sheet draws it.
        val turnOn = home.getString(ButtonType.TURN_ON_PLUS.stringResId)
        // Waits until the sheet's view exists and holds a clickable view with the turn-on label.
        settle { sheet.view?.let { clickableWith(it, turnOn) } != null }
        clickableWith(sheet.requireView(), turnOn)!!.click()
        // Both must hold: the backend recorded a consent under this token, and the sheet was
        // removed.
        settle { LoyaltyRoutes.consents(backend)[token] != null && !sheet.isAdded }
        assertEquals("GRANTED", LoyaltyRoutes.consents(backend)[token])
        assertFalse(sheet.isAdded)
    }
}
