/*
 * Holds two public string constants, a campaigns prefix and an upcoming tag.
 */
package de.fenrorel.lounge.solnomex.data;

public final class CampaignsDataSourceKt {
    public static final String CAMPAIGNS_PREFIX = "campaigns";
    public static final String UPCOMING_CAMPAIGNS_TAG = "upcoming";
}
