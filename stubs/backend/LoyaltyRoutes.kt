// Stand-in for the shop's loyalty service (part of the backend stand-in, Backend.kt): each signed-in
// customer's loyalty consent in memory, found by the session's token as AccountRoutes finds the
// account; the opt-in stores the status that it is sent.
package backend

import okhttp3.mockwebserver.MockResponse

object LoyaltyRoutes : Routes {
    /** The loyalty consent status (GRANTED or REJECTED) by the session's id token. */
    fun consents(backend: Backend) = backend.state("loyaltyConsents") { HashMap<String, String>() }

    override fun register(backend: Backend) {
        backend.on("POST", "/api/phoenix-api/loyalty/consent") { call ->
            val token = call.header("Authorization")?.removePrefix("Bearer ")
                ?: return@on json(mapOf("status" to "401", "message" to "not signed in"), 401)
            consents(backend)[token] = (call.body() as Map<*, *>)["consent_status"] as String
            MockResponse().setResponseCode(204)
        }
    }
}
