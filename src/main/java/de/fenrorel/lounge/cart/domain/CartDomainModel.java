/*
 * Mutable data holders for a converted cart. The cart carries totals, an expiry time and its
 * campaigns, and each campaign holds its items. Items compare by SKU so a campaign's list can be
 * sorted.
 */
package de.fenrorel.lounge.cart.domain;

import java.util.List;

public class CartDomainModel {
    public List<CartCampaignDomainModel> campaigns;
    public int salePrice;
    public int originalPrice;
    public long expiresAt;
    public int totalCount;

    public static class CartItemDomainModel implements Comparable<CartItemDomainModel> {
        public String simpleSku;
        public String configSku;
        public String productTitle;
        public String trackingTitle;
        public String imageUrl;
        public String size;
        public String colorName;
        public int quantity;
        public int price;
        public int priceOriginal;
        public String gender;
        public String brandCode;
        public String category;
        public String brand;

        @Override
        public int compareTo(CartItemDomainModel anotherInstance) {
            // The operands are reversed, so sorting puts items in descending simpleSku order, e.g.
            // "B-2" before "A-1".
            return anotherInstance.simpleSku.compareTo(this.simpleSku);
        }
    }

    public static class CartCampaignDomainModel {
        public String eventName;
        public String campaignCode;
        public List<CartItemDomainModel> items;
    }
}
