/*
 * One filter tab, made of a type string and a list of filter items. The items may be brand,
 * category or see-all entries, because each of these extends
 * BlendedCrossCampaignFilterItemResponse.
 */
package de.fenrorel.lounge.filters.data;

import androidx.annotation.Keep;

import java.util.List;

import jo.i_2;

import rc.u_2;

@u_2(generateAdapter = true)
@Keep
public final class BlendedCrossCampaignFilterResponse {
    private final List<BlendedCrossCampaignFilterItemResponse> items;
    private final String type;

    public BlendedCrossCampaignFilterResponse(String type, List<? extends BlendedCrossCampaignFilterItemResponse> items) {
        i_2.r("type", type);
        i_2.r("items", items);
        this.type = type;
        // Unchecked cast from the wildcard list. The list reference is stored as it is, without
        // copying.
        this.items = (List<BlendedCrossCampaignFilterItemResponse>) items;
    }

    public final List<BlendedCrossCampaignFilterItemResponse> getItems() {
        return this.items;
    }

    public final String getType() {
        return this.type;
    }
}
