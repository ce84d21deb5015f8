package de.fenrorel.lounge.ccf.data.model;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

@Keep
@JsonClass(generateAdapter = true)
public final class BlendedCrossCampaignUnknownResponse extends BlendedCrossCampaignFilterItemResponse {
    /**
     * The type is fixed to "unknown" for every instance.
     */
    public BlendedCrossCampaignUnknownResponse() {
        super("unknown");
    }
}
