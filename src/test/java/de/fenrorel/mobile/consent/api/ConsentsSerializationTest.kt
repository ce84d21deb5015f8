/*
 * Checks kotlinx.serialization of consents and consent updates: a consent decodes from name and
 * status, and "updated_at" travels as epoch milliseconds both when decoding and when encoding.
 */
package de.fenrorel.mobile.consent.api

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ConsentsSerializationTest {

    @Test
    fun consentDatesTravelAsEpochMillis() {
        val consents = Json.decodeFromString(Consents.serializer(),
            """{"consents":[{"name":"Braze","status":true}],"updated_at":1700000000123}""")

        assertEquals("Braze", consents.list.single().name)
        assertEquals(Date(1700000000123), consents.updatedAt)
        // With "updated_at" absent the date decodes to null instead of failing.
        assertNull(Json.decodeFromString(Consents.serializer(), """{"consents":[]}""").updatedAt)

        val updates = Json.encodeToString(ConsentUpdates.serializer(), ConsentUpdates(emptyList(), Date(42)))
        // Date(42) is written as the bare number 42, not as a formatted date string.
        assertEquals("""{"consents":[],"updated_at":42}""", updates)
    }
}
