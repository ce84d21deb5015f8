// Stand-in for the shop's campaign service and its notification manager (part of the backend
// stand-in, Backend.kt): the campaigns of each category tab, open or upcoming by the service's
// clock, and the campaigns a user asked to be reminded of.
package backend

import java.time.Instant
import okhttp3.mockwebserver.MockResponse

object CampaignRoutes : Routes {

    class Tab(val id: String, val name: String, val gender: String?)

    class Campaign(val id: String, val name: String, val tabIds: List<String>, val startsAt: Long, val endsAt: Long)

    class Campaigns {
        /** The service's clock; a test may move it. */
        var clock: () -> Long = System::currentTimeMillis
        // The ids that the app's CategoryTabIdentifier names: 1 all, 2 women, 3 men.
        val tabs = mutableListOf(Tab("1", "All", null), Tab("2", "Women", "female"), Tab("3", "Men", "male"))
        val campaigns = mutableListOf<Campaign>()
        /** Campaign ids the user subscribed to, in the order they were added. */
        val subscriptions = linkedSetOf<String>()

        init {
            val hour = 3_600_000L
            val now = clock()
            listOf("Summer shoes" to "1", "Denim" to "2", "Kitchen" to "3").forEachIndexed { i, (name, tab) ->
                campaigns += Campaign("open-${i + 1}", name, listOf(tab), now - (i + 1) * hour, now + (i + 2) * 24 * hour)
            }
            listOf("Sneakers" to "1", "Watches" to "2", "Bedding" to "3").forEachIndexed { i, (name, tab) ->
                campaigns += Campaign("upcoming-${i + 1}", name, listOf(tab), now + (i + 1) * 24 * hour, now + (i + 4) * 24 * hour)
            }
        }

        fun open(): List<Campaign> = clock().let { now -> campaigns.filter { it.startsAt <= now && now < it.endsAt } }

        fun upcoming(): List<Campaign> = clock().let { now -> campaigns.filter { now < it.startsAt }.sortedBy { it.startsAt } }
    }

    fun campaigns(backend: Backend): Campaigns = backend.state("campaigns") { Campaigns() }

    private fun Campaign.toJson() = mapOf(
        "campaign_id" to id,
        "name" to name,
        "starts_at" to Instant.ofEpochMilli(startsAt).toString(),
        "ends_at" to Instant.ofEpochMilli(endsAt).toString(),
        "tab_ids" to tabIds,
        "url_path" to "/campaigns/$id",
    )

    override fun register(backend: Backend) {
        // The campaign service's base URL comes from the config; its name there doesn't matter here.
        backend.on("GET", "/api/{service}/personalized-campaigns") { call ->
            val state = campaigns(backend)
            json(
                mapOf(
                    "open_campaigns" to state.open().map { it.toJson() },
                    "upcoming_campaigns" to state.upcoming().map { it.toJson() },
                    "tabs" to state.tabs.map { mapOf("id" to it.id, "name" to it.name, "gender" to it.gender) },
                    "global_retail_events" to emptyList<Any>(),
                )
            )
        }
        // One campaign's details, from the catalog service (CampaignCatalogApi.getCampaign).
        backend.on("GET", "/catalog/catalog/events/{campaignId}") { call ->
            campaigns(backend).campaigns.find { it.id == call.param("campaignId") }?.let { json(it.toJson()) }
                ?: json(mapOf("message" to "no campaign ${call.param("campaignId")}"), 404)
        }
        backend.on("GET", "/api/notification-manager/subscriptions") { _ ->
            json(mapOf("campaigns" to campaigns(backend).subscriptions.map { mapOf("id" to it) }))
        }
        backend.on("POST", "/api/notification-manager/subscriptions") { call ->
            subscribe(backend, listOf((call.body() as Map<*, *>)["campaign_id"] as String))
        }
        backend.on("POST", "/api/notification-manager/subscriptions/batch") { call ->
            val requests = (call.body() as Map<*, *>)["campaigns"] as List<*>
            subscribe(backend, requests.map { (it as Map<*, *>)["campaign_id"] as String })
        }
        backend.on("DELETE", "/api/notification-manager/subscriptions/{campaignId}") { call ->
            campaigns(backend).subscriptions.remove(call.param("campaignId"))
            MockResponse().setResponseCode(204)
        }
    }

    /** Only campaigns that haven't started can be subscribed to; the others are a conflict. */
    private fun subscribe(backend: Backend, ids: List<String>) = campaigns(backend).let { state ->
        val upcoming = state.upcoming().map { it.id }.toSet()
        val refused = ids.filter { it !in upcoming }
        if (refused.isNotEmpty()) {
            json(mapOf("error" to "not upcoming: $refused"), 409)
        } else {
            state.subscriptions += ids
            MockResponse().setResponseCode(201)
        }
    }
}
