/*
 * Top-level holder for the list of filter tabs. The constructor stores tabs as it is given and,
 * unlike the sibling response classes, calls i_2.r on nothing.
 */
package de.fenrorel.lounge.filters.data;

import androidx.annotation.Keep;

import java.util.List;

import rc.u_2;

@u_2(generateAdapter = true)
@Keep
public final class BlendedCrossCampaignFilterWrapperResponse {

    private final List<BlendedCrossCampaignFilterResponse> tabs;

    public BlendedCrossCampaignFilterWrapperResponse(List<BlendedCrossCampaignFilterResponse> tabs) {
        this.tabs = tabs;
    }

    public final List<BlendedCrossCampaignFilterResponse> getTabs() {
        return this.tabs;
    }
}
