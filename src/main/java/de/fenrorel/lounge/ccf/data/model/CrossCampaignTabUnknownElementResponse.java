package de.fenrorel.lounge.ccf.data.model;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
@Keep
public final class CrossCampaignTabUnknownElementResponse extends CrossCampaignTabElementResponse {
    /**
     * Has no fields of its own and always passes "unknown" upward.
     */
    public CrossCampaignTabUnknownElementResponse() {
        super("unknown");
    }
}
