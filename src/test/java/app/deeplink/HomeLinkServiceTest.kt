/*
 * Checks that the link resolver turns a link string into a typed destination. Each test parses a
 * URI with parseLink and compares the result to a value object. That object holds the link's type,
 * its source and the ids taken from the path. The zlounge scheme gives Native, and https shop
 * links give Universal, even when wrapped.
 */
package app.deeplink

import android.net.Uri
import app.di3.TestLoungeApp
import app.di3.appGraph
import de.fenrorel.lounge.links.Catalog
import de.fenrorel.lounge.links.CategoryCatalog
import de.fenrorel.lounge.links.Orders
import de.fenrorel.lounge.links.Pdp
import de.fenrorel.lounge.links.Reminder
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.links.Type
import de.fenrorel.lounge.links.Unknown
import de.fenrorel.lounge.links.UpcomingCampaign
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home activity's link service (SolnoMexActivity.linkService) names the screen a link opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class HomeLinkServiceTest {

    /**
     * The resolver comes from the running app's graph; these tests only parse strings and start no
     * backend.
     */
    private val linkService = appGraph().createLinkResolver()

    private fun parse(link: String) = linkService.parseLink(Uri.parse(link))

    @Test
    fun appLinksTakeTheIdAfterTheirHost() {
        // The zlmSource query value sets the source to Widget; links without it, as below, come
        // out as External.
        assertEquals(Catalog(Type.Native, Source.Widget, "c42"), parse("zlounge://catalog/c42?zlmSource=Widget"))
        // With articles after the campaign id, the result carries the SKU first and the campaign
        // id second.
        assertEquals(Pdp(Type.Native, Source.External, "SKU1", "c1"), parse("zlounge://catalog/c1/articles/SKU1"))
        // The ccf segment marks a category catalog, whose id is the segment after it.
        assertEquals(CategoryCatalog(Type.Native, Source.External, "shoes"), parse("zlounge://catalog/ccf/shoes"))
        assertEquals(Orders(Type.Native, Source.External, "o9"), parse("zlounge://orders/o9"))
        assertEquals(UpcomingCampaign(Type.Native, Source.External, "u7"), parse("zlounge://upcoming/u7"))
        assertEquals(Reminder(Type.Native, Source.External, "r1"), parse("zlounge://reminder/r1"))
        // A reminder link names the reminder it opens.
        assertEquals(Unknown(Type.Native, Source.External), parse("zlounge://reminder"))
    }

    @Test
    fun shopLinksOpenTheArticleOfTheirCampaign() {
        // The campaigns/c1/articles/SKU1 path yields the same Pdp fields as the app's own catalog
        // path.
        assertEquals(Pdp(Type.Universal, Source.External, "SKU1", "c1"), parse("https://www.shop-de.example/campaigns/c1/articles/SKU1"))
        // A wrapped shop link is resolved as the shop link.
        assertEquals(Catalog(Type.Universal, Source.External, "c2"), parse("zlounge://universal?link=https%3A%2F%2Fwww.shop-de.example%2Fcampaigns%2Fc2"))
    }
}
