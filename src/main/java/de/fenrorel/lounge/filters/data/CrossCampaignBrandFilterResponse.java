/*
 * Holds one brand entry of a cross-campaign filter list: a display name, a brand code and a logo,
 * each a String. The JSON form is read and written by CrossCampaignBrandFilterResponseJsonAdapter.
 */
package de.fenrorel.lounge.filters.data;

import androidx.annotation.Keep;

import on.d_2;

import pb.p_2;
import pb.u_2;

@Keep
@u_2(generateAdapter = true)
public final class CrossCampaignBrandFilterResponse extends CrossCampaignFilterResponse {

    private final String name;

    /**
     * The JSON key is "brand_code", which is the key the adapter matches and writes for this
     * field.
     */
    @p_2(name = "brand_code")
    private final String brandCode;

    private final String logo;

    public CrossCampaignBrandFilterResponse(String name, String brandCode, String logo) {
        // The type string "brand" equals CrossCampaignFilterResponseKt.TYPE_BRAND.
        super("brand", null);
        d_2.v("name", name);
        d_2.v("brandCode", brandCode);
        d_2.v("logo", logo);
        this.name = name;
        this.brandCode = brandCode;
        this.logo = logo;
    }

    public final String getBrandCode() {
        return this.brandCode;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final String getName() {
        return this.name;
    }
}
