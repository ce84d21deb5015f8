/*
 * Groups a type string with a list of filter items of any BlendedCrossCampaignFilterItemResponse
 * subtype, such as the brand or category entries. Both values are required by the constructor and
 * read back through getters.
 */
package de.fenrorel.lounge.ccf.data.model;

import androidx.annotation.Keep;

import java.util.List;

import com.squareup.moshi.JsonClass;

import pu.d0_2;

@JsonClass(generateAdapter = true)
@Keep
public final class BlendedCrossCampaignFilterResponse {
    private final List<BlendedCrossCampaignFilterItemResponse> items;
    private final String type;

    public BlendedCrossCampaignFilterResponse(String type, List<? extends BlendedCrossCampaignFilterItemResponse> items) {
        d0_2.v("type", type);
        d0_2.v("items", items);
        this.type = type;
        // The cast widens the list's static type and keeps the same list object.
        this.items = (List<BlendedCrossCampaignFilterItemResponse>) items;
    }

    public final List<BlendedCrossCampaignFilterItemResponse> getItems() {
        return this.items;
    }

    public final String getType() {
        return this.type;
    }
}
