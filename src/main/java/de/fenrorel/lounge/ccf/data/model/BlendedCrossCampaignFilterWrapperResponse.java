/*
 * Holds the filter tabs decoded from a "tabs" JSON key; the generated adapter passes null when
 * that key is missing or null, so callers of getTabs must handle null.
 */
package de.fenrorel.lounge.ccf.data.model;

import androidx.annotation.Keep;

import java.util.List;

import com.squareup.moshi.JsonClass;

@Keep
@JsonClass(generateAdapter = true)
public final class BlendedCrossCampaignFilterWrapperResponse {
    private final List<BlendedCrossCampaignFilterResponse> tabs;

    public BlendedCrossCampaignFilterWrapperResponse(List<BlendedCrossCampaignFilterResponse> tabs) {
        this.tabs = tabs;
    }

    public final List<BlendedCrossCampaignFilterResponse> getTabs() {
        return tabs;
    }
}
