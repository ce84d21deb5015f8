/*
 * Converts CampaignTab to and from a JSON object with the string properties id, name and gender
 * and a nested thb object read as TopHighlightBanner. The strings share one nullable String
 * adapter. thb is delegated to the adapter Moshi returns for TopHighlightBanner, so its inner
 * format is defined there. Reading fills local variables by option index, skipping unknown keys,
 * and builds the tab once the object closes; writing emits all four names in a fixed order.
 */
package de.fenrorel.lounge.solnomex.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;

import util.ParcelUtil;

public final class CampaignTabJsonAdapter extends JsonAdapter<CampaignTab> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<TopHighlightBanner> nullableTopHighlightBannerAdapter;

    public CampaignTabJsonAdapter(Moshi moshi) {
        // Indices run 0 id, 1 name, 2 thb, 3 gender, matching the branches in fromJson. Because
        // gender sits after thb, adding a name has to keep that mapping intact.
        this.options = JsonReader.Options.of("id", "name", "thb", "gender");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "id");
        this.nullableTopHighlightBannerAdapter = moshi.adapter(TopHighlightBanner.class, emptySet, "thb");
    }

    @Override
    public final String toString() {
        return ParcelUtil.generatedJsonAdapterName(33, "GeneratedJsonAdapter(CampaignTab)", "toString(...)");
    }

    @Override
    public final CampaignTab fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String id = null;
        String name = null;
        TopHighlightBanner topHighlightBanner = null;
        String gender = null;
        // Properties may come in any order. Absent properties and JSON nulls both leave the field
        // null, and a repeated key keeps its last value.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    id = this.nullableStringAdapter.fromJson(jsonReader);
                } else if (selectName == 1) {
                    name = this.nullableStringAdapter.fromJson(jsonReader);
                } else if (selectName == 2) {
                    topHighlightBanner = this.nullableTopHighlightBannerAdapter.fromJson(jsonReader);
                } else if (selectName == 3) {
                    gender = this.nullableStringAdapter.fromJson(jsonReader);
                }
            } else {
                // Skipping both the name and the value keeps the reader on the next key, even when
                // the unknown value is a nested object or array.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return new CampaignTab(id, name, topHighlightBanner, gender);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, CampaignTab campaignTab) throws IOException {
        if (campaignTab != null) {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.nullableStringAdapter.toJson(jsonWriter, campaignTab.getId());
            jsonWriter.name("name");
            this.nullableStringAdapter.toJson(jsonWriter, campaignTab.getName());
            jsonWriter.name("thb");
            this.nullableTopHighlightBannerAdapter.toJson(jsonWriter, campaignTab.getThb());
            jsonWriter.name("gender");
            this.nullableStringAdapter.toJson(jsonWriter, campaignTab.getGender());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
