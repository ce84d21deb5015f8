/*
 * Converts CampaignImage to and from a JSON object holding two optional strings, aspect_ratio and
 * url. Both go through one shared nullable String adapter. Reading matches names by option index
 * and skips any other name; writing emits both names in a fixed order.
 */
package de.fenrorel.lounge.solnomex.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;

import util.ParcelUtil;

public final class CampaignImageJsonAdapter extends JsonAdapter<CampaignImage> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public CampaignImageJsonAdapter(Moshi moshi) {
        // In fromJson, index 0 maps to aspect_ratio and index 1 maps to url.
        this.options = JsonReader.Options.of("aspect_ratio", "url");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "aspectRatio");
    }

    @Override
    public final String toString() {
        return ParcelUtil.generatedJsonAdapterName(35, "GeneratedJsonAdapter(CampaignImage)", "toString(...)");
    }

    @Override
    public final CampaignImage fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String aspectRatio = null;
        String url = null;
        // Keys may appear in any order; missing ones stay null, and a repeated key keeps its last
        // value.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    aspectRatio = this.nullableStringAdapter.fromJson(jsonReader);
                } else if (selectName == 1) {
                    url = this.nullableStringAdapter.fromJson(jsonReader);
                }
            } else {
                // Skipping the name and then its value keeps the reader aligned on the next
                // property, including when an unknown key holds a nested object or array.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return new CampaignImage(aspectRatio, url);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, CampaignImage campaignImage) throws IOException {
        // Null input throws rather than producing JSON null.
        if (campaignImage != null) {
            jsonWriter.beginObject();
            jsonWriter.name("aspect_ratio");
            this.nullableStringAdapter.toJson(jsonWriter, campaignImage.getAspectRatio());
            jsonWriter.name("url");
            this.nullableStringAdapter.toJson(jsonWriter, campaignImage.getUrl());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
