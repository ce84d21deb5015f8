/*
 * A category entry among the filter items. It holds a title, an id and an image string, which are
 * set once in the constructor and read through getters.
 */
package de.fenrorel.lounge.ccf.data.model;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import pu.d0_2;

@JsonClass(generateAdapter = true)
@Keep
public final class BlendedCrossCampaignCategoryFilterResponse extends BlendedCrossCampaignFilterItemResponse {
    private final String id;
    private final String image;
    private final String title;

    /**
     * Arguments arrive as title, id, image, and the adapter passes them in that order, so
     * reordering them here changes which JSON value lands in which field.
     */
    public BlendedCrossCampaignCategoryFilterResponse(String title, String id, String image) {
        // Fixed tag "category".
        super("category");
        d0_2.v("title", title);
        d0_2.v("id", id);
        d0_2.v("image", image);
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
