package app.cart4

import abtesting.assignment.AbTestController
import app.cart3.CartManager
import app.featureconfig.FeatureConfigService
import app.helpers.ImpressionTracker

/**
 * All collaborators are required; the first loads the browse-campaign flag.
 */
class CartFlagsDependencies(
    val browseCampaignLoader: ImpressionTracker,
    val abTestController: AbTestController,
    val configService: FeatureConfigService,
    val cartService: CartManager,
)
