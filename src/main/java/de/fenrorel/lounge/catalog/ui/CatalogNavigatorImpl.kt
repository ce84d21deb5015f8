/*
 * Builds the arguments for each kind of catalog screen (campaign, brand, cross-campaign, semantic
 * articles, top picks) and shows a new CatalogFragment through a Host. The deep-link entry points
 * parse the Uri with the link resolver and return without navigating when the result is not the
 * expected catalog type; otherwise they build the arguments or delegate to the matching overload.
 * Each open call wraps its presenter arguments in CatalogFragmentArgs with a title and an
 * exclusive flag. It then calls showHome with a tracking flag and a name string built from the
 * catalog. The class also handles the toolbar menu by switching the HomeActivity to its search
 * tab.
 */
package de.fenrorel.lounge.catalog.ui

import android.view.MenuItem
import app.bottombar.HomeActivity
import de.fenrorel.lounge.ui.BottomBarConfig
import android.net.Uri
import androidx.annotation.Keep
import app.catalog.uimodel.BrandCatalogPresenterArgs
import app.catalog.uimodel.CampaignCatalogPresenterArgs
import app.catalog.uimodel.CatalogFragmentArgs
import app.catalog.uimodel.CrossCampaignCatalogPresenterArgs
import app.catalog.uimodel.SemanticArticlesCatalogPresenterArgs
import app.catalog.uimodel.TopPicksCatalogPresenterArgs
import app.category.CategoryFilterKt as CategoryFilterProcessor
import de.fenrorel.lounge.R
import de.fenrorel.lounge.customer.data.CustomerProfileStorage
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.customer.data.UserGenderParser
import de.fenrorel.lounge.links.BrandCatalog
import de.fenrorel.lounge.links.Catalog
import de.fenrorel.lounge.links.CategoryCatalog
import de.fenrorel.lounge.links.Source
import app.deeplink.LinkResolver
import app.deeplink.LinkResolver as LinkResolverImpl
import filter.ui.model.BrandFilterUiModel
import filter.ui.model.CategoryFilterUiModel
import filter.ui.model.FilterUiModel2 as FilterUiModel
import app.security.UiHelpers.Companion.toSearchFilters as withPrice
import navigation.Host
import app.loyalty3.ArticleSummary
import resources.ResourceProvider

@Keep
class CatalogNavigatorImpl(
    private val linkService: LinkResolver,
    private val customerProfileStorage: CustomerProfileStorage,
    private val resourceProvider: ResourceProvider,
    private val categoryFilterProcessor: CategoryFilterProcessor,
) {

    /**
     * The catalog toolbar's menu: its one item (2131362615, hidden in the search catalog, which has its own search
     * field) opens the search tab. Other items are not handled.
     */
    fun onMenuItemClick(item: MenuItem, fragment: CatalogFragment): Boolean {
        // Returning false leaves any other menu item to the other click handlers.
        if (item.itemId != 2131362615) return false
        (fragment.activity as? HomeActivity)?.selectTab(BottomBarConfig.Tab.TAB_SEARCH, true, false)
        // The click counts as handled even when the fragment's activity is not a HomeActivity and
        // no tab changes.
        return true
    }

    /**
     * Opens a campaign catalog from a deep link. The link is kept as the presenter's deeplink, and
     * the gender and title are left null.
     */
    fun openCatalog(link: Uri, host: Host?) {
        val catalog = (linkService as LinkResolverImpl).parseLink(link) as? Catalog ?: return

        val args = CatalogFragmentArgs(
            presenterArgs = CampaignCatalogPresenterArgs(
                campaignId = catalog.campaignId,
                deeplink = link,
                selectedGender = null,
            ),
            title = null,
            isThb = false,
        )
        // The host must be non-null, or this throws. Tracking is on only for links whose source is
        // Internal. For campaign "123" the name string is "catalog_123".
        host!!.showHome(
            CatalogFragment.newInstance(args),
            catalog.source == Source.Internal,
            "catalog_".plus(catalog.campaignId),
        )
    }

    /**
     * A brand deep link names one brand, so it opens a single-brand catalog with no category
     * filter codes.
     */
    fun openBrandCatalog(link: Uri, host: Host) {
        val catalog = (linkService as LinkResolverImpl).parseLink(link) as? BrandCatalog ?: return

        openBrandCatalog(
            brandNames = listOf(catalog.brandName),
            brandCodes = listOf(catalog.brandCode),
            brandFilterCodes = null,
            genderId = catalog.genderId,
            shouldTrack = catalog.shouldTrack,
            host = host,
        )
    }

    /**
     * Opens a cross-campaign catalog with exactly one category selected, using the default gender
     * and tracking on.
     */
    fun openCrossCampaignCatalog(destination: CategoryCatalog, host: Host) {
        openCrossCampaignCatalog(
            filterUiModel = FilterUiModel(
                categoryFilter = CategoryFilterUiModel(
                    categoriesSelection = linkedSetOf(destination.categoryCode),
                ),
            ),
            host = host,
        )
    }

    /**
     * The filter goes through the price conversion before it reaches the presenter. The title is
     * the label of the category selection, or null when the filter has no category part. The host
     * must be non-null.
     */
    fun openCrossCampaignCatalog(
        filterUiModel: FilterUiModel,
        host: Host?,
        gender: UserGender? = null,
        shouldTrack: Boolean = true,
    ) {
        val presenterArgs = CrossCampaignCatalogPresenterArgs(sortType = null, selectedGender = gender, filterSelectionUiModel = withPrice(filterUiModel))
        val cameFromLabel = filterUiModel.categoryFilter?.let {
            categoryFilterProcessor.getSelectionLabel(it, resourceProvider)
        }
        val args = CatalogFragmentArgs(
            presenterArgs = presenterArgs,
            title = cameFromLabel,
            isThb = false,
        )
        host!!.showHome(
            CatalogFragment.newInstance(args),
            shouldTrack,
            "catalog_cross_campaign",
        )
    }

    /**
     * Opens a campaign catalog from inside the app, with no deep link. cameFromLabel is used as
     * both the campaign name and the title, and isExclusive becomes the fragment's isThb flag.
     */
    fun openCatalog(
        campaignId: String,
        imageUrl: String? = null,
        isExclusive: Boolean = false,
        cameFromLabel: String? = null,
        endTimeInMillis: Long? = null,
        host: Host?,
        gender: UserGender? = null,
        shouldTrack: Boolean = true,
        plusBenefit: ArticleSummary? = null,
        isFromTopDealsCarousel: Boolean = false,
    ) {
        val args = CatalogFragmentArgs(
            presenterArgs = CampaignCatalogPresenterArgs(
                campaignId = campaignId,
                imageUrl = imageUrl,
                campaignName = cameFromLabel,
                deeplink = null,
                endTimeInMillis = endTimeInMillis,
                isFromTopDealsCarousel = isFromTopDealsCarousel,
                plusBenefit = plusBenefit,
                selectedGender = gender,
            ),
            title = cameFromLabel,
            isThb = isExclusive,
        )
        // The host must be non-null. The name string follows the same "catalog_" plus campaign id
        // pattern as the deep-link overload.
        host!!.showHome(CatalogFragment.newInstance(args), shouldTrack, "catalog_".plus(campaignId))
    }

    fun openBrandCatalog(
        brandNames: List<String>,
        brandCodes: List<String>,
        brandFilterCodes: List<String>?,
        genderId: String?,
        shouldTrack: Boolean,
        host: Host,
    ) {
        // The gender comes from the parsed genderId string, not from the customer profile.
        val selectedGender = UserGenderParser.parse(genderId)

        // Codes are paired with names by position. If one list is longer, its extra entries are
        // dropped, and a repeated code keeps its last name. For example, codes [a, b] with names
        // [A] give {a=A}.
        val brands = brandCodes.zip(brandNames)
            .toMap()
            .toMutableMap()
        val brandFilter = BrandFilterUiModel(brandSelection = brands)
        // A null brandFilterCodes gives an empty category selection.
        val categoryFilter = CategoryFilterUiModel(categoriesSelection = brandFilterCodes.orEmpty().toSet())
        val filter: FilterUiModel = FilterUiModel(
            categoryFilter = categoryFilter,
            brandFilter = brandFilter,
        )

        val defaultFilter = withPrice(filter)
        val brandCatalogArgs = BrandCatalogPresenterArgs(
            brandCodes,
            brandNames,
            defaultFilter,
            null,
            selectedGender,
            shouldTrack,
        )
        // One brand gives its own name as the title. Zero or several brands give the generic
        // brand-catalog string.
        val cameFromLabel = if (brandNames.size == 1) {
            brandNames.first()
        } else {
            resourceProvider.getString(R.string.catalog_brand_title)
        }
        val args = CatalogFragmentArgs(
            presenterArgs = brandCatalogArgs,
            title = cameFromLabel,
            isThb = false,
        )
        // Tracking is always passed as true here; shouldTrack only reaches the presenter
        // arguments. The name string embeds the list's text form, for example codes [a, b] give
        // "brand_catalog_[a, b]".
        host.showHome(
            CatalogFragment.newInstance(args),
            true,
            "brand_catalog_$brandCodes",
        )
    }

    /**
     * The semantic presenter gets no arguments of its own, so the caller's title is the only
     * input.
     */
    fun openSemanticArticlesCatalog(host: Host, title: String) {
        val catalogPresenterArgs = SemanticArticlesCatalogPresenterArgs(null, null, null)
        val args = CatalogFragmentArgs(
            presenterArgs = catalogPresenterArgs,
            title = title,
            isThb = false,
        )
        host.showHome(
            CatalogFragment.newInstance(args),
            true,
            "catalog_semantic_articles",
        )
    }

    fun openTopPicksCatalog(host: Host, title: String) {
        // The gender is read from storage each time the catalog opens; the storage must be a
        // CustomerProfileStorageImpl for the cast.
        val topPicksCatalogPresenterArgs =
            TopPicksCatalogPresenterArgs(
                null, (customerProfileStorage as CustomerProfileStorageImpl).getUserGenderOrDefault(),
                null,
            )
        val args = CatalogFragmentArgs(
            presenterArgs = topPicksCatalogPresenterArgs,
            title = title,
            isThb = false,
        )
        // Every top-picks open uses the same fixed name string and always tracks.
        host.showHome(
            CatalogFragment.newInstance(args),
            true,
            "catalog_top_picks",
        )
    }
}
