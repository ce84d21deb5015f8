/*
 * Converts PhoenixConfigResponse to and from a JSON object, using one child adapter per property
 * type, all obtained from the Moshi instance in the constructor. fromJson collects each recognized
 * value into a local together with a flag. It then builds the object with its no-argument
 * constructor and calls a setter only for keys that appeared, so field initial values survive
 * missing keys. toJson writes all thirteen properties under the same names that options lists, so
 * fromJson can read its output back. A single Boolean adapter serves all six Boolean properties.
 */
package de.fenrorel.lounge.config.phoenix.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import pu.EmptySet;
import pu.Intrinsics;

import util.ParcelUtil;

public final class PhoenixConfigResponseJsonAdapter extends JsonAdapter<PhoenixConfigResponse> {

    private final JsonAdapter nullableBooleanAdapter;
    private final JsonAdapter nullableContentAdapter;
    private final JsonAdapter nullableImagePathAdapter;
    private final JsonAdapter nullableIntAdapter;
    private final JsonAdapter nullableLinksAdapter;
    private final JsonAdapter nullableLongAdapter;
    private final JsonAdapter nullableStringAdapter;
    private final JsonAdapter nullableUrlsAdapter;
    /**
     * Lists the recognized keys. Their positions here are the case numbers in fromJson, so adding
     * or reordering a name means renumbering the switch to match.
     */
    private final Options options;

    public PhoenixConfigResponseJsonAdapter(Moshi moshi) {
        Intrinsics.v("moshi", moshi);
        this.options = Options.of("appDomainId", "baseUrl", "content", "imagePaths", "configoEnabled", "abTestingEnabled", "links", "maintenance", "shutdown", "supported", "supported_os", "ttl", "urls");
        this.nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.a, "appDomainId");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.a, "baseUrl");
        this.nullableContentAdapter = moshi.adapter(Content.class, EmptySet.a, "content");
        this.nullableImagePathAdapter = moshi.adapter(ImagePath.class, EmptySet.a, "imagePaths");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, EmptySet.a, "isConfigoEnabled");
        this.nullableLinksAdapter = moshi.adapter(Links.class, EmptySet.a, "links");
        this.nullableLongAdapter = moshi.adapter(Long.class, EmptySet.a, "ttl");
        this.nullableUrlsAdapter = moshi.adapter(Urls.class, EmptySet.a, "urls");
    }

    @Override
    public final PhoenixConfigResponse fromJson(JsonReader jsonReader) {
        Intrinsics.v("reader", jsonReader);
        jsonReader.b();
        // A null local alone cannot tell an absent key from a JSON null, so each local has a
        // matching Set flag below.
        Content content = null;
        String baseUrl = null;
        Boolean supportedOs = null;
        Urls urls = null;
        Links links = null;
        Integer appDomainId = null;
        ImagePath imagePath = null;
        Boolean configoEnabled = null;
        Long ttl = null;
        Boolean octopusEnabled = null;
        Boolean maintenance = null;
        Boolean shutdown = null;
        Boolean supported = null;
        // Each flag records that its key appeared, even with a null value. After the loop, the
        // flags decide which setters run.
        boolean appDomainIdSet = false;
        boolean baseUrlSet = false;
        boolean contentSet = false;
        boolean imagePathsSet = false;
        boolean configoEnabledSet = false;
        boolean octopusEnabledSet = false;
        boolean linksSet = false;
        boolean maintenanceSet = false;
        boolean shutdownSet = false;
        boolean supportedSet = false;
        boolean supportedOsSet = false;
        boolean ttlSet = false;
        boolean urlsSet = false;
        while (jsonReader.s()) {
            // Each case number is the key's position in options; for example, 5 is
            // abTestingEnabled, whose value lands in octopusEnabled.
            switch (jsonReader.p0(this.options)) {
                // A result of -1 stores nothing and sets no flag, so keys outside options have no
                // effect on the built object.
                case -1:
                    jsonReader.r0();
                    jsonReader.s0();
                    break;
                case 0:
                    // If a key repeats, each occurrence overwrites the local, so the last value
                    // wins.
                    appDomainId = (Integer) this.nullableIntAdapter.fromJson(jsonReader);
                    appDomainIdSet = true;
                    break;
                case 1:
                    baseUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
                    baseUrlSet = true;
                    break;
                case 2:
                    content = (Content) this.nullableContentAdapter.fromJson(jsonReader);
                    contentSet = true;
                    break;
                case 3:
                    imagePath = (ImagePath) this.nullableImagePathAdapter.fromJson(jsonReader);
                    imagePathsSet = true;
                    break;
                case 4:
                    configoEnabled = (Boolean) this.nullableBooleanAdapter.fromJson(jsonReader);
                    configoEnabledSet = true;
                    break;
                case 5:
                    octopusEnabled = (Boolean) this.nullableBooleanAdapter.fromJson(jsonReader);
                    octopusEnabledSet = true;
                    break;
                case 6:
                    links = (Links) this.nullableLinksAdapter.fromJson(jsonReader);
                    linksSet = true;
                    break;
                case 7:
                    maintenance = (Boolean) this.nullableBooleanAdapter.fromJson(jsonReader);
                    maintenanceSet = true;
                    break;
                case 8:
                    shutdown = (Boolean) this.nullableBooleanAdapter.fromJson(jsonReader);
                    shutdownSet = true;
                    break;
                case 9:
                    supported = (Boolean) this.nullableBooleanAdapter.fromJson(jsonReader);
                    supportedSet = true;
                    break;
                case 10:
                    supportedOs = (Boolean) this.nullableBooleanAdapter.fromJson(jsonReader);
                    supportedOsSet = true;
                    break;
                case 11:
                    ttl = (Long) this.nullableLongAdapter.fromJson(jsonReader);
                    ttlSet = true;
                    break;
                case 12:
                    urls = (Urls) this.nullableUrlsAdapter.fromJson(jsonReader);
                    urlsSet = true;
                    break;
            }
        }
        jsonReader.d();
        // The no-argument constructor applies the field initial values, TRUE for isOctopusEnabled
        // and supportedOs, before any setter runs.
        PhoenixConfigResponse phoenixConfigResponse = new PhoenixConfigResponse();
        // Setters run only for keys that were seen. Example: for {"supported_os": null},
        // supportedOsSet is true and the property becomes null; for {}, it keeps TRUE.
        if (appDomainIdSet) {
            phoenixConfigResponse.setAppDomainId(appDomainId);
        }
        if (baseUrlSet) {
            phoenixConfigResponse.setBaseUrl(baseUrl);
        }
        if (contentSet) {
            phoenixConfigResponse.setContent(content);
        }
        if (imagePathsSet) {
            phoenixConfigResponse.setImagePaths(imagePath);
        }
        if (configoEnabledSet) {
            phoenixConfigResponse.setConfigoEnabled(configoEnabled);
        }
        // Skipped when abTestingEnabled was absent, which leaves isOctopusEnabled at TRUE.
        if (octopusEnabledSet) {
            phoenixConfigResponse.setOctopusEnabled(octopusEnabled);
        }
        if (linksSet) {
            phoenixConfigResponse.setLinks(links);
        }
        if (maintenanceSet) {
            phoenixConfigResponse.setMaintenance(maintenance);
        }
        if (shutdownSet) {
            phoenixConfigResponse.setShutdown(shutdown);
        }
        if (supportedSet) {
            phoenixConfigResponse.setSupported(supported);
        }
        if (supportedOsSet) {
            phoenixConfigResponse.setSupportedOs(supportedOs);
        }
        if (ttlSet) {
            phoenixConfigResponse.setTtl(ttl);
        }
        if (urlsSet) {
            phoenixConfigResponse.setUrls(urls);
        }
        return phoenixConfigResponse;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, PhoenixConfigResponse phoenixConfigResponse) {
        Intrinsics.v("writer", jsonWriter);
        // The check comes before anything reaches the writer, so a null object leaves the writer
        // untouched.
        if (phoenixConfigResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.b();
        // Every property's name is emitted and its value handed to the child adapter, even when
        // the value is null. The order follows options rather than field declaration order. Each
        // name must stay identical to its options entry, or a written object will not read back
        // into the same properties.
        jsonWriter.A("appDomainId");
        this.nullableIntAdapter.toJson(jsonWriter, phoenixConfigResponse.getAppDomainId());
        jsonWriter.A("baseUrl");
        this.nullableStringAdapter.toJson(jsonWriter, phoenixConfigResponse.getBaseUrl());
        jsonWriter.A("content");
        this.nullableContentAdapter.toJson(jsonWriter, phoenixConfigResponse.getContent());
        jsonWriter.A("imagePaths");
        this.nullableImagePathAdapter.toJson(jsonWriter, phoenixConfigResponse.getImagePaths());
        jsonWriter.A("configoEnabled");
        this.nullableBooleanAdapter.toJson(jsonWriter, phoenixConfigResponse.isConfigoEnabled());
        // Written under abTestingEnabled, matching the @Json name on the field, not under the Java
        // name.
        jsonWriter.A("abTestingEnabled");
        this.nullableBooleanAdapter.toJson(jsonWriter, phoenixConfigResponse.isOctopusEnabled());
        jsonWriter.A("links");
        this.nullableLinksAdapter.toJson(jsonWriter, phoenixConfigResponse.getLinks());
        jsonWriter.A("maintenance");
        this.nullableBooleanAdapter.toJson(jsonWriter, phoenixConfigResponse.getMaintenance());
        jsonWriter.A("shutdown");
        this.nullableBooleanAdapter.toJson(jsonWriter, phoenixConfigResponse.getShutdown());
        jsonWriter.A("supported");
        this.nullableBooleanAdapter.toJson(jsonWriter, phoenixConfigResponse.getSupported());
        jsonWriter.A("supported_os");
        this.nullableBooleanAdapter.toJson(jsonWriter, phoenixConfigResponse.getSupportedOs());
        jsonWriter.A("ttl");
        this.nullableLongAdapter.toJson(jsonWriter, phoenixConfigResponse.getTtl());
        jsonWriter.A("urls");
        this.nullableUrlsAdapter.toJson(jsonWriter, phoenixConfigResponse.getUrls());
        jsonWriter.j();
    }

    @Override
    public final String toString() {
        // Returns a fixed label. The 43 passed along equals the label's length in characters, so
        // editing the label means changing both.
        return ParcelUtil.buildString(43, "GeneratedJsonAdapter(PhoenixConfigResponse)", "toString(...)");
    }
}
