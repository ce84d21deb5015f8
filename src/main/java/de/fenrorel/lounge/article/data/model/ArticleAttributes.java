package de.fenrorel.lounge.article.data.model;

import y8.m_2;
import y8.p_2;

/**
 * Both fields are nullable; a null isWearable is distinct from false.
 */
@p_2(generateAdapter = true)
public final class ArticleAttributes {

    @m_2(name = "model_height")
    private final String modelHeight;

    @m_2(name = "is_wearable")
    private final Boolean isWearable;

    /**
     * The constructor takes modelHeight first, although it assigns isWearable first.
     */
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
