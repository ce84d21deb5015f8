/*
 * Holds one recommended item's fields as a plain mutable object with no logic.
 */
package de.fenrorel.lounge.solnomex.data.model;

public class Recommendation {
    public String sku;

    public int price;

    public int specialPrice;

    public String campaignIdentifier;

    public String imageUrl;

    public String brand;
}
