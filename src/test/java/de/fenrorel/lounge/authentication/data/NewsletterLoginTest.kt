package de.fenrorel.lounge.authentication.data

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di3.ComponentRegistry
import app.di3.SwitchingViewModelProvider
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent2
import app.di3.appGraph
import backend.AccountRoutes
import backend.Backend
import backend.IdentityRoutes
import de.fenrorel.lounge.appdomain.model.Country
import de.fenrorel.lounge.ui.account.PersonalDetailsViewModel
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
class NewsletterLoginTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** Job 27: a screen opened from a newsletter link signs its reader in with the link's hash, then loads. */
    @Test
    fun aNewsletterLinkSignsItsReaderIn() {
        val account = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        // The shop's hash is Base64; the link carries it with '/', '+' and '=' as '_', '-' and ','.
        IdentityRoutes.newsletterHashes(backend)["ab/c+d=="] = account
        val link = Uri.parse("https://${Country.UK.domainName}/?__newsletter=ab_c-d,,")
        val graph = appGraph()
        val registry = ComponentRegistry(graph)
        // As a fragment opened from the link hands it on to its view model.
        val handle = SavedStateHandle(mapOf("AbstractViewModel.ON_AUTH_REDIRECT_LINK" to link))
        val viewModel = SwitchingViewModelProvider(graph, registry, ViewModelComponent2(graph, registry, handle), 40)
            .get() as PersonalDetailsViewModel
        repeat(300) { if (viewModel.uiState.value.uiModel == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        assertTrue((graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).hasTokens())
        assertEquals(account.email, viewModel.uiState.value.uiModel?.email)
    }
}
