/*
 * Holds one public constant, the string related_campaigns, for shared use.
 */
package de.fenrorel.lounge.catalog.data.model;

public final class CcfRelatedElementKt {
    public static final String TYPE_RELATED_CAMPAIGNS = "related_campaigns";
}
