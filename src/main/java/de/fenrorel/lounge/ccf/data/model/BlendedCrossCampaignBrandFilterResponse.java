/*
 * A brand entry among the filter items. It holds a brand name, a brand code and an image string,
 * which are set once in the constructor and exposed through getters.
 */
package de.fenrorel.lounge.ccf.data.model;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import pu.d0_2;

@JsonClass(generateAdapter = true)
@Keep
public final class BlendedCrossCampaignBrandFilterResponse extends BlendedCrossCampaignFilterItemResponse {
    @Json(name = "brand_code")
    private final String brandCode;
    @Json(name = "brand_name")
    private final String brandName;
    private final String image;

    /**
     * Arguments come in the order name, code, image, and the adapter passes them in that order.
     */
    public BlendedCrossCampaignBrandFilterResponse(String brandName, String brandCode, String image) {
        // Fixed tag "brand".
        super("brand");
        d0_2.v("brandName", brandName);
        d0_2.v("brandCode", brandCode);
        d0_2.v("image", image);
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
