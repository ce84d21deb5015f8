/*
 * Converts BlendedCrossCampaignBrandFilterResponse to and from a JSON object with three required
 * string keys. fromJson keeps the last non-null value for each key, skips keys it does not know,
 * and checks that all three are present after the object ends. toJson writes brand_name,
 * brand_code and image in that order. The type string held by the parent is neither read nor
 * written.
 */
package de.fenrorel.lounge.filters.data;

import jo.i_2;

import rc.e0_2;
import rc.m0_2;
import rc.t_2;
import rc.x_2;
import rc.y_2;

import rk.e_2;

import tc.f_2;

import zq.p_2;

public final class BlendedCrossCampaignBrandFilterResponseJsonAdapter extends t_2 {
    /**
     * fromJson relies on this order: index 0 is brand_name, 1 is brand_code and 2 is image.
     */
    private final x_2 options = x_2.a(new String[]{"brand_name", "brand_code", "image"});
    private final t_2 stringAdapter;

    public BlendedCrossCampaignBrandFilterResponseJsonAdapter(m0_2 moshi) {
        i_2.r("moshi", moshi);
        this.stringAdapter = moshi.c(String.class, p_2.a, "brandName");
    }

    @Override
    public final Object fromJson(y_2 reader) {
        i_2.r("reader", reader);
        reader.b();
        String brandName = null;
        String brandCode = null;
        String image = null;
        while (reader.s()) {
            int index = reader.q0(this.options);
            if (index == -1) {
                reader.s0();
                reader.t0();
            } else {
                t_2 adapter = this.stringAdapter;
                if (index == 0) {
                    // A repeated key overwrites the earlier value.
                    brandName = (String) adapter.fromJson(reader);
                    if (brandName == null) {
                        throw f_2.l("brandName", "brand_name", reader);
                    }
                } else if (index == 1) {
                    brandCode = (String) adapter.fromJson(reader);
                    if (brandCode == null) {
                        throw f_2.l("brandCode", "brand_code", reader);
                    }
                } else if (index == 2 && (image = (String) adapter.fromJson(reader)) == null) {
                    throw f_2.l("image", "image", reader);
                }
            }
        }
        reader.k();
        // Presence is checked in field order, so an object that lacks both brand_name and image
        // reports brand_name.
        if (brandName == null) {
            throw f_2.f("brandName", "brand_name", reader);
        }
        if (brandCode == null) {
            throw f_2.f("brandCode", "brand_code", reader);
        }
        if (image != null) {
            return new BlendedCrossCampaignBrandFilterResponse(brandName, brandCode, image);
        }
        throw f_2.f("image", "image", reader);
    }

    @Override
    public final void toJson(e0_2 writer, Object value) {
        BlendedCrossCampaignBrandFilterResponse blendedCrossCampaignBrandFilterResponse = (BlendedCrossCampaignBrandFilterResponse) value;
        i_2.r("writer", writer);
        if (blendedCrossCampaignBrandFilterResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.y("brand_name");
        t_2 adapter = this.stringAdapter;
        adapter.toJson(writer, blendedCrossCampaignBrandFilterResponse.getBrandName());
        writer.y("brand_code");
        adapter.toJson(writer, blendedCrossCampaignBrandFilterResponse.getBrandCode());
        writer.y("image");
        adapter.toJson(writer, blendedCrossCampaignBrandFilterResponse.getImage());
        writer.r();
    }

    @Override
    public final String toString() {
        return e_2.l(61, "GeneratedJsonAdapter(BlendedCrossCampaignBrandFilterResponse)", "toString(...)");
    }
}
