/*
 * Moshi model for article attributes, filled from the JSON keys "model_height" and "is_wearable"
 * through the generated adapter.
 */
package de.fenrorel.lounge.article.data.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ArticleAttributes {

    @Json(name = "model_height")
    private final String modelHeight;

    /**
     * Boxed Boolean, so it can hold null as well as true or false; callers must check before
     * unboxing.
     */
    @Json(name = "is_wearable")
    private final Boolean isWearable;

    public ArticleAttributes(String modelHeight, Boolean isWearable) {
        this.isWearable = isWearable;
        this.modelHeight = modelHeight;
    }

    public final String getModelHeight() {
        return this.modelHeight;
    }

    public final Boolean getIsWearable() {
        return this.isWearable;
    }
}
