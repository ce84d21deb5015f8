/*
 * Turns cart and add-to-cart user actions into analytics events posted on the tracking bus
 * inherited from BaseTracker. Item-level methods first build a GTM ecommerce map with
 * buildEcommerceMap. They then pass it to trackCartItemDetailEvent, which nests it beside flat
 * product fields in one GtmEvent. Depending on the action, a plain click GtmEvent, an AdjustEvent
 * or an AccengageAddToCartEvent is posted as well. Nothing is kept between calls; localeProvider
 * is read anew for every map built.
 */
package de.fenrorel.lounge.cart.tracking

import android.support.v4.util.ArrayMap
import de.fenrorel.lounge.cart.AddToCartParams
import de.fenrorel.lounge.cart.AddToCartTrackingParams
import de.fenrorel.lounge.catalog.data.model.StockStatus
import de.fenrorel.lounge.tracking.BaseTracker
import de.fenrorel.lounge.tracking.RecoType
import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions
import de.fenrorel.lounge.tracking.accengage.AccengageAddToCartEvent
import de.fenrorel.lounge.tracking.adjust.AdjustEvent
import de.fenrorel.lounge.tracking.gtm.GtmEvent
import de.fenrorel.lounge.tracking.gtm.GtmScreenView
import de.fenrorel.lounge.tracking.util.TrackingUtils
import de.fenrorel.lounge.ui.util.LocaleProvider

/**
 * localeProvider only supplies the currency code placed in each ecommerce map.
 */
class CartTracker(
    trackingBus: TrackingBus,
    private val localeProvider: LocaleProvider
) : BaseTracker(trackingBus) {
  // region ViewPage
  fun trackScreenView() {
    trackingBus.trackEvent(GtmScreenView(TrackingDefinitions.ScreenView.Cart, null))
  }

  fun trackAddToCartPopupView(
      campaignId: String,
      cat1: String?,
      cat2: String?,
      cat3: String?
  ) {
    // Only non-null category levels are added, so the view carries productCampaign plus zero to
    // three campaign_level keys; for example, cat1 "A" with cat2 and cat3 null yields two entries.
    val params = ArrayMap<String, String>()
    params["productCampaign"] = campaignId
    cat1?.let { params.put("campaign_level_1", cat1) }
    cat2?.let { params.put("campaign_level_2", cat2) }
    cat3?.let { params.put("campaign_level_3", cat3) }
    trackingBus.trackEvent(
        GtmScreenView(
            TrackingDefinitions.ScreenView.Pdp_AddToCart_Popup,
            params
        )
    )
  }
  // endregion

  fun trackCartPopupDontShowAgain() {
    // The click is attributed to the popup screen, not the cart screen.
    trackingBus.trackEvent(
        GtmEvent(
            TrackingDefinitions.Event.Pdp_AddToCart_Popup_DontShowAgain_Click,
            TrackingDefinitions.ScreenView.Pdp_AddToCart_Popup,
            null
        )
    )
  }

  /**
   * Reports one increment of a cart item by posting four events in order: the detailed Cart_Add
   * GtmEvent on the caller's screen, a Cart_Increase_Item_Quantity click on the cart screen, and
   * an Adjust Cart_Add event.
   */
  fun trackClickIncreaseItemQuantityEvent(
      screenView: TrackingDefinitions.ScreenView,
      name: String,
      sku: String,
      originalPriceInCents: Int,
      brand: String?,
      size: String?,
      color: String?,
      category: String?,
      gender: String?,
      brandCode: String?,
      campaignId: String,
      cat1: String?,
      discountInCents: Int,
      salePriceInCents: Int,
      quantity: Int
  ) {

    // The ecommerce quantity is fixed at 1 while quantity goes to productQty; campaignId fills
    // dimension4 and cat1 takes the campaignName slot, so actionField appears only when cat1 is
    // non-null.
    val ecommerceMap = buildEcommerceMap(
        name, sku, salePriceInCents, brand, category, color, size, gender, brandCode,
        campaignId, cat1, null, null, RecoType.NONE, 1,
        "add"
    )

    trackCartItemDetailEvent(
        screenView, TrackingDefinitions.Event.Cart_Add, name, sku, originalPriceInCents,
        brand, category, gender, brandCode, campaignId, discountInCents, salePriceInCents, quantity,
        ecommerceMap
    )

    // This click is always tied to the cart screen, whatever screenView the detail event used.
    trackingBus.trackEvent(
        GtmEvent(
            TrackingDefinitions.Event.Cart_Increase_Item_Quantity,
            TrackingDefinitions.ScreenView.Cart,
            null
        )
    )
    trackingBus.trackEvent(AdjustEvent(TrackingDefinitions.Event.Cart_Add))
  }

  /**
   * Follows the increase path with action "remove", but posts the click event first and sends no
   * Adjust event.
   */
  fun trackDecreaseItemQuantityEvent(
      name: String,
      sku: String,
      originalPriceInCents: Int,
      brand: String?,
      size: String?,
      color: String?,
      category: String?,
      gender: String?,
      brandCode: String?,
      campaignId: String,
      cat1: String?,
      discountInCents: Int,
      salePriceInCents: Int,
      quantity: Int
  ) {

    trackingBus.trackEvent(
        GtmEvent(
            TrackingDefinitions.Event.Cart_Decrease_Item_Quantity,
            TrackingDefinitions.ScreenView.Cart,
            null
        )
    )

    val ecommerceMap = buildEcommerceMap(
        name, sku, salePriceInCents, brand, category, color, size, gender, brandCode,
        campaignId, cat1, null, null, RecoType.NONE, 1,
        "remove"
    )

    trackCartItemDetailEvent(
        TrackingDefinitions.ScreenView.Cart, TrackingDefinitions.Event.Cart_Remove, name,
        sku, originalPriceInCents, brand, category, gender, brandCode, campaignId, discountInCents,
        salePriceInCents, quantity, ecommerceMap
    )
  }

  /**
   * Unlike the quantity steps, recoType is passed through, so dimension5 reflects where the
   * removed product came from.
   */
  fun trackDeleteItemEvent(
      name: String,
      sku: String,
      originalPriceInCents: Int,
      brand: String?,
      size: String?,
      color: String?,
      category: String?,
      gender: String?,
      brandCode: String?,
      campaignId: String,
      cat1: String?,
      discountInCents: Int,
      salePriceInCents: Int,
      quantity: Int,
      recoType: RecoType
  ) {

    trackingBus.trackEvent(
        GtmEvent(
            TrackingDefinitions.Event.Cart_Delete_Item,
            TrackingDefinitions.ScreenView.Cart,
            null
        )
    )

    val ecommerceMap = buildEcommerceMap(
        name, sku, salePriceInCents, brand, category, color, size, gender, brandCode,
        campaignId, cat1, null, null, recoType,
        1, "remove"
    )

    trackCartItemDetailEvent(
        TrackingDefinitions.ScreenView.Cart, TrackingDefinitions.Event.Cart_Remove, name,
        sku, originalPriceInCents, brand, category, gender, brandCode, campaignId, discountInCents,
        salePriceInCents, quantity, ecommerceMap
    )
  }

  /**
   * Posts the cart close event with no parameters.
   */
  fun trackExitCartEvent() {
    trackingBus.trackEvent(
        GtmEvent(
            TrackingDefinitions.Event.Cart_Close,
            TrackingDefinitions.ScreenView.Cart,
            null
        )
    )
  }

  /**
   * Posts one GtmEvent on the given screen that holds flat product fields together with the
   * ecommerce map, which is nested unchanged under "ecommerce"; add, remove and delete paths all
   * end here.
   */
  private fun trackCartItemDetailEvent(
      screenView: TrackingDefinitions.ScreenView,
      event: TrackingDefinitions.Event,
      productName: String?,
      sku: String?,
      originalPriceInCents: Int,
      brand: String?,
      category: String?,
      gender: String?,
      brandCode: String?,
      campaignId: String?,
      discountInCents: Int,
      salePriceInCents: Int,
      quantity: Int,
      ecommerceMap: Map<String, Any?>,
      isFromLastSeen: Boolean? = null
  ) {
    // Prices are formatted from cents by TrackingUtils; sku, name and campaign may enter as null
    // values, whereas the optional fields below are added only when non-null.
    val params: MutableMap<String, Any?> = hashMapOf(
        "productSku" to sku,
        "productName" to productName,
        "productDiscount" to TrackingUtils.getFormattedPriceFromCents(discountInCents),
        "productSpecialPrice" to TrackingUtils.getFormattedPriceFromCents(salePriceInCents),
        "productPrice" to TrackingUtils.getFormattedPriceFromCents(originalPriceInCents),
        "productQty" to quantity,
        "productCampaign" to campaignId,
        "ecommerce" to ecommerceMap
    )
    gender?.let { params["productGender"] = gender }
    category?.let { params["productCategory"] = category }
    brand?.let { params["productBrandName"] = brand }
    brandCode?.let { params["productBrandCode"] = brandCode }
    // Only trackCartItemAddEvent passes this flag; when it is null the key is left out.
    isFromLastSeen?.let {
      params["last_seen_article"] = if (it) "1" else "0"
    }
    // GtmEvent takes Map<String, Any>, so the map is cast unchecked; any null values it holds stay
    // in it.
    @Suppress("UNCHECKED_CAST")
    trackingBus.trackEvent(
        GtmEvent(event, screenView, params as Map<String, Any>)
    )
  }

  /**
   * Reports a fresh add-to-cart: product data comes from trackingParams, while SKU, variant, size,
   * campaign and quantity come from addToCartParams. It is the only path that fills the category
   * lists and the last-seen and low-stock flags. It posts the GTM detail, Adjust and Accengage
   * events in that order.
   */
  fun trackCartItemAddEvent(
      trackingParams: AddToCartTrackingParams,
      addToCartParams: AddToCartParams
  ) {
    // Here the real quantity is used in the ecommerce map, and campaignName with parent and child
    // categories forms actionField.
    val ecommerceMap = buildEcommerceMap(
        trackingParams.productName,
        addToCartParams.configSku,
        trackingParams.salePriceInCents,
        trackingParams.brand,
        trackingParams.category,
        addToCartParams.selectedColor,
        addToCartParams.selectedSize,
        trackingParams.gender,
        trackingParams.brandCode,
        addToCartParams.campaignId,
        trackingParams.campaignName,
        trackingParams.parentCatgories,
        trackingParams.childCategories,
        trackingParams.recoType,
        addToCartParams.quantity,
        "add",
        trackingParams.isFromLastSeen,
        trackingParams.isLowStockItem
    )

    trackCartItemDetailEvent(
        trackingParams.screenView,
        TrackingDefinitions.Event.Cart_Add,
        trackingParams.productName,
        addToCartParams.configSku,
        trackingParams.originalPriceInCents,
        trackingParams.brand,
        trackingParams.category,
        trackingParams.gender,
        trackingParams.brandCode,
        addToCartParams.campaignId,
        trackingParams.discountInCents,
        trackingParams.salePriceInCents,
        addToCartParams.quantity,
        ecommerceMap,
        trackingParams.isFromLastSeen
    )
    trackingBus.trackEvent(AdjustEvent(TrackingDefinitions.Event.Cart_Add))
    // Accengage receives only name, SKU and sale price in cents.
    trackingBus.trackEvent(
        AccengageAddToCartEvent(
            trackingParams.productName,
            addToCartParams.configSku,
            trackingParams.salePriceInCents
        )
    )
  }

  /**
   * Assembles a GTM enhanced-ecommerce payload: a single product map listed under the key given by
   * action, such as "add" or "remove", plus an optional currencyCode and actionField.
   */
  private fun buildEcommerceMap(
      productName: String?,
      sku: String?,
      salePriceInCents: Int,
      brand: String?,
      category: String?,
      color: String?,
      size: String?,
      gender: String?,
      brandCode: String?,
      trackingName: String?,
      campaignName: String?,
      cat1: String?,
      cat2: String?,
      recoType: RecoType,
      quantity: Int,
      action: String,
      isFromLastSeen: Boolean? = null,
      isLowStockItem: Boolean? = null
  ): Map<String, Any?> {
    // GTM value for the recommendation source of the product
    val type: String = when (recoType) {
      // Any value not listed, including NONE, falls to "0".
      RecoType.PDP -> "1"
      RecoType.MY_LOUNGE -> "3"
      RecoType.PDP_COLOR -> "browseColor"
      RecoType.PDP_CATEGORY -> "browseCategory"
      else -> "0"
    }

    // dimension57 always carries StockStatus.AVAILABLE regardless of stock; low stock is reported
    // separately in dimension56. Null name, id or dimension4 values are kept as nulls.
    val product: MutableMap<String, Any?> = hashMapOf(
        "name" to productName,
        "id" to sku,
        "price" to TrackingUtils.getFormattedPriceFromCents(salePriceInCents),
        "quantity" to quantity,
        "dimension4" to trackingName,
        "dimension5" to type,
        "dimension57" to StockStatus.AVAILABLE
    )
    brand?.let { product["brand"] = brand }
    category?.let { product["category"] = category }
    color?.let { product["variant"] = color }
    size?.let { product["dimension1"] = size }
    gender?.let { product["dimension2"] = gender }
    brandCode?.let { product["dimension3"] = brandCode }
    // Flags become the strings "1" or "0"; a null flag leaves its key out.
    isFromLastSeen?.let {
      product["dimension54"] = if (isFromLastSeen) "1" else "0"
    }
    isLowStockItem?.let {
      product["dimension56"] = if (isLowStockItem) "1" else "0"
    }

    // actionField exists only when campaignName is non-null; cat1 and cat2 are then combined with
    // it by TrackingUtils.combineAndFormat.
    val campaignActionField: String? = campaignName?.let {
      TrackingUtils.combineAndFormat(campaignName, cat1, cat2)
    }
    val ecommerceMap: MutableMap<String, Any?> = hashMapOf()
    // currencyCode is omitted when the locale provider has none.
    localeProvider.currencyCode?.let {
      ecommerceMap["currencyCode"] = it
    }
    // The products list always holds exactly one entry, so callers report one product per event.
    ecommerceMap[action] = hashMapOf(
        "products" to listOf(product)
    )
    campaignActionField?.let {
      ecommerceMap["actionField"] = hashMapOf(
          "list" to campaignActionField
      )
    }
    return ecommerceMap
  }
}
