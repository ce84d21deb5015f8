package app.context

import abtesting.assignment.AbTestController
import app.featureconfig.FeatureConfigService
import app.list.ArticleMapper
import de.fenrorel.lounge.search.data.SearchDataSource
import dispatchers.DispatcherProvider
import search.QueryIdProvider
import ui.layout2.ColumnCalculator

/**
 * What the search catalog's loaders (searchCatalogFlow and the fetches beside it) work with: the
 * search service, the column count and article mapping of the results, the experiments and
 * feature configs they read, and the id of the current search.
 */
class ActivityContext(
    val articleMapper: ArticleMapper,
    val searchDataSource: SearchDataSource,
    val dispatchers: DispatcherProvider,
    val abTestController: AbTestController,
    val columnCalculator: ColumnCalculator,
    val featureConfigService: FeatureConfigService,
    val queryIdProvider: QueryIdProvider,
)
