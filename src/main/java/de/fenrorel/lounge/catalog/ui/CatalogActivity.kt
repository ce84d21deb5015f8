package de.fenrorel.lounge.catalog.ui

import android.support.v4.app.Fragment
import de.fenrorel.lounge.di.CatalogComponent
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.links.Catalog
import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.links.Pdp
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.ui.main.BaseHomeActivity
import javax.inject.Inject
import zloungex.getIntent

/**
 * Serves catalog and article links. For an article link it shows the campaign catalog with the
 * article opened above it.
 */
class CatalogActivity : BaseHomeActivity() {
    @Inject lateinit var linkService: LinkService

    override fun inject(componentProvider: CoreComponentProvider) {
        componentProvider.getComponent(CatalogComponent::class.java,
                CatalogComponent.CatalogComponentBuilder(componentProvider.coreComponent))
                .inject(this)
    }

    override fun buildHomeTabFragment(): Fragment {
        // Only Catalog and Pdp destinations are accepted. Any other resolved link throws, so this
        // screen can't open without a campaign id.
        val destination = linkService.resolve(intent.data)
        val fragment = when (destination) {
            is Catalog -> CatalogFragmentBuilder.newCatalogFragment(destination.campaignId)
            is Pdp -> CatalogFragmentBuilder.newCatalogFragment(destination.campaignId)
            else -> throw IllegalStateException("Opened catalog with a weird link ${intent.data}")
        }
        // An article link shows the campaign catalog and opens the article on top of it
        if (destination is Pdp) {
            // Keeps the link's original source, so the article screen reports where the user came
            // from.
            startActivity(getIntent(linkService.universalBuilder(destination.source).article(destination.configSku, destination.campaignId)))
        }
        return fragment
    }

    /**
     * Up navigation always goes to home with an internal source, whatever link opened this screen.
     */
    override fun getSupportParentActivityIntent() = getIntent(linkService.universalBuilder(
            Source.Internal).home())

}
