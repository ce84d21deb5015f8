package app.ui.lambdas

import android.content.Context
import androidx.compose.runtime.b_2
import androidx.compose.runtime.k0_2
import app.ui.accessibility.SearchHistorySet
import app.cart3.CartCampaign
import app.cart3.CartDetails
import app.cart3.CartItem
import app.collections.CollectionUtils
import app.collections.EmptyList
import de.fenrorel.lounge.cart.data.model.CartType
import de.fenrorel.lounge.diagnostics.ErrorCodes
import de.fenrorel.lounge.recent.RecentArticlesException
import de.fenrorel.mobile.userconsent.UserConsentCategory
import filter.ui.model.CategoriesUiModelData
import foundation.OverscrollConfig
import foundation.OverscrollEffectFactory
import foundation.OverscrollLocals
import foundation.OverscrollSupport
import foundation.ScrollPosition
import graphics.BoardCanvas
import immutable.ImmutableLists
import input.PointerChange
import app.layout.node.LayoutScope
import platform.AndroidLocals
import platform.CompositionLocals
import reactive.ApiAction
import app.rx.ApiCall
import app.recent.RecentArticleGroup
import app.recent.list.RecentArticleGroupUiModel
import screen.HandheldScreen
import screen.TvScreen
import semantics.SemanticsExtensions
import semantics.SemanticsMode
import app.semantics.SemanticsProperties
import app.semantics.SemanticsScope
import app.semantics.setInvisibleToUser
import sqlite.SqlStatement
import unit.ScreenDensity

// Cases of SwitchLambda2 that no file constructs (only 0, ActionButtonContent's semantics, 6,
// PaymentSheetContent's, and 25, ParcelWireUtils' test tag, are built). Their branches are Compose
// semantics, saver and library callbacks that the decompiler merged in; they return to SwitchLambda2
// once a caller builds their case.
class SwitchLambda2Pending(@JvmField val caseIndex: Int) : Function1<Any, Any?> {
    override fun invoke(value: Any): Any? {
        when (caseIndex) {
            1 -> {
                val it = value as CategoriesUiModelData
                return it.key
            }
            2 -> {
                val it = value as CategoriesUiModelData
                return it.key
            }
            3 -> {
                val category = value as CategoriesUiModelData
                return category.isSelected
            }
            4 -> {
                val category = value as CategoriesUiModelData
                return category.isSelected
            }
            5 -> {
                val it = value as CategoriesUiModelData
                return it.isSelected
            }
            7 -> {
                val semanticsScope = value as SemanticsScope
                semanticsScope.setInvisibleToUser()
                return Unit
            }
            8 -> {
                val it = value as SqlStatement
                return it.step()
            }
            9 -> {
                val statement = value as SqlStatement
                val destinations = SearchHistorySet()
                // Reads column 0 of every row until step() returns false; an empty result leaves
                // the set empty. toInt() keeps only the low 32 bits, so a stored 4294967297
                // becomes 1.
                while (statement.step()) {
                    destinations.add(statement.getLong(0).toInt())
                }
                return com.bumptech.glide.d_2.h(destinations)
            }
            10 -> {
                val it = value as ApiCall
                return it
            }
            11 -> {
                val it = value as Throwable
                // Cases 11 to 14 wrap the throwable as the cause of an operation-specific
                // exception with its own error code. The two reads return ApiCall.error, while
                // remove and clear return ApiAction.error.
                return ApiCall.error(RecentArticlesException.GetCartRecentArticlesException(ErrorCodes.RECENT_ARTICLES_GET_CART_ARTICLES_ERROR, null, it))
            }
            12 -> {
                val it = value as Throwable
                return ApiAction.error(RecentArticlesException.RemoveRecentArticleException(ErrorCodes.RECENT_ARTICLES_REMOVE_ARTICLE_ERROR, null, it))
            }
            13 -> {
                val it = value as Throwable
                return ApiCall.error(RecentArticlesException.GetCampaignRecentArticlesException(ErrorCodes.RECENT_ARTICLES_GET_CAMPAIGN_ARTICLES_ERROR, null, it))
            }
            14 -> {
                val it = value as Throwable
                return ApiAction.error(RecentArticlesException.ClearRecentArticlesException(ErrorCodes.RECENT_ARTICLES_CLEAR_ARTICLES_ERROR, null, it))
            }
            15 -> {
                val it = value as CartDetails
                // An active cart of type UNRESERVED yields an empty list whatever its campaigns
                // hold.
                if (it.status.isActive && it.type == CartType.UNRESERVED) {
                    return EmptyList.INSTANCE
                }
                val campaigns = it.campaigns as Iterable<*>
                val campaignItems = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(campaigns, 10))
                val iterator = campaigns.iterator()
                while (iterator.hasNext()) {
                    val campaign = iterator.next() as CartCampaign
                    campaignItems.add(campaign.items)
                }
                // Order follows campaign order, then item order inside each campaign, and
                // duplicates are kept. Campaigns with items [a, b] and [c] give [a.sku, b.sku,
                // c.sku]; a cart with no campaigns gives an empty list.
                val allItems = CollectionUtils.flatten(campaignItems)
                val skus = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(allItems, 10))
                val iterator2 = allItems.iterator()
                while (iterator2.hasNext()) {
                    val item = iterator2.next() as CartItem
                    skus.add(item.sku)
                }
                return skus
            }
            16 -> {
                // Case 16 accepts every category and case 17 rejects every one; the argument only
                // has to be a UserConsentCategory.
                value as UserConsentCategory
                return true
            }
            17 -> {
                value as UserConsentCategory
                return false
            }
            18 -> {
                val layoutScope = value as LayoutScope
                layoutScope.placeContent()
                return Unit
            }
            19 -> {
                value as BoardCanvas
                return Unit
            }
            20 -> {
                value as Long
                return Unit
            }
            21 -> {
                val DisposableEffect = value as k0_2
                val stability = OverscrollSupport.stability
                val context = b_2.u(DisposableEffect, AndroidLocals.localContext) as Context
                val sizeWidth = b_2.u(DisposableEffect, CompositionLocals.localDensity) as ScreenDensity
                // When the overscroll config local holds null, this case returns null instead of a
                // factory.
                val modelClass = b_2.u(DisposableEffect, OverscrollLocals.localOverscrollConfig) as OverscrollConfig?
                return if (modelClass != null) OverscrollEffectFactory(context, sizeWidth, modelClass.glowColor, modelClass.drawPadding) else null
            }
            22 -> {
                val semanticsScope = value as SemanticsScope
                val mode = SemanticsMode.DEFAULT
                val delegatedProperties = SemanticsExtensions.properties
                val modeKey = SemanticsProperties.mode
                val property = SemanticsExtensions.properties[1]
                modeKey.setValue(semanticsScope, mode)
                return Unit
            }
            23 -> {
                val it = value as Int
                return ScrollPosition(it)
            }
            24 -> {
                val it = value as RecentArticleGroup
                return RecentArticleGroupUiModel(ImmutableLists.toImmutableList(it.articles as Iterable<*>), 1, it.title, it.subtitle, it.groupId)
            }
            26 -> {
                val localScreenScope = value as k0_2
                val context2 = b_2.u(localScreenScope, AndroidLocals.localContext) as Context
                val screenType: Any
                // A device reporting the leanback feature, which marks Android TV, gets TvScreen;
                // every other device gets HandheldScreen.
                if (!context2.packageManager.hasSystemFeature("android.software.leanback")) {
                    screenType = HandheldScreen.INSTANCE
                } else {
                    screenType = TvScreen.INSTANCE
                }
                return screenType
            }
            27 -> {
                value as PointerChange
                return true
            }
            28 -> {
                val change = value as PointerChange
                // Case 27 accepts every pointer change; this case rejects only changes whose type
                // is 2.
                return change.type != 2
            }
            else -> {
                value as Float
                return Unit
            }
        }
    }
}
