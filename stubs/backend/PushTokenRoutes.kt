// Stand-in for the shop's push service (part of the backend stand-in, Backend.kt): the device tokens
// registered for push messages, in memory by device id; register adds one, unregister removes it.
package backend

import okhttp3.mockwebserver.MockResponse

object PushTokenRoutes : Routes {
    /** The registered push tokens by device id. */
    fun tokens(backend: Backend) = backend.state("pushTokens") { HashMap<String, String>() }

    override fun register(backend: Backend) {
        val path = "/www/mobile-api/push-notifications"
        backend.on("POST", path) { call ->
            val body = call.body() as Map<*, *>
            tokens(backend)[body["device_id"] as String] = body["device_token"] as String
            MockResponse().setResponseCode(204)
        }
        backend.on("DELETE", path) { call ->
            val body = call.body() as Map<*, *>
            tokens(backend).remove(body["device_id"] as String)
            MockResponse().setResponseCode(204)
        }
    }
}
