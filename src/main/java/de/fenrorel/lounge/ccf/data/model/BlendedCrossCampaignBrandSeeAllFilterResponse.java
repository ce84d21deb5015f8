/*
 * A filter item with no data of its own; its constructor always hands the tag see_all_brands to
 * the parent.
 */
package de.fenrorel.lounge.ccf.data.model;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
@Keep
public final class BlendedCrossCampaignBrandSeeAllFilterResponse extends BlendedCrossCampaignFilterItemResponse {
    public BlendedCrossCampaignBrandSeeAllFilterResponse() {
        super("see_all_brands");
    }
}
