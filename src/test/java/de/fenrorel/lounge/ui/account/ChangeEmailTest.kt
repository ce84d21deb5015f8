package de.fenrorel.lounge.ui.account

import android.os.Looper
import app.account.OpenChangeEmailScreen
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.databinding.ChangeEmailFragmentBinding
import de.fenrorel.lounge.telveria.ui.TelveRiaActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class ChangeEmailTest {
    private val backend = Backend().start()

    private var screen: ActivityController<TelveRiaActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.stop()
    }

    private fun settle(until: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /** Job 31: the overview opens the e-mail change; with the password the e-mail changes and the overview shows it. */
    @Test
    fun theEmailChangesFromTheOverview() {
        val graph = appGraph()
        graph.signIn()
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        val account = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
            .also { AccountRoutes.accounts(backend)[token] = it }
        val host = Robolectric.buildActivity(TelveRiaActivity::class.java).setup().also { screen = it }.get()
        val overview = PersonalDetailsOverviewFragment()
        host.showFragment(overview)
        settle { overview.viewModel.uiState.value.uiModel != null }

        overview.viewModel.setNavigationEvent(OpenChangeEmailScreen(account.email))
        settle { host.getCurrentFragment() is ChangeEmailFragment }
        ChangeEmailFragmentBinding.bind(host.getCurrentFragment()!!.requireView()).run {
            newEmailEditTextField.setText("ada@lovelace.example")
            confirmEmailEditTextField.setText("ada@lovelace.example")
            passwordEditTextField.setText("secret")
            changeEmailSubmit.performClick()
        }
        settle { overview.viewModel.uiState.value.uiModel?.email == "ada@lovelace.example" }

        assertEquals("ada@lovelace.example", account.email)
        assertEquals("ada@lovelace.example", overview.viewModel.uiState.value.uiModel?.email)
    }
}
