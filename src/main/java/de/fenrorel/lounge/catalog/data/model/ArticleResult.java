/*
 * A mutable holder for one article, filled from JSON by Moshi through its public fields. Each
 * field takes the JSON key with its own name unless a @Json annotation names a different key.
 */
package de.fenrorel.lounge.catalog.data.model;

import com.squareup.moshi.Json;

import java.util.List;

public final class ArticleResult {
    public List<String> images;
    public String brand;
    public String brandCode;
    public String nameCategoryTag;
    public String nameColor;
    public String nameShop;
    public String sku;
    public String campaignIdentifier;
    public List<String> gender;
    public StockStatus stockStatus;
    public List<ArticleSimple> simples;
    public ArticleAttributes attributes;
    /**
     * The JSON key reco_tracking_string differs from the field name, so this annotation tells
     * Moshi to map it here.
     */
    @Json(name = "reco_tracking_string")
    public String recoTrackingParam;
}
