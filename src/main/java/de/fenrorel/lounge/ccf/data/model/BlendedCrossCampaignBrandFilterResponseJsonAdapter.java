/*
 * Reads and writes BlendedCrossCampaignBrandFilterResponse as a JSON object with brand_name,
 * brand_code and image, all strings handled by one shared string adapter. fromJson collects the
 * three values in any key order. It rejects an explicit null at once and a missing key after the
 * loop, then calls the constructor. toJson writes the three keys in the fixed order brand_name,
 * brand_code, image.
 */
package de.fenrorel.lounge.ccf.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import pe.x_2;

import pu.d0_2;
import pu.u_2;

import re.f_2;

import util.ParcelUtil;

public final class BlendedCrossCampaignBrandFilterResponseJsonAdapter extends JsonAdapter {
    private final x_2 options;
    private final JsonAdapter stringAdapter;

    public BlendedCrossCampaignBrandFilterResponseJsonAdapter(Moshi moshi) {
        d0_2.v("moshi", moshi);
        this.options = x_2.a("brand_name", "brand_code", "image");
        // One string adapter serves all three fields; brandName is only the field name passed to
        // Moshi's lookup.
        this.stringAdapter = moshi.adapter(String.class, u_2.a, "brandName");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        d0_2.v("reader", reader);
        reader.b();
        String brandName = null;
        String brandCode = null;
        String image = null;
        while (reader.s()) {
            // Indexes 0, 1 and 2 follow the name order in options, and any other name yields -1
            // and is handed to r0 and s0. A repeated name overwrites the earlier value.
            int index = reader.p0(this.options);
            if (index != -1) {
                if (index == 0) {
                    brandName = (String) this.stringAdapter.fromJson(reader);
                    if (brandName == null) {
                        throw f_2.l("brandName", "brand_name", reader);
                    }
                } else if (index == 1) {
                    brandCode = (String) this.stringAdapter.fromJson(reader);
                    if (brandCode == null) {
                        throw f_2.l("brandCode", "brand_code", reader);
                    }
                } else if (index == 2 && (image = (String) this.stringAdapter.fromJson(reader)) == null) {
                    throw f_2.l("image", "image", reader);
                }
            } else {
                reader.r0();
                reader.s0();
            }
        }
        reader.d();
        // Missing fields are reported in the order brand_name, brand_code, image, so an object
        // with none of them names brand_name. Each error names both the field and its JSON key.
        if (brandName == null) {
            throw f_2.f("brandName", "brand_name", reader);
        } else if (brandCode == null) {
            throw f_2.f("brandCode", "brand_code", reader);
        } else if (image != null) {
            return new BlendedCrossCampaignBrandFilterResponse(brandName, brandCode, image);
        } else {
            throw f_2.f("image", "image", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        BlendedCrossCampaignBrandFilterResponse response = (BlendedCrossCampaignBrandFilterResponse) value;
        d0_2.v("writer", writer);
        if (response != null) {
            writer.b();
            writer.A("brand_name");
            this.stringAdapter.toJson(writer, response.getBrandName());
            writer.A("brand_code");
            this.stringAdapter.toJson(writer, response.getBrandCode());
            writer.A("image");
            this.stringAdapter.toJson(writer, response.getImage());
            writer.j();
            return;
        }
        // A null value is rejected rather than written as JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return ParcelUtil.buildString(61, "GeneratedJsonAdapter(BlendedCrossCampaignBrandFilterResponse)", "toString(...)");
    }
}
