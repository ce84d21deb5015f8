package de.fenrorel.lounge.catalog.ui

import cart.AddToCartResult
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

    // Set by no Hilt base of this graph (Hilt_CatalogFragmentPending holds the older injection of
    // the first) and read by no line of CatalogFragment.
    @Inject
    internal lateinit var campaignRepository: app.campaigns.CampaignRepository

    @Inject
    lateinit var messagingHelper: com.google.firebase.messaging.s_2

    // CatalogFragment's older add-to-cart result callback (AddToCartResultListener of a result
    // object); AddToCartFragment now hands its outcome to the parent through Callbacks, which
    // CatalogFragment implements. Nothing declares AddToCartResult or handleAddToCartResult.
    lateinit var cartNavigator: cart.support.CartHelper

    fun onAddToCartResult(result: AddToCartResult) {
        cartNavigator.handleAddToCartResult(result, this)
    }
}
