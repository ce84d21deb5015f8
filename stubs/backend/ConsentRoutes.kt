// Stand-in for the consent management service (part of the backend stand-in, Backend.kt): keeps
// each device's consent per service in memory; GET answers it, POST records the changes sent.
package backend

object ConsentRoutes : Routes {
    class Device {
        val status = linkedMapOf<String, Boolean>()
        var updatedAt = 0L
    }

    fun devices(backend: Backend) = backend.state("consent") { HashMap<String, Device>() }

    override fun register(backend: Backend) {
        backend.on("GET", "/www/api/v2/consents") { call ->
            val device = devices(backend)[call.query("device_consent_id")]
                ?: return@on json(mapOf("error" to "no consent for this device"), 404)
            json(
                mapOf(
                    "consents" to device.status.map { (name, status) -> mapOf("name" to name, "status" to status) },
                    "updated_at" to device.updatedAt,
                )
            )
        }
        backend.on("POST", "/www/api/v2/consents") { call ->
            val id = call.query("device_consent_id") ?: return@on json(mapOf("error" to "no device"), 400)
            val body = call.body() as Map<*, *>
            val device = devices(backend).getOrPut(id) { Device() }
            for (update in body["consents"] as List<*>) {
                update as Map<*, *>
                device.status[update["dataProcessingService"] as String] = update["consentStatus"] as Boolean
            }
            device.updatedAt = (body["updated_at"] as Number).toLong()
            json(mapOf("consents" to device.status.size))
        }
    }
}
