/*
 * Item response with the fixed tag "unknown", a null second value and no fields of its own.
 */
package de.fenrorel.lounge.filters.data;

import androidx.annotation.Keep;

import rc.u_2;

@Keep
@u_2(generateAdapter = true)
public final class BlendedCrossCampaignUnknownResponse extends BlendedCrossCampaignFilterItemResponse {

    public BlendedCrossCampaignUnknownResponse() {
        super("unknown", null);
    }
}
