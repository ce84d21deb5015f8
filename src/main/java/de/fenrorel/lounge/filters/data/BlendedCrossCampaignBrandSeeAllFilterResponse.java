/*
 * Filter item with no fields of its own, which only passes the type see_all_brands to its parent.
 */
package de.fenrorel.lounge.filters.data;

import androidx.annotation.Keep;

import rc.u_2;

@u_2(generateAdapter = true)
@Keep
public final class BlendedCrossCampaignBrandSeeAllFilterResponse extends BlendedCrossCampaignFilterItemResponse {
    public BlendedCrossCampaignBrandSeeAllFilterResponse() {
        super("see_all_brands", null);
    }
}
