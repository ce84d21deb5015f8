package de.fenrorel.lounge.ui.account

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.account.OpenOrders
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class UserAccountOverviewViewModelTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** Job 29: the account overview greets the signed-in customer by name, lists the account's entries and opens the orders. */
    @Test
    fun theOverviewGreetsTheCustomerAndOpensTheOrders() {
        val graph = appGraph()
        graph.signIn()
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        AccountRoutes.accounts(backend)[token] = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        val registry = ComponentRegistry(graph)
        val viewModel = SwitchingViewModelProvider(graph, registry, ViewModelComponent2(graph, registry, SavedStateHandle()), 60)
            .get() as UserAccountOverviewViewModel

        viewModel.refresh()
        repeat(500) { if (viewModel.uiState.value.isLoading) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val user = viewModel.uiState.value.user!!
        assertTrue(user.greetingText, user.greetingText.contains("Ada"))
        assertTrue(user.actionsList.containsAll(listOf(account.address2.OpenPersonalDetails, account.address2.OpenAddressDetails, account.address2.OpenOrders)))

        viewModel.onAction(account.address2.OpenOrders)
        repeat(100) { if (viewModel.uiState.value.navigationEvent == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(OpenOrders::class.java, viewModel.uiState.value.navigationEvent?.javaClass)
    }
}
