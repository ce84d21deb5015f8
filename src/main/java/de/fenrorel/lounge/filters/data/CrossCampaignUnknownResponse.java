/*
 * Represents a filter entry whose type is not handled, carrying no data of its own.
 */
package de.fenrorel.lounge.filters.data;

import androidx.annotation.Keep;

import pb.u_2;

@Keep
@u_2(generateAdapter = true)
public final class CrossCampaignUnknownResponse extends CrossCampaignFilterResponse {

    public CrossCampaignUnknownResponse() {
        // The type string "unknown" equals CrossCampaignFilterResponseKt.TYPE_UNKNOWN.
        super("unknown", null);
    }
}
