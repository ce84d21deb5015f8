/*
 * Bundles the collaborators that the regular catalog loaders read from. The page fetch uses
 * service and featureService; the loader also uses dispatchers, listBuilder, counter and
 * promiseResources; the experiment fetches use abTestController.
 */
package app.catalog

import app.cart.addtocart.DataHolder
import app.catalog.uimodel.CatalogMetaData
import abtesting.assignment.AbTestController
import app.featureconfig.FeatureConfigService
import app.helpers.TaggedWrapper
import app.list.ArticleMapper
import dispatchers.DispatcherProvider
import ui.layout2.ColumnCalculator
import de.fenrorel.lounge.catalog.data.CatalogMetaDataConverter
import dates.DateParser

class CatalogDependencies(
    val api: CampaignRepository,
    val service: DataHolder,
    val metaDataConverter: CatalogMetaDataConverter,
    val listBuilder: ArticleMapper,
    val dateParser: DateParser,
    val abTestController: AbTestController,
    val dispatchers: DispatcherProvider,
    val counter: ColumnCalculator,
    val featureService: FeatureConfigService,
    val loyaltyHolder: app.helpers.DataHolder,
    val promiseResources: TaggedWrapper,
) {
    /**
     * Mutable and shared across loads. CatalogPageLoader fills it from the first loaded metadata
     * and reuses it for every later page while it stays non-null.
     */
    var cachedPage: CatalogMetaData? = null
}
