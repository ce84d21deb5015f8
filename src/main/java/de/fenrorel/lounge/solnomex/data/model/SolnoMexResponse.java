/*
 * Pairs a CampaignTabResponse with a map from string keys to lists of strings, and rejects null
 * for either at construction. equals, hashCode and toString are all built from these two fields,
 * so two responses with equal parts are equal and hash alike.
 */
package de.fenrorel.lounge.solnomex.data.model;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SolnoMexResponse {

    private final CampaignTabResponse campaignTabResponse;
    /**
     * The constructor stores the caller's map itself, so later changes to that map show through
     * getCommodityGroups and equals.
     */
    private final Map<String, List<String>> commodityGroups;

    /**
     * Takes a raw Map, so the element types are not checked here.
     */
    public SolnoMexResponse(CampaignTabResponse campaignTabResponse, Map commodityGroups) {
        Intrinsics.checkNotNullParameter(campaignTabResponse, "campaignTabResponse");
        Intrinsics.checkNotNullParameter(commodityGroups, "commodityGroups");
        this.campaignTabResponse = campaignTabResponse;
        this.commodityGroups = commodityGroups;
    }

    public final CampaignTabResponse getCampaignTabResponse() {
        return campaignTabResponse;
    }

    public final Map getCommodityGroups() {
        return commodityGroups;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also returns false for null, since instanceof fails on null.
        if (!(other instanceof SolnoMexResponse)) {
            return false;
        }

        SolnoMexResponse response = (SolnoMexResponse) other;
        // Compares fields in declaration order and stops at the first mismatch.
        if (!Intrinsics.areEqual(campaignTabResponse, response.campaignTabResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(commodityGroups, response.commodityGroups)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the tab hash plus the map hash; for example, hashes 2 and 5 give 67.
        int result = campaignTabResponse.hashCode() * 31;
        return commodityGroups.hashCode() + result;
    }

    @Override
    public final String toString() {
        CampaignTabResponse campaignTabResponse = this.campaignTabResponse;
        Map commodityGroups = this.commodityGroups;

        // Produces text such as SolnoMexResponse(campaignTabResponse=..., commodityGroups=...).
        StringBuilder sb = new StringBuilder("SolnoMexResponse(");
        sb.append("campaignTabResponse=");
        sb.append(campaignTabResponse);
        sb.append(", commodityGroups=");
        sb.append(commodityGroups);
        sb.append(")");

        return sb.toString();
    }
}
