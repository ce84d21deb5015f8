/*
 * Turns a cart API response into the CartDomainModel the app works with. convert() walks the
 * response items once: it groups them into campaign models keyed by campaign code, merges repeated
 * SKUs into one item model whose quantity and prices grow, and sums the cart totals. It then sorts
 * each campaign's items and stamps an absolute expiry time. convertCartItem() builds the per-item
 * model from configuration and label helpers and, as a side effect, passes any hidden event secret
 * to the shared HiddenCampaignUtil.
 */
package de.fenrorel.lounge.cart.domain;

import de.fenrorel.lounge.cart.data.model.CartItem;
import de.fenrorel.lounge.cart.data.model.CartResponse;
import de.fenrorel.lounge.data.Converter;
import de.fenrorel.lounge.data.TimeFactory;
import de.fenrorel.lounge.data.converter.util.LabelUtils;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.ui.util.HiddenCampaignUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

public class CartDomainConverter extends Converter<CartResponse, CartDomainModel> {

    private final AppRuntimeConfig appRuntimeConfig;
    private final HiddenCampaignUtil hiddenCampaignUtil;
    private final TimeFactory timeFactory;

    public CartDomainConverter(AppRuntimeConfig appRuntimeConfig,
                               HiddenCampaignUtil hiddenCampaignUtil,
                               TimeFactory timeFactory){
        this.appRuntimeConfig = appRuntimeConfig;
        this.hiddenCampaignUtil = hiddenCampaignUtil;
        this.timeFactory = timeFactory;
    }

    @Override
    public CartDomainModel convert(CartResponse response) {

        // An absent or empty item list is reported as EmptyCartDomainException instead of an empty
        // model, so no model with zero campaigns is ever returned.
        if (response.items == null || response.items.size() == 0) {
            throw new EmptyCartDomainException(new Error());
        }

        // Case-insensitive TreeMap: campaign codes that differ only in letter case share one
        // campaign model. Campaigns come out ordered alphabetically ignoring case, e.g. "b2"
        // before "C1".
        Map<String, CartDomainModel.CartCampaignDomainModel> campaignModels = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // Keyed by SKU across all campaigns, not per campaign, so a SKU repeated anywhere in the
        // response is folded into the item first created for it.
        Map<String, CartDomainModel.CartItemDomainModel> itemModelsBySKU = new HashMap<>();

        int overallPrice = 0;
        int overallOriginalPrice = 0;
        for (CartItem cartItem : response.items) {
            CartDomainModel.CartCampaignDomainModel campaignDomainModel = getCartCampaignModel(cartItem, campaignModels);

            CartDomainModel.CartItemDomainModel cartItemDomainModel = itemModelsBySKU.get(cartItem.simpleSku);

            if (cartItemDomainModel == null) {
                cartItemDomainModel = convertCartItem(cartItem);
                itemModelsBySKU.put(cartItem.simpleSku, cartItemDomainModel);

                campaignDomainModel.items.add(cartItemDomainModel);
            } else {
                // Repeat of a SKU: two entries with sale price 1999 give quantity 2 and price
                // 3998. The item keeps the titles and image of its first entry.
                cartItemDomainModel.quantity++;
                cartItemDomainModel.price += cartItem.price.salePrice;
                cartItemDomainModel.priceOriginal += cartItem.price.originalPrice;
            }

            // Totals add every entry, including repeats, so they equal the sum of all merged item
            // prices.
            overallPrice += cartItem.price.salePrice;
            overallOriginalPrice += cartItem.price.originalPrice;

        }

        CartDomainModel cartDomainModel = new CartDomainModel();
        // Counts raw entries, not distinct SKUs: three entries of two SKUs give totalCount 3.
        cartDomainModel.totalCount = response.items.size();
        // The values come from the TreeMap, so the list keeps the case-insensitive campaign-code
        // order.
        cartDomainModel.campaigns = new LinkedList<>(campaignModels.values());
        for (CartDomainModel.CartCampaignDomainModel cartCampaignDomainModels : cartDomainModel.campaigns) {
            // Uses CartItemDomainModel.compareTo, which orders the items by simpleSku in
            // descending order.
            Collections.sort(cartCampaignDomainModels.items);
        }

        cartDomainModel.salePrice = overallPrice;
        cartDomainModel.originalPrice = overallOriginalPrice;
        // Converts the remaining lifetime into an absolute deadline in the time base of
        // TimeFactory.getTimeInMillis(). For example, now 1,000,000 and 900 seconds left give
        // 1,900,000. The long literal keeps the multiplication in long arithmetic.
        cartDomainModel.expiresAt = timeFactory.getTimeInMillis() + response.remainingSeconds * 1000L;

        return cartDomainModel;
    }

    /**
     * Returns the campaign model for the item's campaign code. On first sight it creates and
     * registers the model with the item's event name and an empty item list. Later items of that
     * campaign reuse it, so the event name comes from the first item seen.
     */
    private static CartDomainModel.CartCampaignDomainModel getCartCampaignModel(CartItem cartItem,
                                                                                Map<String, CartDomainModel.CartCampaignDomainModel> campaignModels) {
        CartDomainModel.CartCampaignDomainModel campaignModel = campaignModels.get(cartItem.campaignCode);
        if (campaignModel == null) {
            campaignModel = new CartDomainModel.CartCampaignDomainModel();
            campaignModel.campaignCode = cartItem.campaignCode;
            campaignModel.eventName = cartItem.eventName;
            campaignModel.items = new LinkedList<>();

            campaignModels.put(cartItem.campaignCode, campaignModel);
        }

        return campaignModel;
    }

    private CartDomainModel.CartItemDomainModel convertCartItem(CartItem cartItem) {
        // Plain string concatenation: the configured image path prefix followed by the item's own
        // image path.
        String imageURL = appRuntimeConfig.articleImagePath + cartItem.imageUrl;

        // event options may be missing; the brand name is then not appended
        boolean appendBrandName = cartItem.eventOptions != null && cartItem.eventOptions.appendBrandName;
        String productTitle = LabelUtils.getShortArticleLabel(cartItem.brand, cartItem.nameShop, cartItem.nameCategoryTag, cartItem.nameColor, appendBrandName);
        CartDomainModel.CartItemDomainModel cartItemModel = new CartDomainModel.CartItemDomainModel();
        cartItemModel.simpleSku = cartItem.simpleSku;
        cartItemModel.configSku = cartItem.configSku;
        cartItemModel.productTitle = productTitle;
        // Same inputs as the product title, but uses the full article label; it is stored for
        // tracking.
        cartItemModel.trackingTitle = LabelUtils.getArticleLabel(cartItem.brand, cartItem.nameShop, cartItem.nameCategoryTag, cartItem.nameColor, appendBrandName);
        cartItemModel.quantity = 1;
        cartItemModel.price = cartItem.price.salePrice;
        cartItemModel.priceOriginal = cartItem.price.originalPrice;
        cartItemModel.imageUrl = imageURL;
        cartItemModel.colorName = cartItem.nameColor;
        cartItemModel.size = cartItem.size;
        // Only the first listed gender is kept.
        cartItemModel.gender = cartItem.gender.get(0);
        cartItemModel.brandCode = cartItem.brandCode;
        cartItemModel.category = cartItem.nameCategoryTag;
        cartItemModel.brand = cartItem.brand;

        if (cartItem.eventOptions != null) {
            // Side effect on the shared HiddenCampaignUtil. This method runs only for the first
            // entry of each SKU, so a secret is appended once per distinct SKU, not once per
            // entry.
            hiddenCampaignUtil.appendHiddenSecretKey(cartItem.eventOptions.hiddenEventSecret);
        }

        return cartItemModel;
    }

}
