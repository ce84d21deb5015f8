/*
 * Converts CampaignDiscount to and from a JSON object with a required boolean is_special and an
 * optional integer max_discount. fromJson keeps is_special as a boxed Boolean so that null can
 * mean "not seen yet", and it fails if the property never appears. max_discount is passed through
 * unchanged and is null when absent. toJson writes both names in a fixed order.
 */
package de.fenrorel.lounge.solnomex.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;

import util.ParcelUtil;

public final class CampaignDiscountJsonAdapter extends JsonAdapter<CampaignDiscount> {
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> nullableIntAdapter;

    public CampaignDiscountJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("is_special", "max_discount");
        // Boolean.TYPE asks Moshi for the primitive boolean adapter, while max_discount uses the
        // boxed Integer adapter so that JSON null is accepted for it.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isSpecial");
        this.nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "maxDiscount");
    }

    @Override
    public final String toString() {
        return ParcelUtil.generatedJsonAdapterName(38, "GeneratedJsonAdapter(CampaignDiscount)", "toString(...)");
    }

    @Override
    public final CampaignDiscount fromJson(JsonReader jsonReader) throws IOException {
        Integer result;
        jsonReader.beginObject();
        Boolean isSpecial = null;
        Integer maxDiscount = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        maxDiscount = this.nullableIntAdapter.fromJson(jsonReader);
                    }
                } else {
                    Boolean value = this.booleanAdapter.fromJson(jsonReader);
                    // An explicit JSON null for is_special is an error, and the error is reported
                    // with both the Kotlin property name and the JSON name.
                    if (value != null) {
                        isSpecial = value;
                    } else {
                        throw Util.unexpectedNull("isSpecial", "is_special", jsonReader);
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // If is_special never appeared, as in {"max_discount": 10}, reading fails with a
        // missing-property error instead of defaulting to false.
        if (isSpecial != null) {
            result = maxDiscount;
        } else {
            throw Util.missingProperty("isSpecial", "is_special", jsonReader);
        }
        return new CampaignDiscount(isSpecial, result);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, CampaignDiscount campaignDiscount) throws IOException {
        if (campaignDiscount != null) {
            jsonWriter.beginObject();
            jsonWriter.name("is_special");
            // The primitive isSpecial() result is boxed to match the adapter's type.
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(campaignDiscount.isSpecial()));
            jsonWriter.name("max_discount");
            this.nullableIntAdapter.toJson(jsonWriter, campaignDiscount.getMaxDiscount());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
