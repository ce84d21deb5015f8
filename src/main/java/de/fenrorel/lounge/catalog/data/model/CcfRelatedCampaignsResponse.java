/*
 * A related-campaigns element that holds a position string and a list of Campaign objects. Both
 * are given to the constructor and read back through getters, and Moshi builds it through its
 * generated adapter.
 */
package de.fenrorel.lounge.catalog.data.model;

import androidx.annotation.Keep;

import de.fenrorel.lounge.solnomex.data.model.Campaign;

import java.util.List;

import com.squareup.moshi.JsonClass;

import pu.d0_2;

@JsonClass(generateAdapter = true)
@Keep
public final class CcfRelatedCampaignsResponse extends CcfRelatedElement {
    public static final int $stable = 8;
    private final List<Campaign> campaigns;
    private final String position;

    public CcfRelatedCampaignsResponse(String position, List<Campaign> campaigns) {
        // Every instance passes the fixed tag "related_campaigns" to the parent.
        super("related_campaigns");
        // Both arguments go through d0_2.v before they are stored, and the final fields are
        // assigned only here.
        d0_2.v("position", position);
        d0_2.v("campaigns", campaigns);
        this.position = position;
        this.campaigns = campaigns;
    }

    public final List<Campaign> getCampaigns() {
        return this.campaigns;
    }

    public final String getPosition() {
        return this.position;
    }
}
