/*
 * Column-name constants for campaign records, gathered in one final class so queries and mappings
 * spell each column the same way; a stateless INSTANCE sits beside the static fields.
 */
package de.fenrorel.lounge.solnomex.data.room;

public final class CampaignColumns {
    public static final CampaignColumns INSTANCE = new CampaignColumns();
    /**
     * Each value is a string literal, so it is a compile-time constant inlined into callers;
     * changing a name here takes effect only in code compiled afterwards.
     */
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";
    public static final String IMAGE_WIDE = "image_wide";
    public static final String IMAGE_DEFAULT = "image_default";
    public static final String IMAGE_1X1 = "image_1x1";
    public static final String IMAGE_1X2 = "image_1x2";
    public static final String IMAGE_2X1 = "image_2x1";
    public static final String IMAGE_2X2 = "image_2x2";
    public static final String DELIVERY_PROMISE_TYPE = "delivery_promise_type";
    public static final String DISCOUNT_VALUE = "discount_value";
    public static final String DISCOUNT_PREFIX = "discount_prefix";
    public static final String IDENTIFIER = "identifier";
    public static final String HAS_LOGO = "has_logo";
    public static final String IS_HIDDEN = "is_hidden";
    public static final String BANNER_TEXT = "banner_text";
    public static final String NAME = "name";
}
