// Stand-in for the shop's config service (part of the backend stand-in, Backend.kt): the app
// config of each app domain, computed from the state below and the version the app sends.
package backend

import de.fenrorel.lounge.appdomain.model.AppDomain

object ConfigRoutes : Routes {

    /** What the config service knows; a test may change it through config(backend). */
    class Config {
        /** App versions below it are no longer supported (the app then asks for an update). */
        var minimumVersion = 0.0
        var shutdown = false
        var maintenance = false
        var ttl = 3600L
    }

    fun config(backend: Backend): Config = backend.state("config") { Config() }

    /** The version the app sends: X-ANDROID-VERSION, else AppVersion/n in the user agent, else 0. */
    private fun appVersion(call: Call): Double =
        call.header("X-ANDROID-VERSION")?.toDoubleOrNull()
            ?: call.header("User-Agent")?.let { Regex("AppVersion/([0-9.]+)").find(it)?.groupValues?.get(1)?.toDoubleOrNull() }
            ?: 0.0

    override fun register(backend: Backend) {
        backend.on("GET", "/config/{appDomainId}") { call ->
            val domain = AppDomain.entries.firstOrNull { it.id.toString() == call.param("appDomainId") }
                ?: return@on json(mapOf("error" to "unknown app domain ${call.param("appDomainId")}"), 404)
            val config = config(backend)
            val shop = "shop/${domain.code.lowercase()}"
            json(
                mapOf(
                    "appDomainId" to domain.id,
                    "shutdown" to config.shutdown,
                    "maintenance" to config.maintenance,
                    "ttl" to config.ttl,
                    "supported" to (appVersion(call) >= config.minimumVersion),
                    "baseUrl" to backend.url("/$shop/"),
                    // Each service of the shop is served by this backend under /api/<service>.
                    "urls" to listOf(
                        "auth", "catalog", "solnomex_v2", "reco", "checkout", "stockcart", "return",
                        "customer", "notification", "order", "peda", "token_manager", "pseudonymization",
                        "plus-membership"
                    ).associateWith { backend.url("/api/$it") },
                    "links" to listOf("help", "impress", "terms", "contact", "privacy", "checkout", "myaccount")
                        .associateWith { backend.url("/$shop/$it") },
                    "content" to mapOf("customercare_email" to "service@${domain.code.lowercase()}.shop.example")
                )
            )
        }
    }
}
