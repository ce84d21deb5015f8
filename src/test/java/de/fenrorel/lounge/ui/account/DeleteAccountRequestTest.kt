package de.fenrorel.lounge.ui.account

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.account.OpenDeleteAccountRequestScreen
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.databinding.DeleteAccountRequestFragmentBinding
import de.fenrorel.lounge.telveria.ui.TelveRiaActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class DeleteAccountRequestTest {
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

    /** Job 31: the overview's delete opens the request screen; its confirmed request reaches the backend. */
    @Test
    fun aConfirmedDeletionIsRequested() {
        val graph = appGraph()
        graph.signIn()
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        val account = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
            .also { AccountRoutes.accounts(backend)[token] = it }
        val host = Robolectric.buildActivity(TelveRiaActivity::class.java).setup().also { screen = it }.get()
        val overview = PersonalDetailsOverviewFragment()
        host.showFragment(overview)
        settle { overview.viewModel.uiState.value.uiModel != null }

        overview.viewModel.setNavigationEvent(OpenDeleteAccountRequestScreen)
        settle { host.getCurrentFragment() is DeleteAccountRequestFragment }
        val request = host.getCurrentFragment() as DeleteAccountRequestFragment
        DeleteAccountRequestFragmentBinding.bind(request.requireView()).deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { account.deletionRequested }

        assertTrue(account.deletionRequested)
    }
}
