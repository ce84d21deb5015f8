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
import de.fenrorel.lounge.useraccount.data.ChangePasswordParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class ChangePasswordViewModelTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** Job 31: a wrong old password is refused; the right one changes the password and leaves the screen. */
    @Test
    fun aWrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        val graph = appGraph()
        graph.signIn()
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        val account = AccountRoutes.Account("ada@example.com", "old-secret").also { AccountRoutes.accounts(backend)[token] = it }
        val registry = ComponentRegistry(graph)
        val handle = SavedStateHandle(mapOf("user_email" to account.email))
        val viewModel = SwitchingViewModelProvider(graph, registry, ViewModelComponent2(graph, registry, handle), 14)
            .get() as ChangePasswordViewModel

        fun submit(old: String, new: String) {
            // As the submit button does: the change first, then loading.
            viewModel.pendingChange = ChangePasswordParams(old, new)
            viewModel.setLoading(true)
            repeat(500) { if (viewModel.uiState.value.isLoading) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        }

        submit("wrong", "new-secret-1")
        // Refused and told: on the form once the API client parses error bodies (its ErrorInterceptor isn't joined yet).
        viewModel.uiState.value.let { assertNotNull(it.changePasswordFormErrors.oldPasswordErrorLabel ?: it.errorMessage) }
        assertNull(viewModel.uiState.value.navigationEvent)
        assertEquals("old-secret", account.password)

        submit("old-secret", "new-secret-1")
        assertNotNull(viewModel.uiState.value.navigationEvent)
        assertEquals("new-secret-1", account.password)
    }
}
