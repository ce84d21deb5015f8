/*
 * Runs ConsentApiClient against a local Backend, started before and stopped after each test. It
 * checks that a device's consents start absent, merge per service across posts and read back with
 * the latest update's time.
 */
package app.consent

import backend.Backend
import de.fenrorel.mobile.consent.api.ConsentNotFoundException
import de.fenrorel.mobile.consent.api.ConsentUpdate
import de.fenrorel.mobile.consent.api.ConsentUpdates
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test

class ConsentApiClientTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend().start()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun consentIsGivenThenChangedPerServiceAndReadBack() = runBlocking {
        val client = ConsentApiClient(OkHttpClient(), "de.fenrorel.lounge.android")
        // Before any post the device is unknown; the inner runBlocking is needed because
        // assertThrows takes a plain lambda.
        assertThrows(ConsentNotFoundException::class.java) { runBlocking { client.getConsents("device-1") } }

        client.postConsents("device-1", ConsentUpdates(listOf(
            ConsentUpdate("de", "Braze", true, "onAcceptAllServices"),
            ConsentUpdate("de", "Adjust", true, "onAcceptAllServices"),
        ), Date(1000L)))
        // This post changes only Adjust: Braze keeps its true from the first post, and updatedAt
        // follows the later Date(2000L).
        client.postConsents("device-1", ConsentUpdates(listOf(
            ConsentUpdate("de", "Adjust", false, "onUpdateServices"),
        ), Date(2000L)))

        val consents = client.getConsents("device-1")
        assertEquals(mapOf("Braze" to true, "Adjust" to false), consents.list.associate { it.name to it.status })
        assertEquals(2000L, consents.updatedAt!!.time)
    }
}
