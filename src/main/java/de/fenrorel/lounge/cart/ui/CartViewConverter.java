/*
 * Turns a CartDomainModel into a CartViewModel for display. For each campaign it converts every
 * item, along with that campaign's code and event name, into a CartItemViewModel, grouped under
 * the event name. Sale price and total savings are formatted as currency strings by
 * CurrencyHelper. The time left is computed in whole seconds from the TimeFactory clock.
 */
package de.fenrorel.lounge.cart.ui;

import de.fenrorel.lounge.cart.domain.CartDomainModel;
import de.fenrorel.lounge.data.Converter;
import de.fenrorel.lounge.data.TimeFactory;
import de.fenrorel.lounge.ui.common.util.CurrencyHelper;

import java.util.LinkedList;
import java.util.List;

public class CartViewConverter extends Converter<CartDomainModel, CartViewModel> {
    private final CurrencyHelper currencyHelper;
    private final TimeFactory timeFactory;

    public CartViewConverter(CurrencyHelper currencyHelper, TimeFactory timeFactory) {
        this.currencyHelper = currencyHelper;
        this.timeFactory = timeFactory;
    }

    @Override
    public CartViewModel convert(CartDomainModel value) {
        List<CartCampaignModel> campaignModels = new LinkedList<>();

        // Campaign order and item order from the domain model are kept. A campaign with no items
        // still gives a CartCampaignModel with an empty list.
        for (CartDomainModel.CartCampaignDomainModel domainModel : value.campaigns) {
            List<CartItemViewModel> cartItemDomainModels = new LinkedList<>();
            for (CartDomainModel.CartItemDomainModel item : domainModel.items) {
                // Items carry their campaign's code and event name, because the item domain model
                // does not hold them.
                cartItemDomainModels.add(convertCartItem(item, domainModel.campaignCode, domainModel.eventName));
            }
            campaignModels.add(new CartCampaignModel(domainModel.eventName, cartItemDomainModels));
        }

        String priceNew = currencyHelper.getFormattedPriceAndCurrencySymbol(value.salePrice);
        // Savings are the difference before formatting. For example, original 100 and sale 70 give
        // 30, which is then formatted with the currency symbol.
        String totalSavings = currencyHelper.getFormattedPriceAndCurrencySymbol(value.originalPrice - value.salePrice);

        // The result is seconds, not milliseconds. For example, 125,500 ms ahead gives 125. An
        // expired cart gives a negative value, truncated toward zero, so -1,500 ms gives -1.
        final long expiresAtTimeInMillis = (value.expiresAt - timeFactory.getTimeInMillis()) / 1000;

        return new CartViewModel(
                campaignModels,
                priceNew,
                totalSavings,
                (int) expiresAtTimeInMillis
        );
    }

    /**
     * Keeps both the formatted price strings and the raw price and original price values, so the
     * view model holds display text and numbers.
     */
    private CartItemViewModel convertCartItem(CartDomainModel.CartItemDomainModel value, String campaignCode, String eventName) {
        String price = currencyHelper.getFormattedPriceAndCurrencySymbol(value.price);
        String originalPrice = currencyHelper.getFormattedPriceAndCurrencySymbol(value.priceOriginal);
        return new CartItemViewModel(
                value.simpleSku,
                value.configSku,
                value.productTitle,
                value.trackingTitle,
                price,
                originalPrice,
                value.price,
                value.priceOriginal,
                value.imageUrl,
                value.colorName,
                value.size,
                value.quantity,
                campaignCode,
                eventName,
                value.brand,
                value.category,
                value.gender,
                value.brandCode
        );
    }
}
