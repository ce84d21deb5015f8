/*
 * Brand entry of a blended cross-campaign filter, holding three strings stored under brand_name,
 * brand_code and image. Its parent is given the type string brand.
 */
package de.fenrorel.lounge.filters.data;

import androidx.annotation.Keep;

import jo.i_2;

import rc.p_2;
import rc.u_2;

@u_2(generateAdapter = true)
@Keep
public final class BlendedCrossCampaignBrandFilterResponse extends BlendedCrossCampaignFilterItemResponse {

    @p_2(name = "brand_code")
    private final String brandCode;

    @p_2(name = "brand_name")
    private final String brandName;

    private final String image;

    public BlendedCrossCampaignBrandFilterResponse(String brandName, String brandCode, String image) {
        i_2.r("brandName", brandName);
        i_2.r("brandCode", brandCode);
        i_2.r("image", image);
        // Passes brand, equal to TYPE_BRAND, and null to the parent. The argument calls above run
        // before it.
        super("brand", null);
        this.brandName = brandName;
        this.brandCode = brandCode;
        this.image = image;
    }

    public final String getBrandCode() {
        return this.brandCode;
    }

    public final String getBrandName() {
        return this.brandName;
    }

    public final String getImage() {
        return this.image;
    }
}
