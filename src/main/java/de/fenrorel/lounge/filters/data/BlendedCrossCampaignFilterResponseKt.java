/*
 * Filter item type strings. brand, category and see_all_brands equal the strings that the item
 * subclasses pass to their parent.
 */
package de.fenrorel.lounge.filters.data;

public final class BlendedCrossCampaignFilterResponseKt {
    public static final String TYPE_BRAND = "brand";
    public static final String TYPE_CATEGORY = "category";
    public static final String TYPE_SEE_ALL_BRANDS = "see_all_brands";
    public static final String TYPE_UNKNOWN = "unknown";
}
