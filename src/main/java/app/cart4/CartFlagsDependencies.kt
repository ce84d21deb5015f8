package app.cart4

import abtesting.assignment.AbTestController
import app.cart3.CartManager
import app.featureconfig.FeatureConfigService
import app.helpers.ImpressionTracker

/**
 * Only sessionService may be null; the other collaborators are always required.
 */
class CartFlagsDependencies(
    val sessionService: ImpressionTracker?,
    val abTestController: AbTestController,
    val configService: FeatureConfigService,
    val cartService: CartManager,
)
