package de.fenrorel.lounge.authentication.data

import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import backend.PushTokenRoutes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.PreferencesStorage

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class LogoutTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** Jobs 26 and 37: logging out runs the session's cleanup, which removes the device's push token at the backend, and drops the tokens. */
    @Test
    fun logoutRemovesThePushTokenAndEndsTheSession() = runBlocking {
        val graph = appGraph()
        graph.signIn()
        val preferences = graph.keyValueStorage.get() as PreferencesStorage
        // The state after a login that registered the device's push token.
        preferences.putString("pref_notif_device_id", "device-1")
        preferences.putString("pref_fcm_push_token", "fcm-1")
        preferences.putBoolean("pref_push_token_registered_pigeon", true)
        PushTokenRoutes.tokens(backend)["device-1"] = "fcm-1"
        val session = graph.authenticationDataSource.get() as AuthenticationDataSourceImpl

        session.logout()

        assertEquals(emptyMap<String, String>(), PushTokenRoutes.tokens(backend))
        assertFalse(preferences.getBoolean("pref_push_token_registered_pigeon", true))
        assertFalse(session.hasTokens())
    }
}
