// Stand-in for the shop's config services (part of the backend stand-in, Backend.kt): the app
// config of each app domain (GET /config/{id}, and the configo config that ConfigoApi fetches),
// computed from the state below and the version the app sends.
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
        /** Sent as the configo config's version; a test raises it when it changes the config. */
        var version = 1
        /** The feature configs by name, each a JSON object as the app's config classes read it. */
        var featureConfigs: Map<String, Any> = emptyMap()
        /** The experiments' profiles by key, each a JSON object as the app's experiment configs read it. */
        var abTests: Map<String, Any> = emptyMap()
        /** Web pages beyond the shop's own, by their name in the config (a Romanian shop's anpc_ro_link, say). */
        var links: Map<String, String> = emptyMap()
    }

    fun config(backend: Backend): Config = backend.state("config") { Config() }

    /** The version the app sends: X-ANDROID-VERSION, else AppVersion/n in the user agent, else 0. */
    private fun appVersion(call: Call): Double =
        call.header("X-ANDROID-VERSION")?.toDoubleOrNull()
            ?: call.header("User-Agent")?.let { Regex("AppVersion/([0-9.]+)").find(it)?.groupValues?.get(1)?.toDoubleOrNull() }
            ?: 0.0

    /** Configo's API roots: JSON name -> path on this backend, as the app's defaults map them. */
    private val configoApis = mapOf(
        "authentication" to "/api/auth", "catalog" to "/api/catalog", "solnoMex" to "/api/myoutlet",
        "recommendation" to "/api/recommendation", "checkout" to "/api/checkout", "stockcart" to "/api/stockcart",
        "order_return" to "/api/return", "customer" to "/api/customer", "order" to "/api/order", "peda" to "/api/peda",
        "token_manager" to "/api/token_manager", "pseudonymization" to "/api/pseudonymization",
        "plus_membership" to "/api/phoenix-api/plus-membership", "search" to "/api/search",
        "web_mobile_api" to "/www/mobile-api", "smart_search" to "/api/phoenix-api/smart-search",
        "notification_subscriptions" to "/api/notification-manager/subscriptions", "loyalty" to "/api/phoenix-api/loyalty"
    )

    override fun register(backend: Backend) {
        // ConfigoApi: the app domain and the app's config version come as headers.
        backend.on("GET", "/api/phoenix-api/configo") { call ->
            val domain = AppDomain.entries.firstOrNull { it.id.toString() == call.header("X-APPDOMAINID") }
                ?: return@on json(mapOf("error" to "unknown app domain ${call.header("X-APPDOMAINID")}"), 404)
            val config = config(backend)
            val version = call.header("X-App-Version")?.toDoubleOrNull() ?: 0.0
            val shop = "shop/${domain.code.lowercase()}"
            json(
                mapOf(
                    "api_base_urls" to configoApis.mapValues { backend.url(it.value) },
                    // The shop's web base ends without a slash: the app appends its paths with one (/campaigns/..., /sizeguide/...).
                    "base_url" to mapOf(
                        "lounge_api" to backend.url("/api"),
                        "zalando_lounge" to backend.url("/$shop"),
                        "zalando" to backend.url("/www/")
                    ),
                    "media_base_urls" to mapOf(
                        "article" to backend.url("/img/article/"),
                        "video" to backend.url("/video/"),
                        "video_preview" to backend.url("/video/")
                    ),
                    // The checkout link ends with a slash: the app appends the paths of its pages (payment/show, callback/success).
                    "webview_page_urls" to listOf("help", "myaccount", "myaccount_newsletter", "impress", "terms", "contact", "privacy")
                        .associateWith { backend.url("/$shop/$it") } + ("checkout" to backend.url("/$shop/checkout/")) + config.links,
                    "mode" to mapOf(
                        "supported" to (version >= config.minimumVersion),
                        "supported_os" to true,
                        "maintenance" to config.maintenance,
                        "shutdown" to config.shutdown,
                        // No experiment service runs here.
                        "ab_testing_enabled" to false,
                        "ttl" to config.ttl * 1000
                    ),
                    // The shop's customer care, as the contact screen reads it, and the Packstation pages that the address form
                    // links to (CheckoutRoutes serves them), unless a test serves its own.
                    "feature_configs" to mapOf("contact_us" to mapOf("hotline" to "+49 30 1234567", "business_hours" to "Mon-Fri 8-20",
                        "email" to "service@${domain.code.lowercase()}.shop.example"),
                        "dhl_packstation" to mapOf("register_url" to backend.url("/$shop/packstation_register"), "finder_url" to backend.url("/$shop/packstation_finder"))) + config.featureConfigs,
                    "ab_tests" to config.abTests,
                    "locale" to mapOf("identifier" to domain.apiLocale.replace('_', '-')),
                    "config_version" to config.version.toString()
                )
            )
        }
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
                    "baseUrl" to backend.url("/$shop"),
                    // Each service of the shop is served by this backend under /api/<service>.
                    "urls" to listOf(
                        "auth", "catalog", "solnomex_v2", "reco", "checkout", "stockcart", "return",
                        "customer", "notification", "order", "peda", "token_manager", "pseudonymization",
                        "plus-membership"
                    ).associateWith { backend.url("/api/$it") },
                    "links" to listOf("help", "impress", "terms", "contact", "privacy", "myaccount")
                        .associateWith { backend.url("/$shop/$it") } + ("checkout" to backend.url("/$shop/checkout/")),
                    "content" to mapOf("customercare_email" to "service@${domain.code.lowercase()}.shop.example")
                )
            )
        }
    }
}
