/*
 * Calls the campaign feed API against the local test backend twice, once at the backend's own time
 * and once after moving its campaign clock to the start of the first upcoming campaign. The
 * backend sorts campaigns into open and upcoming by that clock, so the second call shows the
 * started campaign moved between the lists. The selector supplies the feed's API root the way the
 * config would.
 */
package de.fenrorel.lounge.solnomex.data

import app.network2.ApiClient
import backend.Backend
import backend.CampaignRoutes
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.config.configo.ConfigoApiUrls
import de.fenrorel.lounge.data.rest.http.ApiEndpointProvider
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.data.rest.http.LiveApiEndpointProvider
import de.fenrorel.lounge.data.rest.http.localEndpoint
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home feed lists the open and upcoming campaigns by the service's clock, and a refresh follows it. */
@RunWith(RobolectricTestRunner::class)
class SolnoMexApiTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun refreshMovesAStartedCampaignFromUpcomingToOpen() {
        // The config's API roots, as the splash stores them from the config answer.
        val selector = object : ApiEndpointSelector {
            override val currentProvider: ApiEndpointProvider = LiveApiEndpointProvider()
            // Only the feed root is given; the other API URLs keep the defaults of ConfigoApiUrls.
            override fun getApiUrls() = ConfigoApiUrls(solnoMex = localEndpoint("https://api.outlet.example/myoutlet"))
        }
        // A plain Moshi without the collection adapter factory that the search and reminder
        // clients add.
        val api = SolnoMexApi(ApiClient(OkHttpClient(), Moshi.Builder().build()), selector)

        val first = api.getCampaigns().blockingGet()
        assertEquals(listOf("open-1", "open-2", "open-3"), first.openCampaigns!!.map { it.campaignId })
        assertEquals(listOf("upcoming-1", "upcoming-2", "upcoming-3"), first.upcomingCampaigns!!.map { it.campaignId })
        assertEquals(listOf("1", "2", "3"), first.tabs!!.map { it.id })

        val campaigns = CampaignRoutes.campaigns(backend)
        val start = campaigns.campaigns.single { it.id == "upcoming-1" }.startsAt
        // The backend's clock now returns exactly upcoming-1's start, so the refresh shows whether
        // a campaign already counts as open at that start time.
        campaigns.clock = { start }

        val refreshed = api.getCampaigns().blockingGet()
        // upcoming-1 counts as open at its start time and comes after the three campaigns that
        // were open before, while the other two upcoming campaigns keep their order.
        assertEquals(listOf("open-1", "open-2", "open-3", "upcoming-1"), refreshed.openCampaigns!!.map { it.campaignId })
        assertEquals(listOf("upcoming-2", "upcoming-3"), refreshed.upcomingCampaigns!!.map { it.campaignId })
    }
}
