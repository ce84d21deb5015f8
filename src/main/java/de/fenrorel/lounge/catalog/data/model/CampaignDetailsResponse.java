/*
 * The response body for one campaign's details, filled from JSON through public fields. It holds
 * the campaign's category tree, images, naming, delivery text and options.
 */
package de.fenrorel.lounge.catalog.data.model;

import de.fenrorel.lounge.solnomex.data.model.Options;

import java.util.List;

public final class CampaignDetailsResponse {
    public List<Categories> categories;
    public Images images;
    public String name;
    public String campaignIdentifier;
    public String deliveryDurationText;
    public Options options;
}
