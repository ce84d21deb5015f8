/*
 * Wraps the list of cross-campaign filter entries, each a CrossCampaignFilterResponse subtype such
 * as the brand or unknown entry.
 */
package de.fenrorel.lounge.filters.data;

import androidx.annotation.Keep;

import java.util.List;

import pb.u_2;

@Keep
@u_2(generateAdapter = true)
public final class CrossCampaignFilterWrapperResponse {

    private final List<CrossCampaignFilterResponse> filters;

    /**
     * The given list is stored as the same reference after a cast, and it may be null when the
     * JSON has no filters key.
     */
    public CrossCampaignFilterWrapperResponse(List<? extends CrossCampaignFilterResponse> filters) {
        this.filters = (List<CrossCampaignFilterResponse>) filters;
    }

    public final List<CrossCampaignFilterResponse> getFilters() {
        return this.filters;
    }
}
