package de.fenrorel.lounge.ui.account

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.account.AppRatingDialogFragment
import androidx.lifecycle.SavedStateHandle
import app.account.OpenRatingEvent
import app.di3.ComponentRegistry
import app.di3.SwitchingViewModelProvider
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent2
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import de.fenrorel.lounge.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class AppRatingTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** Job 42: rating the app from the account opens the rating prompt with the customer's details, which its e-mail button sends as feedback. */
    @Test
    fun rateTheAppOpensThePromptWithTheFeedbackDetails() {
        val graph = appGraph()
        graph.signIn()
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        AccountRoutes.accounts(backend)[token] = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        val registry = ComponentRegistry(graph)
        val viewModel = SwitchingViewModelProvider(graph, registry, ViewModelComponent2(graph, registry, SavedStateHandle()), 60)
            .get() as UserAccountOverviewViewModel

        viewModel.onAction(account.address2.OpenRating)
        repeat(300) { if (viewModel.uiState.value.navigationEvent == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val prompt = viewModel.uiState.value.navigationEvent as OpenRatingEvent
        assertTrue(prompt.feedbackEmailContent, prompt.feedbackEmailContent.startsWith("Ada Lovelace\nada@example.com\n"))

        // As the account screen shows the prompt for that event.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.theme_type_home) }.setup().get()
        val dialog = AppRatingDialogFragment().apply { arguments = bundleOf("feedbackEmailContent" to prompt.feedbackEmailContent) }
        dialog.showNow(host.supportFragmentManager, "rating")
        dialog.requireView().findViewById<android.view.View>(R.id.email_feedback_button).performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(prompt.feedbackEmailContent, email.getStringExtra(Intent.EXTRA_TEXT))
    }
}
