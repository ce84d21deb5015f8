// Stand-in for the shop's plus membership service (part of the backend stand-in, Backend.kt): the
// membership page's content, held in memory, and the early-access campaigns, which are the
// campaign service's campaigns (CampaignRoutes) marked as early access, open or upcoming by its clock.
package backend

import java.time.Instant

object PlusRoutes : Routes {

    class Benefit(val title: String, val description: String, val highlighted: Boolean = false)

    class Plus {
        var title = "Plus"
        var description: String? = null
        val benefits = mutableListOf<Benefit>()
        var statusTitle: String? = null
        var statusDescription: String? = null
        /** Ids of the campaign service's campaigns that plus members see early. */
        val earlyAccessCampaignIds = mutableSetOf<String>()
    }

    fun plus(backend: Backend): Plus = backend.state("plus") { Plus() }

    override fun register(backend: Backend) {
        // The membership page (MembershipPageResponse) under the config's plus_membership root.
        backend.on("GET", "/api/phoenix-api/plus-membership/plus-membership-pages") { _ ->
            val plus = plus(backend)
            json(
                mapOf(
                    "header" to mapOf("title" to plus.title, "description" to plus.description),
                    "benefits" to plus.benefits.map { mapOf("title" to it.title, "description" to it.description, "highlighted" to it.highlighted) },
                    "membership_status" to mapOf("title" to plus.statusTitle, "description" to plus.statusDescription),
                )
            )
        }
        // Early-access campaigns (PlusCampaignsResponse) under the config's solnoMex root.
        backend.on("GET", "/api/myoutlet/early-access-campaigns") { _ ->
            val ids = plus(backend).earlyAccessCampaignIds
            val campaigns = CampaignRoutes.campaigns(backend)
            fun List<CampaignRoutes.Campaign>.toJson() = filter { it.id in ids }.map {
                mapOf("campaign_id" to it.id, "name" to it.name, "starts_at" to Instant.ofEpochMilli(it.startsAt).toString(),
                    "ends_at" to Instant.ofEpochMilli(it.endsAt).toString(), "url_path" to "/campaigns/${it.id}")
            }
            json(mapOf("open_campaigns" to campaigns.open().toJson(), "upcoming_campaigns" to campaigns.upcoming().toJson()))
        }
    }
}
