/*
 * Converts CampaignOptions to and from a JSON object with two optional booleans, is_hidden and
 * append_brand_name. A single nullable Boolean adapter serves both, so an absent key and a JSON
 * null both give null rather than false. toJson writes both names in a fixed order.
 */
package de.fenrorel.lounge.solnomex.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;

import util.ParcelUtil;

public final class CampaignOptionsJsonAdapter extends JsonAdapter<CampaignOptions> {
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    public CampaignOptionsJsonAdapter(Moshi moshi) {
        // In fromJson's branches, index 0 is is_hidden and index 1 is append_brand_name.
        this.options = JsonReader.Options.of("is_hidden", "append_brand_name");
        // Boolean.class, not Boolean.TYPE, selects the boxed adapter, so that null can be
        // represented.
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "isHidden");
    }

    @Override
    public final String toString() {
        return ParcelUtil.generatedJsonAdapterName(37, "GeneratedJsonAdapter(CampaignOptions)", "toString(...)");
    }

    @Override
    public final CampaignOptions fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        Boolean isHidden = null;
        Boolean appendBrandName = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    isHidden = this.nullableBooleanAdapter.fromJson(jsonReader);
                } else if (selectName == 1) {
                    appendBrandName = this.nullableBooleanAdapter.fromJson(jsonReader);
                }
            } else {
                // An unrecognised key is consumed whole, name and value, so that later keys are
                // still read.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // A repeated key keeps the last value read, and an empty object {} yields both fields
        // null.
        return new CampaignOptions(isHidden, appendBrandName);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, CampaignOptions campaignOptions) throws IOException {
        // A null CampaignOptions argument throws instead of being written as JSON null.
        if (campaignOptions != null) {
            jsonWriter.beginObject();
            jsonWriter.name("is_hidden");
            this.nullableBooleanAdapter.toJson(jsonWriter, campaignOptions.isHidden());
            jsonWriter.name("append_brand_name");
            this.nullableBooleanAdapter.toJson(jsonWriter, campaignOptions.getAppendBrandName());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
