/*
 * Checks that the sign-on screen's about action leads to the about screen and that its terms row
 * opens a web address on the test backend. The test first selects Germany through the country
 * chooser's view model and only then builds the onboarding activity. It then calls the about
 * action on the sign-on fragment's view model and waits until an `AboutFragment` is resumed.
 * Finally it gathers the texts shown on screen, checks them, clicks the terms row and reads the
 * URL of the activity that was started.
 */
package de.fenrorel.lounge.authentication.ui.about

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import app.di3.ComponentRegistry
import app.di3.SwitchingViewModelProvider
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent2
import app.di3.appGraph
import backend.Backend
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.OnBoardingActivity
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthFragment
import de.fenrorel.lounge.telveria.ui.TelveRiaViewModel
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

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class AboutFromSignOnTest {
    /**
     * JUnit makes one instance of the class for each test method, so each test gets a fresh
     * backend, and `stop` ends it afterwards.
     */
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /**
     * Polls at most 500 times, running the main looper's pending work and sleeping 10 ms each
     * time, so it waits about 5 seconds at most. It never fails by itself; a timeout shows up as a
     * later failed cast or assertion.
     */
    private fun idleUntil(done: () -> Boolean) =
        repeat(500) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

    /**
     * Walks the view tree depth-first and skips any hidden subtree. Every `TextView` counts,
     * including subclasses such as buttons, so a row whose parent is hidden adds nothing.
     */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The sign-on screen's about button opens the about screen, whose terms row opens the shop's terms page. */
    @Test
    fun theAboutButtonOpensTheAboutScreenWithItsLinks() {
        val graph = appGraph()
        val registry = ComponentRegistry(graph)
        // Asks for the chooser's view model the same way the app does, then waits until its
        // country list has loaded before choosing one.
        val countries = SwitchingViewModelProvider(graph, registry, ViewModelComponent2(graph, registry, SavedStateHandle()), 18).get() as TelveRiaViewModel
        idleUntil { countries.state.value.uiModel != null && !countries.state.value.isLoading }
        // `first` throws if the loaded list has no "DE" entry.
        countries.onCountrySelected(countries.state.value.uiModel!!.countries.first { it.countryCode == "DE" })
        idleUntil { !countries.state.value.isLoading }
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()

        (activity.supportFragmentManager.fragments.single() as SignOnAuthFragment).viewModel.onAboutUsButtonClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is AboutFragment && it.isResumed } }
        // Takes the last fragment, on the assumption that the about screen was added on top of the
        // sign-on screen.
        val about = activity.supportFragmentManager.fragments.last() as AboutFragment

        val texts = shownTexts(about.requireView())
        // Passing the whole list as the message shows every visible text when the assertion fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("Terms and conditions", "Privacy policy", "Imprint", "Data tracking")))
        // The shop serves no consumer-protection link, so its row stays hidden.
        assertFalse(texts.contains("Consumer protection"))
        about.requireView().findViewById<View>(R.id.layout2).performClick()
        assertEquals(backend.url("/shop/de/terms"), shadowOf(activity).nextStartedActivity.data.toString())
    }
}
