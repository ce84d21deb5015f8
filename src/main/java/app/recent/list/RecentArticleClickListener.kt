/*
 * Handles the two buttons of a recent-article row. Remove sends a RemoveArticle action to the
 * fragment's view model. Add-to-cart first dispatches a GA click event whose screen and context
 * depend on whether the item came from the expired-cart group. It then builds add-to-cart params
 * and commits an add-to-cart fragment into the fragment's cartFragment container. The listener
 * keeps the holder and item it was built with, so it acts on the item from the row's last bind.
 */
package app.recent.list

import android.view.View
import androidx.fragment.app.commitNow
import app.cart2.AddToCartParams
import app.cart2.AddToCartTrackingParams
import app.consent2.EventDispatcher
import app.customer.sync.GaEvent
import app.uistate.RemoveArticle
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.cart.ui.AddToCartHost
import de.fenrorel.lounge.recent.RecentArticlesGroup
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

/**
 * actionType picks the branch; the adapter builds a new instance for each button on every bind.
 */
class RecentArticleClickListener(
    private val holder: RecentArticleViewHolder,
    private val item: RecentArticleUiModel,
    private val actionType: Int,
) : View.OnClickListener {

    /**
     * Any actionType other than ACTION_REMOVE, ACTION_ADD_TO_CART included, takes the add-to-cart
     * path.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            ACTION_REMOVE -> holder.clickListener.viewModel.onAction(RemoveArticle(item))
            else -> holder.run {
                // This is the row's adapter position read at click time, passed into the params as
                // index; it can be RecyclerView.NO_POSITION (-1) if the holder has no position at
                // that moment.
                val randomId = absoluteAdapterPosition
                with(item) {
                    // Example: an item in RecentArticlesGroup.Cart maps to LAST_EXPIRED_CART, and
                    // every other group maps to RECENT_ARTICLE.
                    val source = if (group == RecentArticlesGroup.Cart) {
                        ArticleSource.LAST_EXPIRED_CART
                    } else {
                        ArticleSource.RECENT_ARTICLE
                    }
                    if (source == ArticleSource.LAST_EXPIRED_CART) {
                        // The expired-cart event uses the expired-articles screen and context and
                        // carries the article sku.
                        val event = GaEvent(
                            ScreenNames.LAST_SEEN_EXPIRED_ARTICLES,
                            EventElement.LAST_SEEN,
                            ContentType.CLICK,
                            article.sku,
                            EventContext.LAST_SEEN_EXPIRED_ARTICLES,
                            EventContext.LAST_SEEN_EXPIRED_ARTICLES
                        )
                        (clickListener.tracker.trackingBus as EventDispatcher).dispatch(event)
                    } else {
                        // Every other group is tracked under the general last-seen screen with the
                        // all-articles context.
                        val event = GaEvent(
                            ScreenNames.LAST_SEEN,
                            EventElement.LAST_SEEN,
                            ContentType.CLICK,
                            article.sku,
                            EventContext.LAST_SEEN_ALL_ARTICLES,
                            EventContext.LAST_SEEN_ALL_ARTICLES
                        )
                        (clickListener.tracker.trackingBus as EventDispatcher).dispatch(event)
                    }
                    // campaign!! throws NullPointerException when the item has no campaign, so
                    // add-to-cart needs a non-null campaign. simpleSku is left null and quantity
                    // is fixed at one.
                    AddToCartParams(
                        simpleSku = null,
                        configSku = article.sku,
                        campaignId = campaign!!.identifier,
                        campaignName = campaign.name,
                        articleSource = if (group == RecentArticlesGroup.Cart) source else ArticleSource.RECENT_ARTICLE,
                        index = randomId,
                        quantity = 1,
                        imageUrl = article.imageUrl,
                        brandName = article.brandName,
                        productTitle = article.productTitle,
                        salePrice = salePrice,
                        originalPrice = originalPrice,
                        formattedOriginalPrice = formattedOriginalPrice,
                        onlyFewLeftShown = false,
                        screenView = "app.screen.lastSeen",
                        screenName = ScreenNames.LAST_SEEN,
                        isOneSize = article.isOneSize,
                        oneSizeSimple = article.oneSizeSimple,
                        selectedColor = article.colorName,
                        loyaltyBenefitType = article.loyaltyBenefitType,
                        shouldShowSuccessDialog = true,
                        measureDescriptionElements = null
                    ).let { params ->
                        clickListener.childFragmentManager.commitNow(allowStateLoss = true) {
                            // The commit runs synchronously with state loss allowed, so it goes
                            // through even after the host has saved its state. The tracking params
                            // always report RECENT_ARTICLE as the source, even for expired-cart
                            // items.
                            add(R.id.cartFragment, clickListener.cartNavigator.createAddToCartFragment(
                                arguments = params,
                                options = AddToCartTrackingParams(
                                    screenView = "app.screen.lastSeen",
                                    screenName = ScreenNames.LAST_SEEN,
                                    brand = article.brandName,
                                    brandCode = null,
                                    productName = article.productTitle.orEmpty(),
                                    campaignName = campaign.name,
                                    salePriceInCents = article.salePriceInCents,
                                    originalPriceInCents = article.originalPriceInCents,
                                    category = null,
                                    categoryId = null,
                                    gender = article.gender,
                                    articleSource = ArticleSource.RECENT_ARTICLE,
                                    parentCatgories = null,
                                    childCategories = null,
                                    onlyFewLeftShown = false,
                                    hasProductVideo = false,
                                    simplesSizeAvailability = article.simplesSizeAvailability,
                                    isSustainable = article.isSustainable ?: false,
                                    hasMoreColors = false,
                                    isItemRecommended = false,
                                    isOnboardingRecommended = false,
                                    energyLabel = null
                                ),
                                addToCartHost = AddToCartHost.LAST_SEEN
                            ))
                        }
                    }
                }
            }
        }

    }

    /**
     * These are the values passed as actionType; onClick compares only ACTION_REMOVE.
     */
    companion object {
        const val ACTION_ADD_TO_CART = 1
        const val ACTION_REMOVE = 0
    }
}
