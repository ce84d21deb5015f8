/*
 * Calls the consent HTTP endpoint through OkHttp to read a device's consents and to send updates
 * to them. Both calls build the same query from the device id and the application id given at
 * construction, and both send the X-Frontend-Type header. Each request runs synchronously through
 * execute(). Responses are decoded with a lenient Json instance, and failure status codes become
 * exceptions.
 */
package app.consent

import de.fenrorel.lounge.data.rest.http.localEndpoint
import de.fenrorel.mobile.consent.api.ConsentManagementApi
import de.fenrorel.mobile.consent.api.ConsentNotFoundException
import de.fenrorel.mobile.consent.api.ConsentUpdates
import de.fenrorel.mobile.consent.api.Consents
import java.net.HttpURLConnection
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ConsentApiClient(
    val client: OkHttpClient,
    private val applicationId: String,
) : ConsentManagementApi {

    /**
     * Ignoring unknown keys lets a response carry fields that Consents lacks without failing
     * decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** getConsents under the name that the sync worker calls it by. */
    suspend fun fetchConsents(deviceId: String): Consents = getConsents(deviceId)

    override suspend fun getConsents(deviceId: String) : Consents {
        val url = localEndpoint("https://www.consent.example/api/v2/consents") + "?" +
                "device_consent_id=$deviceId&application_id=$applicationId"

        val request = Request.Builder()
            .url(url)
            .header("X-Frontend-Type", "mobile-app")
            .build()

        // use closes the response whether decoding succeeds or an exception is thrown.
        return client.newCall(request).execute().use { response ->
            when (response.isSuccessful) {
                true -> json.decodeFromString(Consents.serializer(), response.body!!.string())
                else -> when (response.code) {
                    // A 404 is raised as ConsentNotFoundException so callers can catch the
                    // no-consents case on its own; every other non-2xx code throws a plain
                    // Exception.
                    HttpURLConnection.HTTP_NOT_FOUND -> throw ConsentNotFoundException()
                    else -> throw Exception("No consent available.")
                }
            }
        }
    }

    override suspend fun postConsents(deviceId: String, list: ConsentUpdates) {
        val payloadJson = json.encodeToString(ConsentUpdates.serializer(), list)

        val request = Request.Builder()
            .url(localEndpoint("https://www.consent.example/api/v2/consents") + "?" +
                    "device_consent_id=$deviceId&application_id=$applicationId")
            .header("X-Frontend-Type", "mobile-app")
            .header("Content-Type", "application/json")
            .method("POST", payloadJson.toRequestBody())
            .build()

        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // Any non-2xx status throws with the HTTP reason phrase; a success returns without
                // reading the body.
                throw Exception(response.message)
            }
        }
    }

    companion object
}
