/*
 * Resolves app links and shop links into typed destinations through one resolver that combines a
 * native and a universal resolver. Each case compares the result with the expected destination.
 * Its Type tells which kind of link matched, and its Source comes from a zlmSource query or is
 * External when there is none.
 */
package de.fenrorel.lounge.links

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App links and shop links resolve to the screen they name. */
@RunWith(RobolectricTestRunner::class)
class LinkResolverTest {

    private val resolver = LinkResolver(NativeLinkResolver(), UniversalLinkResolver())

    /**
     * Each string is parsed into a Uri first, so scheme, host, path and query are split before
     * resolving.
     */
    private fun resolve(link: String) = resolver.resolve(Uri.parse(link))

    @Test
    fun nativeLinksResolveByHost() {
        // The zlmSource query value sets the source, here Widget.
        assertEquals(Catalog(Type.Native, Source.Widget, "c42"), resolve("zlounge://catalog/c42?zlmSource=Widget"))
        // The scheme matches in any letter case.
        assertEquals(UpcomingCampaign(Type.Native, Source.External, "u7"), resolve("ZLOUNGE://upcoming/u7"))
        assertEquals(Orders(Type.Native, Source.External), resolve("zlounge://orders"))
        assertEquals(CategoryTab(Type.Native, Source.External, "2"), resolve("zlounge://categoryTab/2"))
        // A settings link needs a known segment.
        assertEquals(NotificationSettings(Type.Native, Source.External), resolve("zlounge://settings/notifications"))
        assertEquals(Unknown(Type.Native, Source.External), resolve("zlounge://settings/other"))
    }

    @Test
    fun shopLinksResolveByPath() {
        val shop = "https://www.shop-de.example"
        assertEquals(Pdp(Type.Universal, Source.External, "SKU1", "c1"), resolve("$shop/campaigns/c1/articles/SKU1"))
        // Without a campaign an article link has no page to open.
        assertEquals(Unknown(Type.Universal, Source.External), resolve("$shop/articles/SKU1"))
        assertEquals(Catalog(Type.Universal, Source.External, "c2"), resolve("$shop/campaigns/c2"))
        // An empty slug after event gives Home, while a slug names a category tab, as the next
        // line shows.
        assertEquals(Home(Type.Universal, Source.External), resolve("$shop/event/"))
        assertEquals(CategoryTab(Type.Universal, Source.External, "men"), resolve("$shop/event/men"))
        assertEquals(UpcomingCampaign(Type.Universal, Source.External, "u1"), resolve("$shop/?upcomingCampaign=u1"))
        // Foreign hosts and schemes are not the app's.
        assertEquals(Unknown(Type.Universal, Source.External), resolve("https://elsewhere.example/campaigns/c2"))
        // An ftp scheme on the shop's own host gives Type.Unknown, unlike the foreign https host
        // above, which keeps Type.Universal.
        assertEquals(Unknown(Type.Unknown, Source.External), resolve("ftp://www.shop-de.example/"))
    }
}
