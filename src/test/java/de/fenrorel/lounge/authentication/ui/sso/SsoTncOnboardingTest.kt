/*
 * Tests signing in with an account that has not yet accepted the terms, which should lead to the
 * terms screen before the shop. The test picks Germany through the chooser's view model and stores
 * the account on the backend. It then posts the sign-in page's form with OkHttp and hands the
 * redirect back to the activity as AppAuth's result. Next it waits for `SsoTncOnboardingFragment`
 * and taps the preference switch. It then accepts once while the backend is unreachable and once
 * after it is reachable again. At the end it checks that only one banner was shown, that the
 * account object changed as expected, and that the shop activity was started.
 */
package de.fenrorel.lounge.authentication.ui.sso

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import composition.bannersOn
import composition.picture
import composition.tap
import app.di3.ComponentRegistry
import app.di3.SwitchingViewModelProvider
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent2
import app.di3.appGraph
import backend.AccountRoutes
import backend.Backend
import backend.IdentityRoutes
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.OnBoardingActivity
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.telveria.ui.TelveRiaViewModel
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.time.Duration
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

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class SsoTncOnboardingTest {
    /**
     * Each test method gets its own backend, which `stop` ends afterwards.
     */
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /**
     * Waits up to about 5 seconds (500 × 10 ms) while draining the main looper. It does not fail
     * on its own if the condition never becomes true.
     */
    private fun idleUntil(done: () -> Boolean) =
        repeat(500) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

    /** A customer who hasn't accepted the terms signs in, accepts them with a preference on the terms screen (after a failed try), and goes on to the shop. */
    @Test
    fun aSignInWithoutAcceptedTermsGoesThroughTheTermsScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = appGraph()
        val registry = ComponentRegistry(graph)
        val countries = SwitchingViewModelProvider(graph, registry, ViewModelComponent2(graph, registry, SavedStateHandle()), 18).get() as TelveRiaViewModel
        idleUntil { countries.state.value.uiModel != null && !countries.state.value.isLoading }
        countries.onCountrySelected(countries.state.value.uiModel!!.countries.first { it.countryCode == "DE" })
        idleUntil { !countries.state.value.isLoading }
        // The test keeps the same object it stores in the backend's map, so the assertions at the
        // end read the fields the backend changed.
        val account = AccountRoutes.Account("ada@example.com", "secret-1").apply { tncConfirmed = false }
        IdentityRoutes.accounts(backend)[account.email] = account
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()

        (activity.supportFragmentManager.fragments.single() as SignOnAuthFragment).viewModel.onLoginButtonClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val page = started.intent.getParcelableExtra<Intent>("authIntent")!!.data!!
        // With redirects turned off, the accepted form's answer keeps the redirect to the app in
        // its `Location` header. A refused form has no such header, so `!!` throws.
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page.toString())
            .post(FormBody.Builder().add("email", account.email).add("password", account.password).build()).build()).execute().use { it.header("Location")!! }
        // The response has to be built from the same request that the sign-in started, so that it
        // matches what the app is waiting for.
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        // Plays the part of AppAuth's authorization activity by returning `RESULT_OK` together
        // with the parsed redirect.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build().toIntent())
        idleUntil { activity.supportFragmentManager.fragments.any { it is SsoTncOnboardingFragment && it.isResumed } }
        val terms = activity.supportFragmentManager.fragments.last() as SsoTncOnboardingFragment

        // The terms lie over the sign-on screen: their title is drawn, and a finger's taps reach the switch and the accept button.
        val title = activity.getString(R.string.on_boarding_title_tnc)
        // Only direct children of the form are searched, and the title must be both shown and laid
        // out with a height greater than zero.
        assertTrue(terms.requireView().findViewById<android.view.ViewGroup>(R.id.validation_form).let { form ->
            (0 until form.childCount).map(form::getChildAt).any { it is TextView && it.text == title && it.isShown && it.height > 0 } })
        picture(terms.requireView(), "terms")
        // This switch tap sets the preference that the end of the test expects to be "WOMENS".
        tap(terms.requireView().findViewById<CompoundButton>(R.id.fashion_preference_switch))
        // An accept while the backend is unreachable shows its error once; the next accept, once it answers, shows it no more.
        val banners = bannersOn(activity.findViewById(android.R.id.content))
        // With the backend unreachable, the first accept fails and should show an error banner.
        backend.unreachable = true
        tap(terms.requireView().findViewById(R.id.continue_button_tnc))
        idleUntil { banners.isNotEmpty() }
        // Moves the main looper's clock forward by 10 seconds, so delayed tasks from the failed
        // accept run before the retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        backend.unreachable = false
        tap(terms.requireView().findViewById(R.id.continue_button_tnc))
        // The onboarding activity finishes once the accept succeeds and the app moves on.
        idleUntil { activity.isFinishing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Exactly one banner overall: the one from the failed accept, with none added by the
        // successful accept.
        assertEquals(1, banners.size)

        // Reads the stored account to confirm the backend recorded both the acceptance and the
        // preference.
        assertTrue(account.tncConfirmed)
        assertEquals("WOMENS", account.fashionPreference)
        assertEquals(SolnoMexActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
