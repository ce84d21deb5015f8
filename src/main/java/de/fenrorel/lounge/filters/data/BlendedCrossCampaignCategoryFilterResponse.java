/*
 * Category entry of a blended cross-campaign filter with title, id and image strings, whose JSON
 * keys match the field names. Its parent gets the type category.
 */
package de.fenrorel.lounge.filters.data;

import androidx.annotation.Keep;

import jo.i_2;

import rc.u_2;

@u_2(generateAdapter = true)
@Keep
public final class BlendedCrossCampaignCategoryFilterResponse extends BlendedCrossCampaignFilterItemResponse {
    private final String id;

    private final String image;
    private final String title;

    public BlendedCrossCampaignCategoryFilterResponse(String title, String id, String image) {
        i_2.r("title", title);
        i_2.r("id", id);
        i_2.r("image", image);
        // The type category equals TYPE_CATEGORY in this package.
        super("category", null);
        this.title = title;
        this.id = id;
        this.image = image;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }
}
