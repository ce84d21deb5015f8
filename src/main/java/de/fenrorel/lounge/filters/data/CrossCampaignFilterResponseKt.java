/*
 * Holds the type strings that the filter response subclasses pass to their superclass, "brand" and
 * "unknown".
 */
package de.fenrorel.lounge.filters.data;

public final class CrossCampaignFilterResponseKt {
    public static final String TYPE_BRAND = "brand";
    public static final String TYPE_UNKNOWN = "unknown";
}
