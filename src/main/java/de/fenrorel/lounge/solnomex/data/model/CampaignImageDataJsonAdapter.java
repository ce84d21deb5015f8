/*
 * Converts CampaignImageData to and from a JSON object with five optional properties: a nested
 * banner object, a list of campaign images, and three strings named mobile, upcoming and logo. The
 * nested object and the list are handled by adapters that Moshi looks up for BannerImages and
 * List<CampaignImage>, so their format is defined by those adapters. Reading fills local variables
 * by option index and builds the object once the closing brace is consumed. Writing emits all five
 * names in the same fixed order.
 */
package de.fenrorel.lounge.solnomex.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;

import util.ParcelUtil;

public final class CampaignImageDataJsonAdapter extends JsonAdapter<CampaignImageData> {
    private final JsonReader.Options options;
    private final JsonAdapter<BannerImages> nullableBannerImagesAdapter;
    private final JsonAdapter<List<CampaignImage>> nullableListOfCampaignImageAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public CampaignImageDataJsonAdapter(Moshi moshi) {
        // Indices 0 to 4 follow this order and have to stay aligned with the branches in fromJson;
        // inserting a name in the middle shifts every later index.
        this.options = JsonReader.Options.of("banner", "campaigns", "mobile", "upcoming", "logo");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableBannerImagesAdapter = moshi.adapter(BannerImages.class, emptySet, "banner");
        // Types.newParameterizedType builds the List<CampaignImage> type at runtime, because a
        // plain class literal cannot carry the element type.
        this.nullableListOfCampaignImageAdapter = moshi.adapter(Types.newParameterizedType(List.class, CampaignImage.class), emptySet, "campaigns");
        // One String adapter serves mobile, upcoming and logo.
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "mobile");
    }

    @Override
    public final String toString() {
        return ParcelUtil.generatedJsonAdapterName(39, "GeneratedJsonAdapter(CampaignImageData)", "toString(...)");
    }

    @Override
    public final CampaignImageData fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        BannerImages bannerImages = null;
        // Each property not present in the JSON reaches the constructor as null, so an empty
        // object {} yields an instance with all five fields null.
        List<CampaignImage> list = null;
        String mobile = null;
        String upcoming = null;
        String logo = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    bannerImages = this.nullableBannerImagesAdapter.fromJson(jsonReader);
                } else if (selectName == 1) {
                    list = this.nullableListOfCampaignImageAdapter.fromJson(jsonReader);
                } else if (selectName == 2) {
                    mobile = this.nullableStringAdapter.fromJson(jsonReader);
                } else if (selectName == 3) {
                    upcoming = this.nullableStringAdapter.fromJson(jsonReader);
                } else if (selectName == 4) {
                    logo = this.nullableStringAdapter.fromJson(jsonReader);
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return new CampaignImageData(bannerImages, list, mobile, upcoming, logo);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, CampaignImageData campaignImageData) throws IOException {
        if (campaignImageData != null) {
            jsonWriter.beginObject();
            jsonWriter.name("banner");
            this.nullableBannerImagesAdapter.toJson(jsonWriter, campaignImageData.getBanner());
            jsonWriter.name("campaigns");
            this.nullableListOfCampaignImageAdapter.toJson(jsonWriter, campaignImageData.getCampaigns());
            jsonWriter.name("mobile");
            this.nullableStringAdapter.toJson(jsonWriter, campaignImageData.getMobile());
            jsonWriter.name("upcoming");
            this.nullableStringAdapter.toJson(jsonWriter, campaignImageData.getUpcoming());
            jsonWriter.name("logo");
            this.nullableStringAdapter.toJson(jsonWriter, campaignImageData.getLogo());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
