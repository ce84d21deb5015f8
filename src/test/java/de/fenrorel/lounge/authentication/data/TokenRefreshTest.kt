package de.fenrorel.lounge.authentication.data

import app.consent.UserConsentSingleton
import app.consent.consentSyncTask
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import backend.IdentityRoutes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class TokenRefreshTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** Job 26: the shop's own login's ended token is refreshed through its auth API before the next call; a refused refresh (met by the consent sync) ends the session. */
    @Test
    fun anEndedTokenIsRefreshedAndARefusedRefreshEndsTheSession() {
        val graph = appGraph()
        graph.signIn()
        val session = graph.authenticationDataSource.get() as AuthenticationDataSourceImpl
        IdentityRoutes.refreshTokens(backend)[graph.createTokenStorage().refreshToken!!] = AccountRoutes.Account("ada@example.com", "secret", "Ada")

        // As after a refused call: the expiry is gone, so the next call refreshes first and goes out with the new token.
        session.clearTokenExpiry()
        assertEquals("Ada", graph.customerProfileProvider.get().observeCustomerResponse().blockingGet().firstName)

        // The app's consent sync meets a refused refresh: the session ends and the sync finishes, its failure logged.
        IdentityRoutes.refreshTokens(backend).clear()
        session.clearTokenExpiry()
        runBlocking { UserConsentSingleton.instance!!.consentSyncTask(this, emptyList()) }
        assertFalse(session.hasTokens())
    }
}
