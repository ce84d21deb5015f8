package de.fenrorel.lounge.catalog.ui

import androidx.fragment.app.Fragment
import app.catalog.uimodel.CampaignCatalogPresenterArgs
import app.catalog.uimodel.CatalogFragmentArgs
import app.di3.ViewModelComponent
import de.fenrorel.lounge.links.Catalog
import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.links.Pdp
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import zloungex.getIntent

/**
 * Serves catalog and article links. For an article link it shows the campaign catalog with the
 * article opened above it.
 */
class CatalogActivity : SolnoMexActivity() {
    // The home shell's injection (SolnoMexActivity.setupViews) fills the name linkService with its link resolver.
    private val catalogLinkService: LinkService by lazy { (generatedComponent() as ViewModelComponent).singletonComponent.createLinkService() }

    override fun buildHomeTabFragment(): Fragment {
        // Only Catalog and Pdp destinations are accepted. Any other resolved link throws, so this
        // screen can't open without a campaign id.
        val destination = catalogLinkService.resolve(intent.data!!)
        val fragment = when (destination) {
            is Catalog -> newCatalogFragment(destination.campaignId)
            is Pdp -> newCatalogFragment(destination.campaignId)
            else -> throw IllegalStateException("Opened catalog with a weird link ${intent.data}")
        }
        // An article link shows the campaign catalog and opens the article on top of it
        if (destination is Pdp) {
            // Keeps the link's original source, so the article screen reports where the user came
            // from.
            startActivity(catalogLinkService.universalBuilder(destination.source).article(destination.sku, destination.campaignId).getIntent())
        }
        return fragment
    }

    /** The campaign's catalog, with only its campaign id given. */
    private fun newCatalogFragment(campaignId: String) = CatalogFragment.newInstance(
        CatalogFragmentArgs(CampaignCatalogPresenterArgs(campaignId = campaignId, deeplink = null, selectedGender = null), title = null, isThb = false))

    /**
     * Up navigation always goes to home with an internal source, whatever link opened this screen.
     */
    override fun getSupportParentActivityIntent() = catalogLinkService.universalBuilder(
            Source.Internal).home().getIntent()

}
