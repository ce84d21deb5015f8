package de.fenrorel.lounge.catalog.ui

import deeplinks.DeepLinkHandler
import filters.QuickFiltersNavigator
import javax.inject.Inject
import promotions.PromotionProvider

// Injected fields of CatalogFragment that no file reads and its Hilt base never sets; their types
// exist nowhere. They return to CatalogFragment once a caller needs them.
abstract class CatalogFragmentPending {
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var promotionProvider: PromotionProvider

    @Inject
    lateinit var quickFiltersNavigator: QuickFiltersNavigator
}
