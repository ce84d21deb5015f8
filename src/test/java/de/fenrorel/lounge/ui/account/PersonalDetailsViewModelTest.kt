package de.fenrorel.lounge.ui.account

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class PersonalDetailsViewModelTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** Job 30: the personal details screen shows the customer's stored name, e-mail, phone and number. */
    @Test
    fun thePersonalDetailsShowTheCustomersData() {
        val graph = appGraph()
        graph.signIn()
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        val account = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace", "+4930123456")
        AccountRoutes.accounts(backend)[token] = account
        val registry = ComponentRegistry(graph)
        val viewModel = SwitchingViewModelProvider(graph, registry, ViewModelComponent2(graph, registry, SavedStateHandle()), 40)
            .get() as PersonalDetailsViewModel

        repeat(500) { if (viewModel.uiState.value.isLoading) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val details = viewModel.uiState.value.uiModel!!
        assertEquals(listOf("Ada Lovelace", "ada@example.com", "+4930123456", account.customerNumber),
            listOf(details.name, details.email, details.phone, details.customerNumber))
    }
}
